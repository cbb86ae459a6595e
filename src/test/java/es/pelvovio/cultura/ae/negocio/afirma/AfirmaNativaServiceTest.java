/*
 * Tests IAfirmaNativaService, obtained from ServiceLocator after Servidores.arrancar, using
 * certificates and CMS signatures built by Firmas. The tests cover validation of a current and an
 * expired certificate, and a two-phase user signature that must be readable by transaction and
 * usable for a signature report. They also cover server-side signing of a file placed in custody,
 * and reading a block signature that was started and finished through IAfirmaService. certificado,
 * shared by all tests, is the Base64 of the DER encoding of Firmas.navegador.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import afirma.RespuestaFirmaWS;
import afirma.TDOIniciarFirma;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;
import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

import java.io.File;
import java.util.Arrays;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class AfirmaNativaServiceTest {

	private static IAfirmaNativaService nativa;

	private static String certificado;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		nativa = (IAfirmaNativaService) ServiceLocator.getInstance(AfirmaNativaService.class);
		certificado = Base64.getEncoder().encodeToString(Firmas.navegador.getEncoded());
	}

	@Test
	public void validaUnCertificadoVigenteYUnoCaducado() throws Exception {
		DatosCertificadoDTO vigente = nativa.validarCertificado(certificado);
		assertEquals(0, vigente.getError());
		assertNull(vigente.getCodError());
		// The subject fields are joined with spaces into one assertion, so a failure shows all
		// five values at once.
		assertEquals("00000000T JUAN PEREZ DIAZ 0", vigente.getNif() + " " + vigente.getNombre() + " " + vigente.getApellido1() + " "
				+ vigente.getApellido2() + " " + vigente.getTipo());
		DatosCertificadoDTO caducado = nativa.validarCertificado(Base64.getEncoder().encodeToString(
				Firmas.certificado("NOMBRE PEREZ DIAZ JUAN - NIF 00000000T", -30, -1).getEncoded()));
		assertEquals(1, caducado.getError());
		assertEquals("Certificado caducado", caducado.getDescError());
		assertNull(caducado.getNif());
	}

	@Test
	public void firmaEnDosFasesLeidaYEnElInforme() throws Exception {
		String firma = Firmas.firmar(Base64.getEncoder().encodeToString("Documento".getBytes()));
		// The signature is over the Base64 of "Documento" with the navegador key and certificate.
		// The returned id is text, and it is parsed as a double to give the transaction number for
		// the report.
		String id = nativa.firmaFicheroUsarioEn2Fases(firma, certificado, null);
		assertEquals(firma, nativa.obtenerFirmaTransaccion(id).getFirmaElectronica());
		IInformeFirmaService informe = (IInformeFirmaService) ServiceLocator.getInstance(InformeFirmaService.class);
		assertNotNull(informe.generarInformeFirma(Firmas.pdf().getPath(), Double.parseDouble(id)));
		// This is another certificate for the same key, valid from yesterday to tomorrow. Since
		// the signature embeds navegador, passing this certificate makes the two-phase call return
		// null.
		String otro = Base64.getEncoder().encodeToString(Firmas.certificado("NOMBRE OTRO - NIF 1X", -1, 1).getEncoded());
		assertNull(nativa.firmaFicheroUsarioEn2Fases(firma, otro, null));
	}

	@Test
	public void firmaEnServidorDeUnFicheroEnCustodia() throws Exception {
		String ruta = Firmas.pdf().getPath();
		assertNotNull(nativa.almacenarDocumentoCustodia(ruta).getIdDocumento());
		RespuestaFirmaWS firma = nativa.firmaServidor("12345678Z", ruta);
		assertEquals("true", firma.getEstado());
		assertEquals(firma.getFirmaElectronica(), nativa.obtenerFirmaTransaccion(firma.getIdTransaccion()).getFirmaElectronica());
		assertNotNull(nativa.obtenerTransaccion().getIdTransaccion());
		// An unknown signer NIF is reported through the response's error code, not as an
		// exception.
		assertEquals("FirmanteDesconocido", nativa.firmaServidor("99999999R", ruta).getCodigoError());
	}

	@Test
	public void firmasDeUnBloque() throws Exception {
		IAfirmaService afirma = (IAfirmaService) ServiceLocator.getInstance(AfirmaService.class);
		TDOIniciarFirma t = afirma.iniciarFirmaEnBloque(Arrays.asList(new File[] { Firmas.pdf() }), "CULTURA", "00000000T");
		afirma.finalizarFirmaEnBloque(t.getIdTransaccion(), Firmas.firmar(t.getDatosAFirmar()), "00000000T");
		// The double transaction id is cast to long before being turned into text, so the string
		// has no decimal part; for example, 17.0 becomes "17".
		RespuestaFirmaWS bloque = nativa.bloqueFirma(String.valueOf((long) t.getIdTransaccion()));
		assertEquals("true", bloque.getEstado());
		assertNotNull(bloque.getFirmaElectronica());
	}
}
