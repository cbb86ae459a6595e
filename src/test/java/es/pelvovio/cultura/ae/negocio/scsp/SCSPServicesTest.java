/*
 * Tests identity and residence queries. Each call takes document type, number, first name, two
 * surnames, purpose and a boolean, and returns a DTO. The tests join several getters into one
 * string so that one comparison checks many fields and a mismatch shows them all. Input case is
 * normalised: "dni" comes back as "DNI", and "ana"/"GARCIA" as "Ana Garcia". A wrong check letter
 * or a mismatched surname fails with '003' in the message. The bus test alters a live
 * configuration property through reflection and restores it in finally.
 */
package es.pelvovio.cultura.ae.negocio.scsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class SCSPServicesTest {

	private static ISCSPServices scsp;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		scsp = (ISCSPServices) ServiceLocator.getInstance(SCSPServices.class);
	}

	@Test
	public void datosDeIdentidadDeUnTitularDelRegistro() throws Exception {
		DatosIdentificacion d = scsp.getDatosIdentidad("dni", "00000000T", "Ana", "Garcia", "Ruiz", "Prueba de cultura", true);
		// Here the boolean true yields Consentimiento "Ley", while false in the residence test
		// yields "Si".
		assertEquals("DNI 00000000T Ana Garcia Ruiz", d.getTipoDocumento() + " " + d.getNumeroDocumento() + " " + d.getNombreCompletoTitular());
		assertEquals("Ana Garcia Ruiz F ESP Jose Maria", d.getNombreTitular() + " " + d.getApellido1Titular() + " " + d.getApellido2Titular() + " "
				+ d.getSexoTitular() + " " + d.getNacionalidadTitular() + " " + d.getNombrePadreTitular() + " " + d.getNombreMadreTitular());
		// Formatting as yyyyMMdd compares only the calendar date, ignoring any time part of the
		// returned Date.
		assertEquals("19800315", new SimpleDateFormat("yyyyMMdd").format(d.getFechaNacimientoTitular()));
		assertEquals("Mayor Sevilla 99991231", d.getNombreViaTitular() + " " + d.getLocalidadTitular() + " " + d.getFechaCaducidadDocumento());
		assertEquals("0003 00 0003 CDI01 1", d.getCodEstadoSolicitud() + " " + d.getCodEstadoSecundarioSolicitud() + " " + d.getCodigoEstado() + " "
				+ d.getCodCertificado() + " " + d.getNumSolicitudesPeticion());
		assertEquals("CULTURA-01 Consejeria de Cultura Prueba de cultura Ley", d.getIdentificadorSolicitante() + " " + d.getNombreSolicitante() + " "
				+ d.getFinalidad() + " " + d.getConsentimiento());
		// The request identifier must begin with the petition identifier.
		assertTrue(d.getIdSolicitud().startsWith(d.getIdPeticion()));
		assertEquals("S0000001A Registro de identidad", d.getNifEmisor() + " " + d.getNombreEmisor());
		assertNotNull(d.getIdCodificado());
	}

	@Test
	public void datosDeResidenciaDeUnTitularDelRegistro() throws Exception {
		// Lowercase and uppercase inputs come back normalised in getNombreCompleto as "Ana Garcia
		// Ruiz".
		DatosResidencia r = scsp.getDatosResidencia("nif", "00000001R", "ana", "GARCIA", "Ruiz", "Prueba de cultura", false);
		assertEquals("Avenida de la Rosa, 7", r.getVia());
		assertEquals("Malaga Churriana Avenida de la Rosa 2 1 A 3 C", r.getMunicipio() + " " + r.getEntSingular() + " " + r.getTipoVia() + " "
				+ r.getNombreVia() + " " + r.getBloque() + " " + r.getPortal() + " " + r.getEscalera() + " " + r.getPlanta() + " " + r.getPuerta());
		assertEquals("NIF Ana Garcia Ruiz Si VDR01 1", r.getTipoDocumentacion() + " " + r.getNombreCompleto() + " " + r.getConsentimiento() + " "
				+ r.getCodCertificado() + " " + r.getNumSolicitudesPeticion());
		assertEquals("0003 Tramitada: documento caducado", r.getCodigoEstado() + " " + r.getLiteralEstado());
	}

	@Test
	public void letraIncorrectaONombreDistintoNoDanEstado0003() {
		// There are two cases: a wrong check letter with the right surname, and the right number
		// with a different second surname. Both must be rejected.
		String[][] casos = { { "00000000A", "Ruiz" }, { "00000000T", "Lopez" } };
		for (int i = 0; i < casos.length; i++) {
			try {
				scsp.getDatosIdentidad("dni", casos[i][0], "Ana", "Garcia", casos[i][1], "Prueba de cultura", true);
				fail();
			} catch (Exception e) {
				// The match includes the quotes, so it looks for '003' and not some other code
				// that happens to contain 003.
				assertTrue(e.getMessage().contains("'003'"));
			}
		}
	}

	@Test
	public void unaClaveDelBusIncorrectaEsErrorDelBus() throws Exception {
		// Configuration keeps its settings in a private field named props. Reflection reaches the
		// singleton's live Properties, so the change is seen by the service call below. It is
		// restored in finally, because the changed value would otherwise affect later tests.
		Field campo = Configuration.class.getDeclaredField("props");
		campo.setAccessible(true);
		Properties props = (Properties) campo.get(Configuration.getInstance());
		String clave = props.getProperty("bus.vdr.password");
		props.setProperty("bus.vdr.password", "otra");
		try {
			scsp.getDatosResidencia("nif", "00000001R", "Ana", "Garcia", "Ruiz", "Prueba de cultura", true);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("Error en el bus al realizar la peticion. Error '0401'"));
		} finally {
			props.setProperty("bus.vdr.password", clave);
		}
	}
}
