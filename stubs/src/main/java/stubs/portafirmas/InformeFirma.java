/*
 * Sustituto de la pagina del informe de firma de Port@firmas (?docHASH=...&petHASH=...): hace con
 * iText un PDF con la peticion, el documento y sus firmantes con su estado, tomados del almacen de
 * stubs.portafirmas.Portafirmas; si la peticion o el documento (de esa peticion) no existen, 404.
 */
package stubs.portafirmas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pfirma.ws.UsuarioWS;

import com.lowagie.text.Document;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class InformeFirma implements HttpHandler {

	public void handle(HttpExchange intercambio) throws IOException {
		Map parametros = new HashMap();
		String consulta = intercambio.getRequestURI().getQuery();
		String[] pares = consulta == null ? new String[0] : consulta.split("&");
		for (int i = 0; i < pares.length; i++) {
			int igual = pares[i].indexOf('=');
			if (igual > 0) {
				parametros.put(pares[i].substring(0, igual), pares[i].substring(igual + 1));
			}
		}
		String hashPeticion = (String) parametros.get("petHASH");
		Portafirmas.Peticion p = (Portafirmas.Peticion) Portafirmas.peticiones.get(hashPeticion);
		Portafirmas.Documento d = (Portafirmas.Documento) Portafirmas.documentos.get(parametros.get("docHASH"));
		if (p == null || d == null || !d.peticion.equals(hashPeticion)) {
			intercambio.sendResponseHeaders(404, -1);
			intercambio.close();
			return;
		}
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document informe = new Document();
		try {
			PdfWriter.getInstance(informe, pdf);
			informe.open();
			informe.add(new Paragraph("Informe de firma", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16)));
			informe.add(new Paragraph("Peticion: " + p.datos.getTitulo() + " (" + hashPeticion + "), " + p.datos.getEstado()));
			informe.add(new Paragraph("Asunto: " + p.datos.getAsunto() + ". Remitente: " + p.datos.getNombreRemitente()));
			informe.add(new Paragraph("Documento: " + d.datos.getDARCHIVO() + " (" + d.datos.getCHASH() + "), "
					+ d.datos.getNTAMANIO() + " bytes"));
			informe.add(new Paragraph("Firmantes:"));
			for (Iterator it = p.firmantes.entrySet().iterator(); it.hasNext();) {
				Map.Entry firmante = (Map.Entry) it.next();
				UsuarioWS u = (UsuarioWS) Portafirmas.usuarios.get(firmante.getKey());
				informe.add(new Paragraph("  " + u.getDni() + " " + u.getNombre() + " " + u.getApellidos() + ": " + firmante.getValue()));
			}
			informe.close();
		} catch (com.lowagie.text.DocumentException e) {
			throw new IOException(e);
		}
		intercambio.getResponseHeaders().set("Content-Type", "application/pdf");
		intercambio.sendResponseHeaders(200, pdf.size());
		OutputStream os = intercambio.getResponseBody();
		pdf.writeTo(os);
		os.close();
	}
}
