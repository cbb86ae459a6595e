/*
 * Sends single-recipient mail over SMTP through JavaMail. The SMTP host, sender address and sender
 * display name are read from Configuration on every send. The three-argument sendMail delegates
 * with a null name, so both plain-text paths share one body. sendHTMLMail repeats the session and
 * sender setup but wraps its body in a multipart. Each call builds a fresh message and hands it to
 * Transport.send, and all failures reach the caller as exceptions.
 */
package es.pelvovio.cultura.ae.negocio.mail;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.DateUtil;

import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;

public class MailService extends Service implements IMailService{
	private static org.apache.log4j.Logger logger = Logger.getLogger(MailService.class);
	
	public void sendMail(String asunto, String cuerpo, String emailto) throws Exception{
		// A null name selects the single-argument InternetAddress branch below, so the recipient
		// gets a bare address with no display name.
		this.sendMail(asunto,cuerpo,emailto,null);		
	}
	
	public void sendMail(String asunto, String cuerpo, String emailto, String nombreto) throws Exception{
		// Obtenemos las propiedades del sistema
	   	Properties props = System.getProperties();
	   	
	   	// Preparamos la sesión
	   	props.put("mail.smtp.host", Configuration.getInstance().getProperty("mail.smtp.host"));

	   	// Construimos el mensaje
	    javax.mail.Session session = javax.mail.Session.getDefaultInstance(props, null);
		   	  
	    javax.mail.internet.MimeMessage message = new javax.mail.internet.MimeMessage(session);
	    // The two-argument InternetAddress encodes the display name and can throw
	    // UnsupportedEncodingException, which propagates to the caller like any other failure
	    // here.
	    message.setFrom(new InternetAddress(Configuration.getInstance().getProperty("mail.from"),Configuration.getInstance().getProperty("mail.fromName")));
	    	
	    try{
	    	if(nombreto==null)
	    		message.addRecipient(javax.mail.Message.RecipientType.TO, new javax.mail.internet.InternetAddress(emailto));
		    else
		    	message.addRecipient(javax.mail.Message.RecipientType.TO, new javax.mail.internet.InternetAddress(emailto,nombreto));
	    	message.setSubject(asunto);
		    // setText makes the body plain text in the default charset.
		    message.setText(cuerpo);
		    // The sent date comes from DateUtil; the HTML variant sets none.
		    message.setSentDate(DateUtil.fechaActual());
		    
		    Transport.send(message);
		   	logger.debug("Envio del MAIL");
	    }catch(Exception ex){
	    	throw ex;	    
	    }
	}

	public void sendHTMLMail(String asunto, String cuerpoHTML, String emailto,
			String nombreto)throws Exception {
	   	Properties props = System.getProperties();
	   	props.put("mail.smtp.host", Configuration.getInstance().getProperty("mail.smtp.host"));
	   	javax.mail.Session mailSession = javax.mail.Session.getDefaultInstance(props, null);
	   		   	  
	    javax.mail.internet.MimeMessage message = new javax.mail.internet.MimeMessage(mailSession);
	    
	   
	    // The HTML goes in as the only part of a related multipart and is declared UTF-8, so
	    // accented text is sent as given.
	    MimeMultipart multipart = new MimeMultipart("related");
	 
	    // first part (the html)
	    BodyPart messageBodyPart = new MimeBodyPart(  );
	   
	    messageBodyPart.setContent(cuerpoHTML, "text/html; charset=UTF-8");
	    // add it
	    multipart.addBodyPart(messageBodyPart);


	    message.setSubject(asunto);
	    message.setFrom(new InternetAddress(Configuration.getInstance().getProperty("mail.from"),Configuration.getInstance().getProperty("mail.fromName")));
	    if(nombreto==null)
	    	message.addRecipient(javax.mail.Message.RecipientType.TO, new javax.mail.internet.InternetAddress(emailto));
	    else
	    	message.addRecipient(javax.mail.Message.RecipientType.TO, new javax.mail.internet.InternetAddress(emailto,nombreto));

	    // The multipart becomes the whole message body and brings its own multipart Content-Type.
	    message.setContent(multipart);
	    Transport.send(message);
		
	}
	
	
}
