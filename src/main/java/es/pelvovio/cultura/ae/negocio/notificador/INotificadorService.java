package es.pelvovio.cultura.ae.negocio.notificador;

import java.util.Date;

import notificador.services.Adjunto;

/**
 * Contract of the notification service wrapper. Implementations shown here log and rethrow remote
 * errors, except decodificarEstado, which returns null; the file-based crearAdjunto rethrows read
 * errors.
 */
public interface INotificadorService {
	public String crearHashNotificacion()throws Exception;
	public void sincronizarServicio(int idServicio)throws Exception;
	public int estadoAbonadoServicio(java.lang.String anagrama, int idServicio)throws Exception;
	public Adjunto crearAdjunto(byte[] contenido,
			java.lang.String nombre,
			java.lang.String hash,
			java.lang.String tipoMime);
	/**
	 * Reads the attachment bytes from the given path and rethrows any read error after logging it.
	 */
	public Adjunto crearAdjunto(java.lang.String ruta,
			java.lang.String nombre,
			java.lang.String hash,
			java.lang.String tipoMime)throws Exception;
	public int altaAbonado(int idServicio, java.lang.String anagrama, 
			java.lang.String nif, java.lang.String nombre, 
			java.lang.String apellido1, java.lang.String apellido2,
			java.lang.String correo, java.lang.String movil, 
			java.lang.String mensajeAlta, java.lang.String UrlAlta)throws Exception;
	public java.lang.String decodificarEstado(int estado);
	public void notificacionSimple(int servicio, java.lang.String anagrama,
			java.lang.String asunto, java.lang.String texto,
			java.lang.String hash, Adjunto[] adjuntos)throws Exception;
	public int notificacionMultiple(int idServicio,
			java.lang.String[] anagrama, java.lang.String asunto,
			java.lang.String texto, java.lang.String hash, Adjunto[] adjuntos)throws Exception;
	public int estadoNotificacion(int idServicio, java.lang.String anagrama, 
			java.lang.String hash)throws Exception;
	/**
	 * Null while the notification has not been picked up; throws when the remote call fails.
	 */
	public Date fechaNotificacion(int idServicio,
	java.lang.String anagrama,java.lang.String hash)throws Exception;
}
