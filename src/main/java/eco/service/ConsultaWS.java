/*
 * Declares the consultation operations as a java.rmi.Remote interface; each takes sesionId first
 * and may throw RemoteException.
 */
package eco.service;

import eco.service.dto.ComunicacionDTO;
import eco.service.dto.SituacionDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ConsultaWS extends Remote {
	public ComunicacionDTO[] obtenerComunicacionesEntrada(String sesionId) throws RemoteException ;

	public ComunicacionDTO[] obtenerComunicacionesSalida(String sesionId) throws RemoteException ;

	public ComunicacionDTO obtenerComunicacion(String sesionId, String numeroECO) throws RemoteException ;

	public SituacionDTO[] obtenerSituacionComunicacion(String sesionId, String numeroECO) throws RemoteException ;

	/**
	 * Returns the raw bytes for the given documentoId rather than a DTO.
	 */
	public byte[] obtenerAnexo(String sesionId, String documentoId) throws RemoteException ;

}
