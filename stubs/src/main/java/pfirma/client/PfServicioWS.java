/*
 * Sustituto del interfaz del puerto PfServicioWS de la biblioteca cliente de Port@firmas: las
 * operaciones que llama PortafirmasService. Lo atiende stubs.portafirmas.Portafirmas.
 */
package pfirma.client;

import java.math.BigDecimal;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

import pfirma.ws.DocumentoWS;
import pfirma.ws.PeticionWS;
import pfirma.ws.UsuarioWS;

public interface PfServicioWS extends Remote {

	String insertarPeticion(PeticionWS peticion) throws RemoteException;

	long actualizarPeticion(String hashPeticion, String aplicacion, boolean firmaCascada, boolean firmaOrdenada,
			boolean notificaEmail, boolean notificaMovil, boolean notificaAviso, Calendar fechaInicio,
			Calendar fechaCaducidad, String nombreRemitente, String emailRemitente, String movilRemitente,
			String titulo, String asunto, BigDecimal prioridad, String usuario, String referencia,
			String textoPostit) throws RemoteException;

	long insertarDestinatarioPeticion(String dni, String hashPeticion) throws RemoteException;

	UsuarioWS[] consultarDestinatariosPeticion(String hashPeticion) throws RemoteException;

	long eliminarDestinatarioPeticion(String dni, String hashPeticion) throws RemoteException;

	String insertarDocumentoPeticion(String hashPeticion, String tipoDocumento, String nombre, String mime, byte[] datos) throws RemoteException;

	long documentoAccion(String hashDocumento, String estado, String accion, String tipoEnvio) throws RemoteException;

	long entregarPeticion(String hashPeticion) throws RemoteException;

	long eliminarPeticion(String hashPeticion) throws RemoteException;

	DocumentoWS[] consultarDocumentosPeticion(String hashPeticion) throws RemoteException;

	byte[] descargarDocumento(String hashDocumento) throws RemoteException;

	PeticionWS consultarPeticion(String hashPeticion) throws RemoteException;

	long eliminarDocumentoPeticion(String hashDocumento) throws RemoteException;

	long insertarNotificacionPeticion(String hashPeticion, String tipo) throws RemoteException;

	long eliminarNotificacionPeticion(String hashPeticion, String tipo) throws RemoteException;

	UsuarioWS consultarUsuario(String dni) throws RemoteException;

	String[] valoresTiposDocumento() throws RemoteException;

	String[] valoresEstados() throws RemoteException;

	UsuarioWS[] obtenerListaUsuarios() throws RemoteException;

	String[] consultarNotificacionesPeticion(String hashPeticion) throws RemoteException;
}
