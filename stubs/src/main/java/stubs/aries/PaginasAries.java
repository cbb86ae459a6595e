/*
 * Sustituto de las paginas ASP de @ries (entrada y salida de Intranet, registro telematico): reciben
 * el XML Informacion, lo registran en el libro comun (la forma del XML dice si es entrada, salida o
 * entrada telematica) y responden, en ISO-8859-1, la declaracion XML sola en la primera linea y
 * despues Datos_Registro con numero, fecha, Error_Code y Error_Desc.
 */
package stubs.aries;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class PaginasAries implements HttpHandler {

	public void handle(HttpExchange peticion) throws IOException {
		String[] r;
		try {
			Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(peticion.getRequestBody());
			boolean telematica = xml.getElementsByTagName("Id_Remitente").getLength() > 0;
			boolean salida = xml.getElementsByTagName("Destinatario").getLength() > 0;
			String interesado = salida && texto(xml, "Destinatario").length() > 0 ? texto(xml, "Destinatario") : texto(xml, "Remitente");
			LibroRegistro.Asiento asiento = LibroRegistro.registrar(!salida, texto(xml, "Nombre_Usuario"), texto(xml, "Clave_Usuario"),
					texto(xml, "Codigo_Asunto"), texto(xml, "Codigo_Origen"), texto(xml, telematica ? "Codigo_Destinatario" : "Codigo_Destino"),
					interesado, telematica ? texto(xml, "Id_Remitente") : null, texto(xml, "Extracto"));
			r = new String[] { asiento.numero, new SimpleDateFormat("dd/MM/yyyy").format(asiento.fecha.getTime()), "0", "Asiento registrado" };
		} catch (LibroRegistro.Rechazo e) {
			r = new String[] { "", "", e.codigoASP, e.getFaultString() };
		} catch (Exception e) {
			r = new String[] { "", "", "2", "Petici\u00f3n ilegible" };
		}
		byte[] cuerpo = ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<Informacion>\n<Datos_Registro><Numero_Registro>" + r[0]
				+ "</Numero_Registro><Fecha_Registro>" + r[1] + "</Fecha_Registro><Error_Code>" + r[2] + "</Error_Code><Error_Desc>" + r[3]
				+ "</Error_Desc></Datos_Registro>\n</Informacion>\n").getBytes("ISO-8859-1");
		peticion.getResponseHeaders().set("Content-Type", "text/xml; charset=ISO-8859-1");
		peticion.sendResponseHeaders(200, cuerpo.length);
		OutputStream os = peticion.getResponseBody();
		os.write(cuerpo);
		os.close();
	}

	private static String texto(Document xml, String elemento) {
		NodeList nodos = xml.getElementsByTagName(elemento);
		return nodos.getLength() == 0 ? "" : nodos.item(0).getTextContent();
	}
}
