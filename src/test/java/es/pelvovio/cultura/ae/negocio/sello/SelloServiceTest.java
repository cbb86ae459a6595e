/*
 * Tests the stamping service. It lists stamp names and each stamp's parameters, builds outgoing
 * and incoming stamp descriptors (DecoradorDTO), and applies one or more of them to a PDF given by
 * path or by bytes. Each result is checked by extracting page 1 text with iText and searching it
 * for the stamped values.
 */
package es.pelvovio.cultura.ae.negocio.sello;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.rmi.RemoteException;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import sello.domain.DecoradorDTO;
import stubs.Servidores;

public class SelloServiceTest {

	private static ISelloService ps;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		ps = (ISelloService) ServiceLocator.getInstance(SelloService.class);
	}

	@Test
	public void listaLosSellosConSusParametros() throws Exception {
		// The names and their order must match exactly.
		assertArrayEquals(new String[] { "registroAriesRecepcion", "registroAriesSalida" }, ps.obtenerSellos());
		assertArrayEquals(new String[] { "consejeria", "numAries", "fechaAries", "horaAries", "registroGeneral", "posicionSello" },
				ps.obtenerParametrosSello("registroAriesRecepcion"));
	}

	@Test
	public void sellaUnPdfDesdeFicheroYDesdeBytes() throws Exception {
		// A one-paragraph PDF is built in memory. close() must come before toByteArray(), because
		// only then is the PDF fully written.
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document documento = new Document();
		PdfWriter.getInstance(documento, pdf);
		documento.open();
		documento.add(new Paragraph("Solicitud"));
		documento.close();
		File fichero = File.createTempFile("sello", ".pdf");
		fichero.deleteOnExit();
		FileOutputStream f = new FileOutputStream(fichero);
		f.write(pdf.toByteArray());
		f.close();
		// The outgoing descriptor takes no time argument, while the incoming one adds "14:12:26",
		// which the second check looks for.
		DecoradorDTO salida = ps.decoradorAriesSalida("Cultura", "200871300000011", "25/01/2008", "Servicio de Archivo", "3");
		DecoradorDTO entrada = ps.decoradorAriesEntrada("Cultura", "200871300000012", "26/01/2008", "14:12:26", "Registro", "1");
		String texto = texto(ps.sellarDocumento(fichero.getPath(), new DecoradorDTO[] { salida }));
		assertTrue(texto, texto.contains("Solicitud") && texto.contains("200871300000011") && texto.contains("Servicio de Archivo"));
		// Both descriptors are applied in one call, and both registry numbers must appear on page
		// 1.
		texto = texto(ps.sellarDocumento(pdf.toByteArray(), new DecoradorDTO[] { salida, entrada }));
		assertTrue(texto, texto.contains("200871300000011") && texto.contains("200871300000012") && texto.contains("14:12:26"));
	}

	@Test
	public void unSelloDesconocidoFalla() throws Exception {
		DecoradorDTO decorador = ps.decoradorAriesSalida("Cultura", "1", "25/01/2008", "Registro", "3");
		// Renaming after construction produces a descriptor for a stamp that is not in the list.
		// The failure arrives as a RemoteException that names it.
		decorador.setNombre("otroSello");
		try {
			ps.sellarDocumento(new byte[] { '%', 'P', 'D', 'F' }, new DecoradorDTO[] { decorador });
			throw new AssertionError("debia fallar");
		} catch (RemoteException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("otroSello"));
		}
	}

	/**
	 * Reads only page 1, which is where all these assertions look.
	 */
	private static String texto(byte[] pdf) throws Exception {
		return new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
	}
}
