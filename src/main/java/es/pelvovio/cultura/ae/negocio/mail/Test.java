/*
 * Sends three mails to one address through MailService: plain text with a display name, plain text
 * without one, and HTML. One try covers all three, so a failure stops the remaining sends and
 * prints the exception.
 */
package es.pelvovio.cultura.ae.negocio.mail;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

public class Test {
public static void main(String[] args) {
	MailService mail = (MailService)ServiceLocator.getInstance(MailService.class);
	
	try {
		mail.sendMail("Asunto","Cuerpo del Email","ana.perez@correo.example","Ana Pérez");
		mail.sendMail("Asunto 2","Email sin el mombre del To","ana.perez@correo.example");
		mail.sendHTMLMail("Asunto", "<b>Negrita</b>&nbsp;<i>italic</i>", "ana.perez@correo.example", "Ana Pérez");
		System.out.println("Los email han sido envaidos con exito");
	} catch (Exception e) {
		System.out.println("Error el enviar el emial"+e);
	}
	
	
	
}
}
