/*
 * Tests the notice service. Creating a notice, either empty or with subject, body, type and
 * priority, returns a hash. Recipients are then added and removed, data updated, state read and
 * the notice sent through that hash. Operations report their outcome as strings, "OK" or text
 * starting with "ERROR", while an unknown hash makes the call throw.
 */
package es.pelvovio.cultura.ae.negocio.renralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

import renralio.ws.ArAvisoWS;
import stubs.Servidores;

public class RenralioServiceTest {

	private static IRenralioService avs;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		avs = (IRenralioService) ServiceLocator.getInstance(RenralioService.class);
	}

	@Test
	public void creaUnAvisoVacioYOtroConSusDatos() throws Exception {
		// Each creation yields a distinct hash, and an empty notice has a null subject.
		String vacio = avs.nuevoAviso();
		String hash = avs.nuevoAviso("Asunto", "Cuerpo", "M", new BigDecimal(3));
		assertNotEquals(vacio, hash);
		ArAvisoWS aviso = avs.consultarDatosAviso(hash);
		assertEquals("Asunto", aviso.getD_asunto());
		assertEquals("Cuerpo", aviso.getT_aviso());
		assertEquals("M", aviso.getC_tipo());
		assertEquals(new BigDecimal(3), aviso.getN_prioridad());
		assertEquals(null, avs.consultarDatosAviso(vacio).getD_asunto());
	}

	@Test
	public void anadeYEliminaDestinatarios() throws Exception {
		String hash = avs.nuevoAviso("Asunto", "Cuerpo", "M", new BigDecimal(3));
		// Removing a mobile that was already removed, or an email never added, gives ERROR. An
		// address without '@' and the number 954000000 are rejected, while 600000000 is accepted.
		assertEquals("OK", avs.adjuntarEmail("ana.perez@correo.example", hash));
		assertEquals("OK", avs.adjuntarMovil("600000000", hash));
		assertEquals("OK", avs.eliminarMovil("600000000", hash));
		assertTrue(avs.eliminarMovil("600000000", hash).startsWith("ERROR"));
		assertTrue(avs.eliminarEmail("otra@correo.example", hash).startsWith("ERROR"));
		assertTrue(avs.adjuntarEmail("sin-arroba", hash).startsWith("ERROR"));
		assertTrue(avs.adjuntarMovil("954000000", hash).startsWith("ERROR"));
	}

	@Test
	public void actualizaElAvisoSinCambiarSuHash() throws Exception {
		String hash = avs.nuevoAviso("Asunto", "Cuerpo", "M", new BigDecimal(3));
		// The update replaces all four fields and keeps the original hash.
		assertEquals("OK", avs.actualizarDatosAviso(hash, "Otro asunto", "Otro cuerpo", "E", new BigDecimal(1)));
		ArAvisoWS aviso = avs.consultarDatosAviso(hash);
		assertEquals(hash, aviso.getC_hash());
		assertEquals("Otro asunto", aviso.getD_asunto());
		assertEquals("Otro cuerpo", aviso.getT_aviso());
		assertEquals("E", aviso.getC_tipo());
		assertEquals(new BigDecimal(1), aviso.getN_prioridad());
	}

	@Test
	public void enviaElAvisoYCambiaSuEstado() throws Exception {
		String hash = avs.nuevoAviso("Asunto", "Cuerpo", "M", new BigDecimal(3));
		// Sending fails while the notice has no recipient. Once an email is added the state moves
		// from REDACCION to ACTIVACION on sending.
		assertTrue(avs.enviarAviso(hash).startsWith("ERROR"));
		avs.adjuntarEmail("ana.perez@correo.example", hash);
		assertEquals("REDACCION", avs.consultarEstadoAviso(hash));
		assertEquals("OK", avs.enviarAviso(hash));
		assertEquals("ACTIVACION", avs.consultarEstadoAviso(hash));
	}

	@Test
	public void unAvisoDesconocidoNoSeEncuentra() {
		try {
			avs.consultarEstadoAviso("desconocido");
			// AssertionError is an Error, not an Exception, so the catch below does not swallow it
			// and the test fails if no exception was thrown.
			throw new AssertionError("debia fallar");
		} catch (Exception e) {
			assertEquals("El aviso desconocido no ha sido encontrado", e.getMessage());
		}
	}
}
