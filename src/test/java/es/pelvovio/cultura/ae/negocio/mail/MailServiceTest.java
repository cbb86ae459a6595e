/*
 * Tests IMailService by sending mail through it and reading back what the server from
 * Servidores.correo received. recibido searches the received messages from newest to oldest and
 * returns the first one whose subject matches exactly, or null, so older messages with the same
 * subject do not hide the latest. The tests check a recipient with and without a display name, the
 * plain text body, and an HTML message whose first part is text/html.
 */
package es.pelvovio.cultura.ae.negocio.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class MailServiceTest {

	private static IMailService mail;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		mail = (IMailService) ServiceLocator.getInstance(MailService.class);
	}

	private static MimeMessage recibido(String asunto) throws Exception {
		MimeMessage[] mensajes = Servidores.correo().getReceivedMessages();
		for (int i = mensajes.length - 1; i >= 0; i--) {
			if (asunto.equals(mensajes[i].getSubject())) {
				return mensajes[i];
			}
		}
		return null;
	}

	@Test
	public void correoConYSinNombreDelDestinatario() throws Exception {
		mail.sendMail("Aviso con nombre", "Cuerpo", "ana.perez@correo.example", "Ana P\u00e9rez");
		mail.sendMail("Aviso sin nombre", "Cuerpo", "luis@correo.example");

		MimeMessage conNombre = recibido("Aviso con nombre");
		assertNotNull(conNombre);
		InternetAddress para = (InternetAddress) conNombre.getAllRecipients()[0];
		assertEquals("ana.perez@correo.example", para.getAddress());
		assertEquals("Ana P\u00e9rez", para.getPersonal());
		// The body is trimmed because the received text may carry trailing line breaks.
		assertEquals("Cuerpo", ((String) conNombre.getContent()).trim());

		InternetAddress sinNombre = (InternetAddress) recibido("Aviso sin nombre").getAllRecipients()[0];
		assertEquals("luis@correo.example", sinNombre.getAddress());
		// When no name is given, the recipient address has no personal part at all, rather than an
		// empty one.
		assertEquals(null, sinNombre.getPersonal());
	}

	@Test
	public void correoHTML() throws Exception {
		mail.sendHTMLMail("Aviso HTML", "<b>Resoluci\u00f3n</b>", "ana.perez@correo.example", "Ana");
		MimeMessage html = recibido("Aviso HTML");
		// An HTML mail is received as a multipart rather than a String, so getContent is cast
		// before its first part is read.
		MimeMultipart partes = (MimeMultipart) html.getContent();
		assertTrue(partes.getBodyPart(0).getContentType().startsWith("text/html"));
		assertEquals("<b>Resoluci\u00f3n</b>", partes.getBodyPart(0).getContent());
	}
}
