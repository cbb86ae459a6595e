/*
 * Declares the expediente operations as a java.rmi.Remote interface; each takes a BusObject first,
 * all but altaExpediente then take numExpediente, and each may throw RemoteException.
 */
package eco.trewa.ws.cliente;

import eco.trewa.ws.tpo.BusObject;
import eco.trewa.ws.tpo.TrDatosExpediente;
import eco.trewa.ws.tpo.TrExpedienteRelacionado;
import eco.trewa.ws.tpo.TrInteresadoExpediente;
import eco.trewa.ws.tpo.TrMensajeCondicionAccion;
import eco.trewa.ws.tpo.TrRegistroDocumentoEntrada;
import eco.trewa.ws.tpo.TrRegistroDocumentoSalida;

import java.math.BigDecimal;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TrServicioWS extends Remote {
	/**
	 * Dates such as fechaAlta are passed as Strings, not date types, and the call returns a
	 * BigDecimal.
	 */
	public BigDecimal altaExpediente(BusObject bus, String idProcedimiento, String numExpediente, String asunto, TrExpedienteRelacionado[] expsAsociados, String fechaAlta, TrInteresadoExpediente[] interesados, String organismoActual, String organismoInicio, String extracto) throws RemoteException ;

	public TrDatosExpediente consultarExpediente(BusObject bus, String numExpediente) throws RemoteException ;

	public String enviarDatosExpedienteXML(BusObject bus, String numExpediente, String xmlDatos) throws RemoteException ;

	/**
	 * Sends document metadata, one TrRegistroDocumentoEntrada, one TrRegistroDocumentoSalida and
	 * the file as a byte array, all in one call.
	 */
	public String enviarDocumentoExpediente(BusObject bus, String numExpediente, BigDecimal idDocFase, String tipoDoc, String tituloDoc, String fechaDoc, String extracto, String formatoFichero, String nombreFichero, TrRegistroDocumentoEntrada regEntrada, TrRegistroDocumentoSalida regSalida, byte[] fichero) throws RemoteException ;

	/**
	 * Takes faseActual and accionId as BigDecimal, and the dates and tipoLimite as Strings;
	 * returns an array of TrMensajeCondicionAccion.
	 */
	public TrMensajeCondicionAccion[] tramitarExpediente(BusObject bus, String numExpediente, BigDecimal faseActual, BigDecimal accionId, String fecha, String fechaLimite, String tipoLimite, String extracto) throws RemoteException ;

	public String enviarRegistroEntrada(BusObject bus, String numExpediente, TrRegistroDocumentoEntrada[] listaReg) throws RemoteException ;

	public String enviarRegistroSalida(BusObject bus, String numExpediente, TrRegistroDocumentoSalida[] listaReg) throws RemoteException ;

	/**
	 * Unlike the two register methods, this takes a single TrExpedienteRelacionado, not an array.
	 */
	public String enviarExpedienteRelacionado(BusObject bus, String numExpediente, TrExpedienteRelacionado arrExpRel) throws RemoteException ;

}
