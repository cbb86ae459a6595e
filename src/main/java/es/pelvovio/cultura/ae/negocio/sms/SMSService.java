/*
 * Sends an SMS by making one HTTP GET to a gateway URL read from Configuration, with the message
 * and its settings passed as query parameters. sendSMS never throws. Any exception is logged and
 * gives false, and it returns true only when the gateway answers HTTP 200 and the response body is
 * read to the end.
 */
package es.pelvovio.cultura.ae.negocio.sms;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.log4j.Logger;

public class SMSService extends Service implements ISMSService{

	private static Logger logger = Logger.getLogger(SMSService.class);
	
	public boolean sendSMS(String message, String movil) {
		boolean res=false;
		URL dataURL=null; 
		HttpURLConnection connection=null;
		InputStream is=null;
		ByteArrayOutputStream fos=null;
		String urlstring= Configuration.getInstance().getSMSurl();
		
		try{
			// Only the password, destination and text are URL-encoded as UTF-8, so text "a b&c"
			// becomes "a+b%26c". The id, priority, receipt and user properties go in as read, so
			// they must already be valid in a query string.
			String parametros="id_emisor="+Configuration.getInstance().getProperty("sms.idEmisor")+"&clave="+URLEncoder.encode(Configuration.getInstance().getProperty("sms.pwdEmisorSMS"),"UTF-8")+"&destino="+URLEncoder.encode(movil,"UTF-8")
			+"&texto="+URLEncoder.encode(message,"UTF-8")+"&prioridad="+Configuration.getInstance().getProperty("sms.prioridad")+"&recibo="+Configuration.getInstance().getProperty("sms.recibo")+
			"&usuario="+Configuration.getInstance().getProperty("sms.usuario");
			
			dataURL = new URL(urlstring+"?"+parametros);				
			// The query string carries the sender password, so only the base URL is logged
			logger.info("Url Completa: "+urlstring);
			
			connection = (HttpURLConnection) dataURL.openConnection();
	  		connection.setUseCaches(false);		
	  		connection.connect();
	  		logger.info("Establecida conexion");
	  		
			int responseCode = connection.getResponseCode();
			logger.info("Codigo de respuesta: "+responseCode);
			
			// Any other status, including other 2xx codes, leaves res false and the body unread.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				fos = new ByteArrayOutputStream() ;
			     is = connection.getInputStream();
			     byte[] buf  = new byte[2000];
			     int i = 0;
			     // Reads in 2000-byte chunks until read returns -1. A failure partway through
			     // jumps to the catch with res still false.
			     while( (i=is.read(buf)) != -1) {
			       fos.write(buf, 0, i);
			     }
			     fos.close();
			     res=true;
			}
			
		} catch (Exception ioe) {
			logger.error("Error al enviar SMS IOException: "+ioe.getMessage());
		} finally {
			// The empty catch absorbs any error from disconnecting, including the case where an
			// earlier step failed and connection is still null.
			try {
				connection.disconnect();
				connection = null;
			} catch (Exception e) { }
		}
		
		return res;
	}

}
