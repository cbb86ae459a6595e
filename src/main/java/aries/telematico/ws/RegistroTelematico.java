/*
 * Declares the remote registration operations: creating an incoming or an outgoing register entry,
 * and attaching a Documento to an entry given by its register number string.
 */
package aries.telematico.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RegistroTelematico extends Remote {
    
	/**
	 * Each operation may fail with a transport RemoteException or with a service Fault.
	 */
	public DatosRegistro altaRegistroEntrada(DatosConexion datosConexion, DatosARegistrarEntrada datosARegistrar) throws RemoteException,Fault;

	public DatosRegistro altaRegistroSalida(DatosConexion datosConexion,DatosARegistrarSalida datosARegistrar) throws RemoteException,Fault;

    public String anexarDocumentoEntrada(DatosConexion datosConexion, java.lang.String numRegistroEntrada, Documento anexo) throws RemoteException,Fault;
    
    public String anexarDocumentoSalida(DatosConexion datosConexion, java.lang.String numRegistroEntrada, Documento anexo) throws RemoteException,Fault;
}
