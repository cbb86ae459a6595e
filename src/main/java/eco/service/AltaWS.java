/*
 * Declares the alta operations as a java.rmi.Remote interface, so each method may throw
 * RemoteException, and each takes a sesionId string as its first argument; AltaWSProxy implements
 * it by forwarding.
 */
package eco.service;

import eco.service.dto.ComunicacionDTO;
import eco.service.dto.OrganismoDTO;
import eco.service.dto.ProcedimientoDTO;
import eco.service.dto.RespuestaDTO;
import eco.service.dto.TipoDocumentoDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AltaWS extends Remote {
	public ProcedimientoDTO[] obtenerProcedimientos(String sesionId) throws RemoteException ;

	public OrganismoDTO[] obtenerOrganismos(String sesionId) throws RemoteException ;

	public OrganismoDTO[] obtenerOrganismosHijo(String sesionId, OrganismoDTO organismo) throws RemoteException ;

	public TipoDocumentoDTO[] obtenerTiposDocumento(String sesionId, ProcedimientoDTO procedimiento) throws RemoteException ;

	public RespuestaDTO solicitarAltaComunicacion(String sesionId, ComunicacionDTO comunicacion) throws RemoteException ;

	/**
	 * Takes a RespuestaDTO, the type solicitarAltaComunicacion returns, and returns a
	 * RespuestaDTO.
	 */
	public RespuestaDTO estadoAltaComunicacion(String sesionId, RespuestaDTO respuesta) throws RemoteException ;

}
