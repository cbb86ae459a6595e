/*
 * Integration tests of the eco SOAP services through their proxies, run after Servidores.arrancar.
 * One test follows a login session from creation through profile choice to closing, and expects a
 * closed session to be refused with fault code SesionNoValida. The other counts a gestor's
 * outgoing and a registro user's incoming communications, files one communication, and checks that
 * both counts grow by one. It also checks that the communication's situation list grows after its
 * recipient reads it.
 */
package eco.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import eco.service.dto.ComunicacionDTO;
import eco.service.dto.PerfilDTO;
import eco.service.dto.RespuestaDTO;
import es.pelvovio.cultura.ae.configuration.Configuration;

import org.apache.axis.AxisFault;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class EcoWSTest {

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
	}

	@Test
	public void sesionConPerfilElegidoYCerradaYaNoSirve() throws Exception {
		LoginWSProxy login = new LoginWSProxy();
		// The proxy's default endpoint must be the address configured under eco.urlLoginWS.
		assertEquals(Configuration.getInstance().getProperty("eco.urlLoginWS"), login.getEndpoint());
		String sesion = login.crearSesionUsuario("gestor", "Gestor-ECO");
		// A new session has no profile until establecerPerfil is called on it.
		assertNull(login.obtenerPerfil(sesion));
		PerfilDTO[] perfiles = login.obtenerPerfiles(sesion);
		assertEquals(2, perfiles.length);
		// perfiles[1] relies on the gestor user having exactly the two profiles asserted on the
		// line above.
		assertTrue(login.establecerPerfil(sesion, perfiles[1]));
		assertNotNull(login.obtenerPerfil(sesion));
		assertTrue(login.cerrarSesion(sesion));
		try {
			login.obtenerPerfiles(sesion);
			fail();
		} catch (AxisFault e) {
			assertEquals("SesionNoValida", e.getFaultCode().getLocalPart());
		}
	}

	@Test
	public void comunicacionRegistradaYConsultadaPorSuDestinatario() throws Exception {
		LoginWSProxy login = new LoginWSProxy();
		String gestor = login.crearSesionUsuario("gestor", "Gestor-ECO");
		String registro = login.crearSesionUsuario("registro", "Registro-ECO");
		ConsultaWSProxy consulta = new ConsultaWSProxy();
		// Counts are taken before the alta, so the later checks compare differences and still hold
		// when other tests have already filed communications.
		int salida = consulta.obtenerComunicacionesSalida(gestor).length;
		int entrada = consulta.obtenerComunicacionesEntrada(registro).length;
		AltaWSProxy alta = new AltaWSProxy();
		RespuestaDTO solicitud = alta.solicitarAltaComunicacion(gestor, new ComunicacionDTO());
		// estadoAltaComunicacion must answer for the same identifier that
		// solicitarAltaComunicacion returned.
		assertEquals(solicitud.getIdentificador(), alta.estadoAltaComunicacion(gestor, solicitud).getIdentificador());
		assertEquals(salida + 1, consulta.obtenerComunicacionesSalida(gestor).length);
		assertEquals(entrada + 1, consulta.obtenerComunicacionesEntrada(registro).length);
		assertEquals(1, consulta.obtenerSituacionComunicacion(gestor, solicitud.getIdentificador()).length);
		// Consulting the communication as its recipient adds a situation entry, which is why the
		// count goes from 1 before this call to 2 after it.
		assertNotNull(consulta.obtenerComunicacion(registro, solicitud.getIdentificador()));
		assertEquals(2, consulta.obtenerSituacionComunicacion(gestor, solicitud.getIdentificador()).length);
	}
}
