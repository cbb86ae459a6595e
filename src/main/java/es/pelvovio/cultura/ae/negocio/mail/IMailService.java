/*
 * Contract for mailing one recipient, as plain text with or without a display name, or as HTML.
 */
package es.pelvovio.cultura.ae.negocio.mail;

public interface IMailService {
	
	public void sendMail(String asunto, String cuerpo, String emailto) throws Exception;
	
	public void sendMail(String asunto, String cuerpo, String emailto, String nombreto) throws Exception;

	public void sendHTMLMail(String asunto, String cuerpoHTML, String emailto, String nombreto) throws Exception;
}
