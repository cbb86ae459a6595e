/*
 * Declares the session operations as a java.rmi.Remote interface, so each may throw
 * RemoteException.
 */
package eco.service;

import eco.service.dto.PerfilDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LoginWS extends Remote {
	/**
	 * The two crearSesion methods take credentials instead of a sesionId and return a String;
	 * every other method takes sesionId.
	 */
	public String crearSesionCertificado(String certificado) throws RemoteException ;

	public String crearSesionUsuario(String usuario, String clave) throws RemoteException ;

	public PerfilDTO[] obtenerPerfiles(String sesionId) throws RemoteException ;

	public PerfilDTO obtenerPerfil(String sesionId) throws RemoteException ;

	public boolean establecerPerfil(String sesionId, PerfilDTO perfil) throws RemoteException ;

	public boolean cerrarSesion(String sesionId) throws RemoteException ;

}
