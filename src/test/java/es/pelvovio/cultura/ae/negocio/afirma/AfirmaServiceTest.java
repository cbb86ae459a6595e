/*
 * Tests IAfirmaService and the signature report service against the services started by
 * Servidores.arrancar, with test PDFs and CMS signatures from Firmas. The cases cover server
 * signing with two further signers, two-step user signing, block signing, and the report PDF
 * together with its temporary barcode files. They also cover applet login data decrypted with the
 * configured triple DES key, unknown transactions, and signatures over data other than what was
 * issued. Transaction ids are doubles: the first call passes 0 (firmaServidor) or -1
 * (iniciarFirmaUsuario), and later calls pass the id returned.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import afirma.DTOIniciarMultifirma;
import afirma.FirmaEnBloqueException;
import afirma.FirmaException;
import afirma.TDOIniciarFirma;
import afirma.ws.FirmaWebMCAProxy;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.ServiceLocator;
import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class AfirmaServiceTest {

	private static IAfirmaService afirma;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		afirma = (IAfirmaService) ServiceLocator.getInstance(AfirmaService.class);
	}

	@Test
	public void firmaEnServidorCofirmaYContrafirma() throws Exception {
		// A file with id 0 starts a new transaction, which has one signer after this call.
		double id = afirma.firmaServidor(Firmas.pdf(), 0, "CULTURA", "12345678Z", false);
		assertEquals(1, afirma.getNumeroFirmantes(id));
		// Passing null for the file with the existing id adds a signer to that transaction, and
		// the call must return the same id. One call uses each value of the last flag, which
		// leaves 3 signers, also counted through the FirmaWebMCA proxy.
		assertEquals(id, afirma.firmaServidor(null, id, "CULTURA", "87654321X", true), 0);
		assertEquals(id, afirma.firmaServidor(null, id, "CULTURA", "11111111H", false), 0);
		assertEquals(3, afirma.getNumeroFirmantes(id));
		assertEquals(3, new FirmaWebMCAProxy().getFirmantesTransaccion(id).size());
		String firmantes = Arrays.asList(afirma.getPieDeFirma(afirma.getDocumentoFirmado(id)).getListaFirmantes()).toString();
		// Each of the three server signers must appear by name in the footer of the signed
		// document; the list is passed as the assertion message so a failure shows it.
		assertTrue(firmantes, firmantes.contains("GARCIA LOPEZ ANA") && firmantes.contains("MARTIN RUIZ LUIS") && firmantes.contains("SANCHEZ GIL EVA"));
	}

	@Test
	public void firmaDeUsuarioEnDosPasosCofirmaYContrafirma() throws Exception {
		// -1 opens a new transaction for the text document. Later rounds pass the existing id and
		// no document, and each signs exactly what getDatosAFirmar returns for that round.
		DTOIniciarMultifirma d = afirma.iniciarFirmaUsuario("CULTURA", "00000000T", -1, "carta.txt", "txt", "Carta".getBytes(), false);
		double id = d.getIdTransaccion();
		afirma.finalizarFirmaUsuario(id, "00000000T", Firmas.firmar(d.getDatosAFirmar()));
		for (int i = 0; i < 2; i++) {
			// i == 0 is true only in the first round, so one extra signature is made with each
			// value of the flag.
			d = afirma.iniciarFirmaUsuario("CULTURA", "00000000T", id, null, null, null, i == 0);
			afirma.finalizarFirmaUsuario(id, "00000000T", Firmas.firmar(d.getDatosAFirmar()));
		}
		assertEquals(3, afirma.getNumeroFirmantes(id));
		// After three signatures the stored document is still the original bytes of "Carta".
		assertEquals("Carta", new String(afirma.getDocumentoFirmado(id).getDocumento()));
	}

	@Test
	public void firmaEnBloque() throws Exception {
		TDOIniciarFirma t = afirma.iniciarFirmaEnBloque(Arrays.asList(new File[] { Firmas.pdf(), Firmas.pdf() }), "CULTURA", "00000000T");
		// The data to sign for two files decodes to two newline-separated lines.
		assertEquals(2, new String(Base64.getDecoder().decode(t.getDatosAFirmar())).split("\n").length);
		afirma.finalizarFirmaEnBloque(t.getIdTransaccion(), Firmas.firmar(t.getDatosAFirmar()), "00000000T");
		assertEquals(1, afirma.getNumeroFirmantes(t.getIdTransaccion()));
	}

	@Test
	public void informeDeFirmaConUnaPaginaPorPagina() throws Exception {
		File pdf = Firmas.pdf();
		double id = afirma.firmaServidor(pdf, 0, "CULTURA", "12345678Z", false);
		IInformeFirmaService informe = (IInformeFirmaService) ServiceLocator.getInstance(InformeFirmaService.class);
		File temporal = new File(System.getProperty("java.io.tmpdir"));
		FilenameFilter codigos = (carpeta, nombre) -> nombre.startsWith("barcode");
		// Files named barcode* in the temporary directory are counted before both reports and
		// again after them; equal counts mean report generation leaves none behind.
		int codigosAntes = temporal.list(codigos).length;
		PdfReader r = new PdfReader(informe.generarInformeFirma(id));
		// The two-page test PDF gives a two-page report, and the signer's name is looked for on
		// the second page.
		assertEquals(2, r.getNumberOfPages());
		assertTrue(new PdfTextExtractor(r).getTextFromPage(2).contains("GARCIA LOPEZ ANA"));
		// The overload that takes a file path must give the same page count.
		assertEquals(2, new PdfReader(informe.generarInformeFirma(pdf.getPath(), id)).getNumberOfPages());
		assertEquals(codigosAntes, temporal.list(codigos).length);
	}

	@Test
	public void datosDeLoginDelApplet() throws Exception {
		// Each comma-separated entry of the property loses its first two characters, and the rest
		// is parsed in base 16 as one key byte; for example, an entry written 0x1F gives 31.
		String[] hex = Configuration.getInstance().getProperty("afirma.clave3DES").split(",");
		byte[] clave = new byte[hex.length];
		for (int i = 0; i < hex.length; i++) {
			clave[i] = (byte) Integer.parseInt(hex[i].substring(2), 16);
		}
		Cipher c = Cipher.getInstance("DESede");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(clave, "DESede"));
		// The login data is made of semicolon-separated fields, with tagged NIF, NOMBRE, APELLIDO1
		// and TIPOAFIRMA fields and the session last. It is encrypted with the same key and
		// Base64-encoded, then decrypted and parsed by the service.
		byte[] cifrado = c.doFinal("0;NIF:12345678Z;NOMBRE:ANA;APELLIDO1:GARCIA;TIPOAFIRMA:0;sesion-1".getBytes());
		DatosCertificadoDTO datos = afirma.obteberDatosCertificado(afirma.descencriptarDatosLogin(Base64.getEncoder().encodeToString(cifrado)));
		assertEquals(0, datos.getError());
		assertEquals("12345678Z ANA GARCIA sesion-1", datos.getNif() + " " + datos.getNombre() + " " + datos.getApellido1() + " " + datos.getSession());
	}

	@Test
	public void transaccionDesconocidaYFirmasAlteradas() throws Exception {
		// 42 is a transaction that was never created: it has no document and zero signers, and
		// firmaServidor answers -1 instead of throwing.
		assertNull(afirma.getDocumentoFirmado(42));
		assertEquals(0, afirma.getNumeroFirmantes(42));
		assertEquals(-1, afirma.firmaServidor(null, 42, "CULTURA", "12345678Z", true), 0);
		String otros = Base64.getEncoder().encodeToString("Otros datos".getBytes());
		DTOIniciarMultifirma d = afirma.iniciarFirmaUsuario("CULTURA", "00000000T", -1, "a.txt", "txt", "A".getBytes(), false);
		try {
			// The signature is over data other than those returned by iniciarFirmaUsuario, so
			// finalizarFirmaUsuario throws FirmaException and no signer is recorded.
			afirma.finalizarFirmaUsuario(d.getIdTransaccion(), "00000000T", Firmas.firmar(otros));
			fail();
		} catch (FirmaException e) {
			assertEquals(0, afirma.getNumeroFirmantes(d.getIdTransaccion()));
		}
		TDOIniciarFirma t = afirma.iniciarFirmaEnBloque(Arrays.asList(new File[] { Firmas.pdf() }), "CULTURA", "00000000T");
		try {
			// The same mismatch on a block throws FirmaEnBloqueException and leaves the signer
			// count at 0.
			afirma.finalizarFirmaEnBloque(t.getIdTransaccion(), Firmas.firmar(otros), "00000000T");
			fail();
		} catch (FirmaEnBloqueException e) {
			assertEquals(0, afirma.getNumeroFirmantes(t.getIdTransaccion()));
		}
	}
}
