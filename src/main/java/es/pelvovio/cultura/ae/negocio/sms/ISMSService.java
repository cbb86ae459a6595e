/*
 * Contract for sending a text message to a mobile number, returning success as a boolean.
 */
package es.pelvovio.cultura.ae.negocio.sms;

public interface ISMSService {
	
	public boolean sendSMS(String mensaje, String telefonoMovil) ;

}
