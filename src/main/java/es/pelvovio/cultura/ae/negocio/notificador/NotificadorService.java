package es.pelvovio.cultura.ae.negocio.notificador;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.FIleUtil;

import java.io.File;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;

import notificador.services.Adjunto;
import notificador.services.NotificadorWS;
import notificador.services.NotificadorWSServiceLocator;

import org.apache.log4j.Logger;

/**
 * Every call goes through the web-service proxy built in the constructor.
 */
public class NotificadorService extends Service implements INotificadorService{
	
	Logger logger = Logger.getLogger(NotificadorService.class);
	private NotificadorWS notificadorWS=null;
	/**
	 * The endpoint comes from the "notificador.url" property. A bad or missing value is logged
	 * and rethrown, so the object is not built.
	 */
	public NotificadorService() throws Exception{
		try{
			String urlNotificador=Configuration.getInstance().getProperty("notificador.url");
			NotificadorWSServiceLocator locator=new NotificadorWSServiceLocator();
			this.notificadorWS=locator.getNotificadorWS(new URL(urlNotificador));
		}catch(Exception e){
			logger.error("Error en la creaci\ufffdn del objeto WS:"+e.getMessage());
			throw e;
		}
	}
	/**
	 * Este método recupera de Notificador un hash asociado a cada notificación 
	 * que se genere.
	 */
	public String crearHashNotificacion() throws Exception{
		String hash=null;
		try {
			hash=this.notificadorWS.generadorIDNotificacion();
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
			throw e;
		}	
		return hash;
	}
	/**
	 * Sincroniza un servicio de Notificaciones.
	 */
	public void sincronizarServicio(int idServicio) throws Exception{
		try {
			this.notificadorWS.checkServicioAbonados(idServicio);
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
			throw e;
		}
	}
	
	/**
	 * Retorna el número de estado de un abonado a un servicio de Notificaciones.
	 * @param anagrama
	 * @param idServicio
	 */
	public int estadoAbonadoServicio(java.lang.String anagrama,  int idServicio) throws Exception{
		int estado=0;
		try {
			estado=this.notificadorWS.checkAbonado(idServicio,anagrama);				
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
			throw e;
		}
		return estado;
	}
	
	public Adjunto crearAdjunto(byte[] contenido,
			java.lang.String nombre,
			java.lang.String hash,
			java.lang.String tipoMime){
		Adjunto res =new Adjunto();
		
		res.setContenido(contenido);
		res.setHash(hash);
		res.setNombre(nombre);
		res.setTipoMime(tipoMime);
		
		return res;
	}
	
	/**
	 * The path is read as is; nombre is only used as the attachment name and in the log message,
	 * not to locate the file.
	 */
	public Adjunto crearAdjunto(java.lang.String ruta,
			java.lang.String nombre,
			java.lang.String hash,
			java.lang.String tipoMime) throws Exception{
		Adjunto res =new Adjunto();
		byte[] contenido=null;
		try {
			contenido = FIleUtil.obtnerContenidoFichero(ruta);
		} catch (Exception e) {
			// Logs and rethrows, so unlike the other methods this one fails loudly when the file
			// cannot be read.
			logger.error("Error al leer el contenido del fichero: "+ruta+File.separator+nombre,e);		
			throw e;
		}
		
		res.setContenido(contenido);
		res.setHash(hash);
		res.setNombre(nombre);
		res.setTipoMime(tipoMime);
		
		return res;
	}
	/**
	 * Da de alta un abonado en el servicio de Notificaciones cuyo identificador se indica.
	 * @param idServicio
	 * @param anagrama
	 * @param nif
	 * @param nombre
	 * @param apellido1
	 * @param apellido2
	 * @param correo
	 * @param movil
	 * @param mensajeAlta
	 * @param UrlAlta
	 */
	public int altaAbonado(int idServicio,
			java.lang.String anagrama, java.lang.String nif,
			java.lang.String nombre, java.lang.String apellido1,
			java.lang.String apellido2, java.lang.String correo,
			java.lang.String movil, java.lang.String mensajeAlta,
			java.lang.String UrlAlta) throws Exception{
		int estado=0;
		try {
			estado=this.notificadorWS.altaAbonado(
					idServicio, anagrama, nif, nombre, 
					apellido1, apellido2, correo, movil, mensajeAlta, 
					UrlAlta);
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
			throw e;
		}
		return estado;
	}
	
	/**
	 * Decodifica un estado de abonado de Notificaciones.  
	 * @param estado
	 */
	public java.lang.String decodificarEstado(int estado){
		// Null when the remote call fails.
		String desc=null;
		try {
			desc = this.notificadorWS.estadoAbonadoDescripcion(estado);
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
		}
		return desc;
	}
	
	/**
	 * Realiza una notificación simple.
	 * @param idServicio
	 * @param anagrama
	 * @param asunto
	 * @param cuerpo
	 * @param hash
	 * @param aduntos
	 */
	public void notificacionSimple(int idServicio,
			java.lang.String anagrama, java.lang.String asunto,
			java.lang.String cuerpo, java.lang.String hash,
			Adjunto[] aduntos) throws Exception{
		try {
			this.notificadorWS.notifica(idServicio, anagrama, asunto, cuerpo, hash, aduntos);
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
			throw e;
		}
				
	}
	
	/**
	 * Realiza una notificación múltiple (varias notificaciones).
	 * @param idServicio
	 * @param anagrama
	 * @param asunto
	 * @param texto
	 * @param hash
	 * @param adjuntos
	 */
	public int notificacionMultiple(int idServicio,
			java.lang.String[] anagrama, java.lang.String asunto,
			java.lang.String texto, java.lang.String hash,
			Adjunto[] adjuntos) throws Exception{
		int estado=0;
		try {
			estado=this.notificadorWS.notificaMultiple(
					idServicio, anagrama, asunto, texto, hash, adjuntos);
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
			throw e;
		}
		return estado;
	}
	/**
	 * Retorna el estado de una notificación.
	 * @param idServicio
	 * @param anagrama
	 * @param hash
	 */
	public int estadoNotificacion(int idServicio,	java.lang.String anagrama, java.lang.String hash) throws Exception{
		int estado=0;
		try {
			estado=this.notificadorWS.notificacionEstado(idServicio, anagrama,hash);
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
			throw e;
		}
		return estado;
	}	
	
	/**
	 * Retorna la fecha en la que fué recogida una notificación.
	 * @param idServicio
	 * @param anagrama
	 * @param hash
	 */
	public Date fechaNotificacion(int idServicio, java.lang.String anagrama, java.lang.String hash) throws Exception{
		// Null while the notification has not been picked up; a failed call is rethrown.
		Calendar fecha=null;
		try {
			fecha=this.notificadorWS.notificacionFecha(idServicio, anagrama,hash);
		} catch (RemoteException e) {
			logger.error("Error: "+e.getMessage(),e);
			throw e;
		}
		return fecha == null ? null : fecha.getTime();
	}
	
}
