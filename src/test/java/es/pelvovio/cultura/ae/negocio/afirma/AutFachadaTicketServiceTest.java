/*
 * Tests IAutFachadaTicketService against the services started by Servidores.arrancar, with
 * settings read from the autFachada resource bundle. The main test gets a ticket for a web session
 * and calls the facade URL built for it, with the test browser certificate appended, expecting a
 * redirect to the configured comeBackURL. It then reads the ticket's validation info and the
 * certificate data parsed from it. The second test checks the error code and text returned for an
 * empty session and for an unknown ticket.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;
import es.pelvovio.cultura.ae.util.AutFachadaTicketDTO;
import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.ResourceBundle;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class AutFachadaTicketServiceTest {

	private static IAutFachadaTicketService aut;

	/**
	 * Loaded when the class initialises; getBundle throws MissingResourceException if no
	 * autFachada bundle is on the classpath, failing every test here.
	 */
	private static ResourceBundle conf = ResourceBundle.getBundle("autFachada");

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		aut = (IAutFachadaTicketService) ServiceLocator.getInstance(AutFachadaTicketService.class);
	}

	@Test
	public void ticketAutenticadoEnLaFachadaYSusDatos() throws Exception {
		AutFachadaTicketDTO ticket = aut.generarTicket("sesion-7");
		assertEquals("0", ticket.getCodigoError());
		String certificado = Base64.getEncoder().encodeToString(Firmas.navegador.getEncoded());
		// The certificate is URL-encoded because Base64 can contain + and /, and it is appended
		// with & to the URL that crearUrlFachada returns.
		HttpURLConnection pagina = (HttpURLConnection) new URL(aut.crearUrlFachada(ticket.getIdTicket(), "sesion-7") + "&certificado="
				+ URLEncoder.encode(certificado, "UTF-8")).openConnection();
		// Redirects are not followed, so the 302 status and its Location header can be read
		// directly.
		pagina.setInstanceFollowRedirects(false);
		assertEquals(302, pagina.getResponseCode());
		assertEquals(conf.getString("comeBackURL"), pagina.getHeaderField("Location"));
		// The info is read after the facade call, with the same ticket and session and the appId
		// from the bundle.
		AutFachadaTicketDTO info = aut.obtenerInfoValTicket(ticket.getIdTicket(), conf.getString("appId"), "sesion-7");
		DatosCertificadoDTO datos = aut.obtenerDatosCertificado(info.getInfoVal());
		assertEquals("00000000T JUAN PEREZ DIAZ 0", datos.getNif() + " " + datos.getNombre() + " " + datos.getApellidosResponsable() + " "
				+ datos.getTipoAfirma());
		assertNotNull(datos.getValidoDesde());
	}

	@Test
	public void sinSesionOTicketDesconocidoConElErrorDelServicio() {
		// An empty session is reported through the DTO's error code and description rather than as
		// an exception.
		AutFachadaTicketDTO ticket = aut.generarTicket("");
		assertEquals("1 Faltan la aplicacion o la sesion web", ticket.getCodigoError() + " " + ticket.getDescripcion());
		AutFachadaTicketDTO info = aut.obtenerInfoValTicket("sin-ticket", conf.getString("appId"), "sesion-7");
		assertEquals("1 Ticket desconocido para esa aplicacion y sesion AutenticacionWeb", info.getCodigoError() + " " + info.getDescripcion() + " "
				+ info.getExcepcion());
	}
}
