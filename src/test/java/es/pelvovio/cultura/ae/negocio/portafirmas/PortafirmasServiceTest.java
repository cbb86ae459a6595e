/*
 * Tests the signature-request service along the order its calls need. A request is opened to get a
 * hash, given header data and a signer, given documents, and then delivered. After delivery its
 * data, signers, documents and a per-document signature report can be read by that hash. The
 * failure cases are an unknown signer, a missing file, an unknown document type, and delivery with
 * no documents, which also removes the request.
 */
package es.pelvovio.cultura.ae.negocio.portafirmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;
import es.pelvovio.cultura.ae.util.AdjuntoDTO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import stubs.Servidores;

public class PortafirmasServiceTest {

	private static IPortafirmasService ps;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		ps = (IPortafirmasService) ServiceLocator.getInstance(PortafirmasService.class);
	}

	/** Peticion con cabecera y el firmante 00000000T */
	private static String nueva() throws Exception {
		// Each setup step must return 0, so a broken setup fails inside this helper rather than in
		// a later assertion.
		String hash = ps.iniciarPeticionPortafirmas();
		assertEquals(0, ps.inicializarDatosPeticion(hash, "Ana Garcia", "ana.garcia@correo.example", null, "Asunto", null,
				"Titulo", false, false, false, false, false, null, null, null, "ECO", null));
		assertEquals(0, ps.insertarDestinatario(hash, "00000000T"));
		return hash;
	}

	@Test
	public void unaPeticionSeEntregaYSeLeeConSusDocumentos() throws Exception {
		String hash = nueva();
		File fichero = File.createTempFile("resolucion", ".pdf");
		fichero.deleteOnExit();
		FileOutputStream fos = new FileOutputStream(fichero);
		fos.write("%PDF uno".getBytes());
		fos.close();
		// The path overload names the document after the file, while the byte overload takes an
		// explicit name. getDocumentosPeticion returns them in the order they were inserted.
		ps.insertarDocumento(hash, fichero.getPath(), "N.R.I.");
		ps.insertarDocumento(hash, "INFORME", "informe.pdf", "application/pdf", "%PDF dos".getBytes(), "http://localhost/aviso");
		// A delivered request reports the state PENDIENTE.
		assertEquals(0, ps.entregarPeticion(hash));
		assertEquals("PENDIENTE", ps.obtenerDatosPeticion(hash).getEstado());
		assertEquals("00000000T", ps.consultarDestinatariosPeticion(hash)[0].getDni());
		AdjuntoDTO[] docs = ps.obtenerDocumentosPeticion(hash);
		assertEquals(fichero.getName(), docs[0].getNombre());
		assertEquals("%PDF uno", new String(docs[0].getContenido()));
		assertEquals("informe.pdf", docs[1].getNombre());
		assertEquals("%PDF dos", new String(docs[1].getContenido()));
	}

	@Test
	public void elInformeDeUnDocumentoEntregadoEsUnPDF() throws Exception {
		String hash = nueva();
		// The byte overload returns the document identifier that obtenerInformeFirma needs later.
		String doc = ps.insertarDocumento(hash, "N.R.I.", "resolucion.pdf", "application/pdf", "%PDF tres".getBytes());
		assertEquals(0, ps.entregarPeticion(hash));
		AdjuntoDTO informe = ps.obtenerInformeFirma(hash, doc);
		assertEquals("InformeFirma.pdf", informe.getNombre());
		// The report is parsed with iText and only page 1 is read. It must list the document name
		// and a line with each signer's full name and state.
		String texto = new PdfTextExtractor(new PdfReader(informe.getContenido())).getTextFromPage(1);
		assertTrue(texto, texto.contains("resolucion.pdf") && texto.contains("00000000T Ana Garcia Ruiz: PENDIENTE"));
	}

	@Test
	public void unFirmanteDesconocidoDaExcepcion() throws Exception {
		String hash = nueva();
		try {
			ps.insertarDestinatario(hash, "12345678Z");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("12345678Z"));
		}
		// The rejected signer is not added, so only the one from nueva() remains.
		assertEquals(1, ps.consultarDestinatariosPeticion(hash).length);
	}

	@Test
	public void unDocumentoQueNoExisteDaExcepcion() throws Exception {
		String hash = nueva();
		try {
			// A path that does not exist surfaces as FileNotFoundException itself, not as a
			// wrapped exception.
			ps.insertarDocumento(hash, "no-existe/resolucion.pdf", "N.R.I.");
			fail();
		} catch (Exception e) {
			assertTrue(e.toString(), e instanceof FileNotFoundException);
		}
	}

	@Test
	public void unTipoDeDocumentoDesconocidoDaExcepcion() throws Exception {
		String hash = nueva();
		try {
			ps.insertarDocumento(hash, "FACTURA", "factura.pdf", "application/pdf", "%PDF".getBytes());
			fail();
		} catch (Exception e) {
			// The message names the unknown type, and no document is stored for the request.
			assertTrue(e.getMessage(), e.getMessage().contains("FACTURA"));
		}
		assertEquals(0, ps.consultarDocumentosPeticion(hash).length);
	}

	@Test
	public void entregarSinDocumentosDaExcepcionYBorraLaPeticion() throws Exception {
		String hash = nueva();
		try {
			ps.entregarPeticion(hash);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(": 7"));
		}
		// A failed delivery deletes the request, so a later lookup by its hash reports it as
		// unknown.
		try {
			ps.obtenerDatosPeticion(hash);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("desconocida"));
		}
	}
}
