/*
 * Declares three java.rmi.Remote update operations, each returning nothing and possibly throwing
 * RemoteException.
 */
package eco.trewa.ws.cliente;

import eco.trewa.ws.tpo.BusObject;
import eco.trewa.ws.tpo.RegistroCodificadora;
import eco.trewa.ws.tpo.RegistroNormativa;
import eco.trewa.ws.tpo.RegistroOrganismo;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TrServicioModeloComunWS extends Remote {
	/**
	 * Each update takes a BusObject, two int counters registrosTotales and paginaActual, and an
	 * array of records; actualizarCodificadoras also takes tipoCodificadora.
	 */
	public void actualizarCodificadoras(BusObject bus, int tipoCodificadora, int registrosTotales, int paginaActual, RegistroCodificadora[] lista) throws RemoteException ;

	public void actualizarNormativas(BusObject bus, int registrosTotales, int paginaActual, RegistroNormativa[] lista) throws RemoteException ;

	public void actualizarOrganismos(BusObject bus, int registrosTotales, int paginaActual, RegistroOrganismo[] lista) throws RemoteException ;

}
