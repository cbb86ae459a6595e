/*
 * Tests of the Trewa proxies against the services started by Servidores.arrancar, with one gestor
 * session opened once for the whole class. The first test takes a case file through creation,
 * sending a PDF document, consultation and processing. It then reads the document back as an annex
 * through the eco consulta service, using the id that enviarDocumentoExpediente returned. The
 * second test sends a page of organisation records that must be accepted, then the same page with
 * a different page argument that must be refused.
 */
package eco.trewa.ws.cliente;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import eco.service.AltaWSProxy;
import eco.service.ConsultaWSProxy;
import eco.service.LoginWSProxy;
import eco.trewa.ws.tpo.BusObject;
import eco.trewa.ws.tpo.RegistroOrganismo;

import java.math.BigDecimal;

import org.apache.axis.AxisFault;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class TrServicioWSTest {

	private static String sesion;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		sesion = new LoginWSProxy().crearSesionUsuario("gestor", "Gestor-ECO");
	}

	@Test
	public void expedienteConUnDocumentoTramitado() throws Exception {
		TrServicioWSProxy tr = new TrServicioWSProxy();
		BusObject bus = new BusObject();
		assertNotNull(tr.altaExpediente(bus, "PROC1", "EXP-2024/1", "Subvencion", null, "01/02/2024", null, "ORG1", "ORG1", "Alta"));
		// The bytes are fixed through ISO-8859-1 so the comparison with the annex read back is
		// byte for byte.
		byte[] pdf = "%PDF-1.4 solicitud".getBytes("ISO-8859-1");
		String documento = tr.enviarDocumentoExpediente(bus, "EXP-2024/1", new BigDecimal(1), "SOL", "Solicitud", "01/02/2024", "Solicitud", "PDF", "solicitud.pdf", null, null, pdf);
		assertNotNull(tr.consultarExpediente(bus, "EXP-2024/1"));
		// Processing this case file is expected to return an empty array.
		assertEquals(0, tr.tramitarExpediente(bus, "EXP-2024/1", null, new BigDecimal(2), "02/02/2024", null, null, "Inicio").length);
		assertArrayEquals(pdf, new ConsultaWSProxy().obtenerAnexo(sesion, documento));
	}

	@Test
	public void paginaDeOrganismosAceptadaYOtraPasadoElTotalRechazada() throws Exception {
		TrServicioModeloComunWSProxy modelo = new TrServicioModeloComunWSProxy();
		RegistroOrganismo[] pagina = { new RegistroOrganismo(), new RegistroOrganismo() };
		// The accepted call's two records are what obtenerOrganismos lists afterwards. The second
		// call changes only the third argument from 1 to 3, and must fail with fault code
		// PaginaNoValida.
		modelo.actualizarOrganismos(new BusObject(), 3, 1, pagina);
		assertEquals(2, new AltaWSProxy().obtenerOrganismos(sesion).length);
		try {
			modelo.actualizarOrganismos(new BusObject(), 3, 3, pagina);
			fail();
		} catch (AxisFault e) {
			assertEquals("PaginaNoValida", e.getFaultCode().getLocalPart());
		}
	}
}
