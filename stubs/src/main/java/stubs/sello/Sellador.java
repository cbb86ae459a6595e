/*
 * Sustituto del servicio web de sellado de documentos (SellarWS): conoce los sellos de sellos.properties
 * con sus parametros, y sella un PDF escribiendo con iText los valores de cada decorador en la esquina
 * de la primera pagina que da su parametro posicionSello.
 */
package stubs.sello;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.apache.axis.AxisFault;

import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import sello.domain.DecoradorDTO;
import sello.domain.DocumentoDTO;
import sello.domain.ParametroDecoradorDTO;

public class Sellador {

	private static final String POSICION = "posicionSello";
	private static final float MARGEN = 36, LINEA = 10;

	private final Properties sellos = new Properties();

	public Sellador() throws IOException {
		sellos.load(Sellador.class.getResourceAsStream("sellos.properties"));
	}

	public String[] getSellos() {
		return (String[]) new TreeSet(sellos.keySet()).toArray(new String[0]);
	}

	public String[] getParametrosSello(String nombre) throws AxisFault {
		String parametros = nombre == null ? null : sellos.getProperty(nombre);
		if (parametros == null) {
			throw new AxisFault("SelloDesconocido", "No existe el sello " + nombre, null, null);
		}
		return parametros.split(",");
	}

	public byte[] getDocumentoSellado(DocumentoDTO doc, DecoradorDTO[] decoradores) throws Exception {
		if (decoradores == null || decoradores.length == 0) {
			throw new AxisFault("SinDecoradores", "No se ha indicado ningun sello", null, null);
		}
		for (int i = 0; i < decoradores.length; i++) {
			comprobar(decoradores[i]);
		}
		PdfReader pdf;
		try {
			pdf = new PdfReader(doc == null ? null : doc.getContenido());
		} catch (Exception e) {
			throw new AxisFault("DocumentoNoPDF", "El documento no es un PDF: " + e.getMessage(), null, null);
		}
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		PdfStamper sellado = new PdfStamper(pdf, salida);
		Rectangle pagina = pdf.getPageSizeWithRotation(1);
		PdfContentByte lienzo = sellado.getOverContent(1);
		BaseFont fuente = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, false);
		for (int i = 0; i < decoradores.length; i++) {
			ParametroDecoradorDTO[] parametros = decoradores[i].getParametros();
			String posicion = "";
			List texto = new ArrayList();
			for (int j = 0; j < parametros.length; j++) {
				String valor = parametros[j].getValor() == null ? "" : parametros[j].getValor();
				if (POSICION.equals(parametros[j].getNombre())) {
					posicion = valor;
				} else {
					texto.add(valor);
				}
			}
			if (!posicion.matches("[1-4]")) {
				throw new AxisFault("PosicionNoValida", "Posicion de sello no valida: " + posicion, null, null);
			}
			int esquina = Integer.parseInt(posicion);
			boolean derecha = esquina % 2 == 0;
			float x = derecha ? pagina.getRight() - MARGEN : pagina.getLeft() + MARGEN;
			float y = esquina <= 2 ? pagina.getTop() - MARGEN : pagina.getBottom() + MARGEN + (texto.size() - 1) * LINEA;
			lienzo.beginText();
			lienzo.setFontAndSize(fuente, 8);
			for (int j = 0; j < texto.size(); j++) {
				lienzo.showTextAligned(derecha ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT, (String) texto.get(j), x, y - j * LINEA, 0);
			}
			lienzo.endText();
		}
		sellado.close();
		return salida.toByteArray();
	}

	/**
	 * El decorador ha de nombrar un sello conocido y traer justo sus parametros.
	 */
	private void comprobar(DecoradorDTO decorador) throws AxisFault {
		String[] esperados = getParametrosSello(decorador == null ? null : decorador.getNombre());
		ParametroDecoradorDTO[] parametros = decorador.getParametros() == null ? new ParametroDecoradorDTO[0] : decorador.getParametros();
		HashSet nombres = new HashSet();
		for (int i = 0; i < parametros.length; i++) {
			nombres.add(parametros[i].getNombre());
		}
		if (parametros.length != esperados.length || !nombres.equals(new HashSet(Arrays.asList(esperados)))) {
			throw new AxisFault("ParametrosNoValidos", "Los parametros no son los del sello " + decorador.getNombre() + ": " + nombres, null, null);
		}
	}
}
