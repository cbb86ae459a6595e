/*
 * Exercises the notification service obtained from ServiceLocator. It registers subscribers for
 * service 708, sends single and multiple notifications whose attachments carry a generated hash,
 * and reads back their state and date. All tests share one static service instance, so each test
 * registers its own NIF and anagram and does not depend on the order tests run in. A notification
 * is looked up by service, anagram and hash together, and Notificador.recoger marks one as
 * collected, which changes both its state and its date.
 */
package es.pelvovio.cultura.ae.negocio.notificador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import java.io.File;
import java.io.FileOutputStream;

import notificador.services.Adjunto;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;
import stubs.notificador.Notificador;

public class NotificadorServiceTest {

	private static INotificadorService nts;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		nts = (INotificadorService) ServiceLocator.getInstance(NotificadorService.class);
	}

	/**
	 * Registers a subscriber with fixed name and email data and requires return code 0. The
	 * anagram given here is the key that later state and notification calls use for this
	 * subscriber.
	 */
	private static void alta(String nif, String anagrama) throws Exception {
		assertEquals(0, nts.altaAbonado(708, anagrama, nif, "ANA", "GARCIA", "RUIZ", "ana@correo.example", "", "", ""));
	}

	@Test
	public void daDeAltaUnAbonadoYLeeSuEstado() throws Exception {
		// The code is 1 before registration and 0 after it. This holds only if no other test
		// registers "00000001RGARCIA".
		assertEquals(1, nts.estadoAbonadoServicio("00000001RGARCIA", 708));
		alta("00000001R", "00000001RGARCIA");
		assertEquals(0, nts.estadoAbonadoServicio("00000001RGARCIA", 708));
		assertEquals("Abonado activo", nts.decodificarEstado(0));
	}

	@Test
	public void notificaADosAbonadosYSigueLaNotificacion() throws Exception {
		alta("00000002W", "00000002WGARCIA");
		alta("00000003A", "00000003AGARCIA");
		// The hash is created first because the attachment and the notification must carry the
		// same one; an attachment built with another hash is rejected, as the last test shows.
		String hash = nts.crearHashNotificacion();
		Adjunto[] adjuntos = { nts.crearAdjunto("%PDF-1.4".getBytes(), "a.pdf", hash, "application/pdf") };
		// The return value is the number of recipients notified, here 2 of the 2 anagrams passed.
		assertEquals(2, nts.notificacionMultiple(708, new String[] { "00000002WGARCIA", "00000003AGARCIA" }, "Asunto", "Texto", hash, adjuntos));
		assertEquals(Notificador.PENDIENTE, nts.estadoNotificacion(708, "00000003AGARCIA", hash));
		// The date stays null while the notification is PENDIENTE and has a value once it is
		// collected.
		assertNull(nts.fechaNotificacion(708, "00000003AGARCIA", hash));
		Notificador.recoger(708, "00000003AGARCIA", hash);
		assertEquals("Notificaci\u00f3n recogida", nts.decodificarEstado(nts.estadoNotificacion(708, "00000003AGARCIA", hash)));
		assertNotNull(nts.fechaNotificacion(708, "00000003AGARCIA", hash));

		// This covers the path-based crearAdjunto overload. The stream is closed before the path
		// is passed, so the file holds all its bytes.
		File fichero = File.createTempFile("adjunto", ".pdf");
		fichero.deleteOnExit();
		FileOutputStream os = new FileOutputStream(fichero);
		os.write("%PDF-1.4".getBytes());
		os.close();
		// A fresh hash is needed because the first one already identifies the multiple
		// notification.
		String otro = nts.crearHashNotificacion();
		nts.notificacionSimple(708, "00000002WGARCIA", "Asunto", "Texto", otro,
				new Adjunto[] { nts.crearAdjunto(fichero.getPath(), "b.pdf", otro, "application/pdf") });
		assertEquals(Notificador.PENDIENTE, nts.estadoNotificacion(708, "00000002WGARCIA", otro));
	}

	@Test
	public void unNifConLetraErroneaNoSeDaDeAlta() throws Exception {
		// The check letter does not match the number, so the call returns 2 and the subscriber
		// stays unregistered (code 1).
		int estado = nts.altaAbonado(708, "00000004XGARCIA", "00000004X", "ANA", "GARCIA", "RUIZ", "ana@correo.example", "", "", "");
		assertEquals(2, estado);
		assertEquals("Alta rechazada: la letra del NIF no es v\u00e1lida", nts.decodificarEstado(estado));
		assertEquals(1, nts.estadoAbonadoServicio("00000004XGARCIA", 708));
	}

	@Test
	public void unServicioDesconocidoOUnAdjuntoDeOtroHashNoNotifican() throws Exception {
		alta("00000005M", "00000005MGARCIA");
		String[] destinatarios = { "00000005MGARCIA" };
		String hash = nts.crearHashNotificacion();
		Adjunto[] deOtroHash = { nts.crearAdjunto("%PDF".getBytes(), "a.pdf", nts.crearHashNotificacion(), "application/pdf") };
		Adjunto[] adjuntos = { nts.crearAdjunto("%PDF".getBytes(), "a.pdf", hash, "application/pdf") };
		// No notification has been sent with this hash yet, so lookups by it fail with a message
		// containing "desconocida".
		try {
			nts.fechaNotificacion(708, "00000005MGARCIA", hash);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("desconocida"));
		}
		try {
			// The attachment carries a different hash from the notification, so the call is
			// rejected and the message names the file.
			nts.notificacionSimple(708, "00000005MGARCIA", "Asunto", "Texto", hash, deOtroHash);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("a.pdf"));
		}
		try {
			// An unregistered service number is rejected, and the message contains that number.
			nts.notificacionMultiple(999, destinatarios, "Asunto", "Texto", hash, adjuntos);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("999"));
		}
		try {
			nts.notificacionMultiple(708, destinatarios, "Asunto", "Texto", hash, deOtroHash);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("a.pdf"));
		}
		try {
			nts.estadoNotificacion(708, "00000005MGARCIA", hash);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("desconocida"));
		}
		// The same hash and recipient still produce one notification, which shows that none of the
		// rejected calls above used up the hash.
		assertEquals(1, nts.notificacionMultiple(708, destinatarios, "Asunto", "Texto", hash, adjuntos));
	}
}
