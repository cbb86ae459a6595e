/*
 * Tests SMS sending. sendSMS reports failure as false instead of throwing, and
 * PasarelaSMS.mensajes() records each delivered message as a map with "destino" and "texto" keys.
 * An invalid number and a wrong password both give false.
 */
package es.pelvovio.cultura.ae.negocio.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;
import stubs.sms.PasarelaSMS;

public class SMSServiceTest {

	private static ISMSService sms;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		sms = (ISMSService) ServiceLocator.getInstance(SMSService.class);
	}

	@Test
	public void enviaUnSMSAUnMovil() {
		assertTrue(sms.sendSMS("Cita confirmada: lunes a las 10", "600000000"));
		List mensajes = PasarelaSMS.mensajes();
		// The last entry is read because earlier tests in the run may already have added messages.
		Map ultimo = (Map) mensajes.get(mensajes.size() - 1);
		assertEquals("600000000", ultimo.get("destino"));
		assertEquals("Cita confirmada: lunes a las 10", ultimo.get("texto"));
	}

	@Test
	public void unNumeroQueNoEsMovilDaFalse() {
		assertFalse(sms.sendSMS("Hola", "954000000"));
	}

	@Test
	public void unaClaveIncorrectaDaFalse() throws Exception {
		// The private props field of the Configuration singleton is reached through reflection so
		// that sendSMS sees the wrong password. The finally block restores it for the other tests.
		Field campo = Configuration.class.getDeclaredField("props");
		campo.setAccessible(true);
		Properties props = (Properties) campo.get(Configuration.getInstance());
		String clave = props.getProperty("sms.pwdEmisorSMS");
		props.setProperty("sms.pwdEmisorSMS", "otra");
		try {
			assertFalse(sms.sendSMS("Hola", "600000000"));
		} finally {
			props.setProperty("sms.pwdEmisorSMS", clave);
		}
	}
}
