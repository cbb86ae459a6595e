/*
 * Sustituto de la autenticacion por ticket de @firma v5 (contexto autenticacionWeb). Por SOAP da
 * tickets ligados a una aplicacion y una sesion web (generateTicket) y la informacion de validacion
 * del certificado con que se autentico el ticket (getTicketValInfo). Su pagina de fachada (HTTP)
 * liga al ticket el certificado que recibe en base 64 (parametro certificado) y redirige a la
 * comeBackURL.
 */
package stubs.afirma;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class Ticket implements HttpHandler {

	/** idTicket -> { aplicacion, sesion web, certificado en base 64 } */
	private static final Map tickets = new HashMap();

	public String generateTicket(String peticion) {
		String[] ticket = { AfirmaNativo.leer(peticion, "idAplicacion"), AfirmaNativo.leer(peticion, "idSesionWeb"), null };
		if (ticket[0] == null || ticket[1] == null || ticket[1].length() == 0) {
			return excepcion("Faltan la aplicacion o la sesion web");
		}
		String id = UUID.randomUUID().toString();
		synchronized (tickets) {
			tickets.put(id, ticket);
		}
		return "<respuesta><idTicket>" + id + "</idTicket><codigo>0</codigo><descripcion>Ticket generado</descripcion></respuesta>";
	}

	public String getTicketValInfo(String peticion) throws Exception {
		String id = AfirmaNativo.leer(peticion, "idTicket");
		String[] ticket = buscar(id, AfirmaNativo.leer(peticion, "idAplicacion"), AfirmaNativo.leer(peticion, "idSesionWeb"));
		if (ticket == null) {
			return excepcion("Ticket desconocido para esa aplicacion y sesion");
		}
		String[] v = ticket[2] == null ? new String[] { "3", "El ticket no se ha autenticado", "" } : AfirmaNativo.validar(ticket[2]);
		String info = "<infoValidacion><resultado>" + v[0] + "</resultado><codigoResultado>" + v[0] + "</codigoResultado><descResultado>" + v[1]
				+ "</descResultado>" + v[2] + "</infoValidacion>";
		return "<respuesta><idTicket>" + id + "</idTicket><codigo>0</codigo><descripcion>Informacion del ticket</descripcion><valInfo>"
				+ Base64.getEncoder().encodeToString(info.getBytes("UTF-8")) + "</valInfo></respuesta>";
	}

	/** Pagina de la fachada: ticketId, appId, webSessionId, comeBackURL (base 64) y certificado */
	public void handle(HttpExchange peticion) throws IOException {
		Map p = new HashMap();
		String consulta = peticion.getRequestURI().getRawQuery();
		String[] pares = consulta == null ? new String[0] : consulta.split("&");
		for (int i = 0; i < pares.length; i++) {
			int igual = pares[i].indexOf('=');
			if (igual > 0) {
				p.put(pares[i].substring(0, igual), URLDecoder.decode(pares[i].substring(igual + 1), "UTF-8"));
			}
		}
		String[] ticket = buscar((String) p.get("ticketId"), (String) p.get("appId"), (String) p.get("webSessionId"));
		try {
			if (ticket == null) {
				throw new IllegalArgumentException("Ticket desconocido para esa aplicacion y sesion");
			}
			String certificado = (String) p.get("certificado");
			CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(certificado)));
			ticket[2] = certificado;
			peticion.getResponseHeaders().set("Location", new String(Base64.getMimeDecoder().decode((String) p.get("comeBackURL")), "UTF-8"));
			peticion.sendResponseHeaders(302, -1);
		} catch (Exception e) {
			byte[] error = String.valueOf(e.getMessage()).getBytes("UTF-8");
			peticion.sendResponseHeaders(400, error.length);
			peticion.getResponseBody().write(error);
		}
		peticion.close();
	}

	private static String[] buscar(String id, String aplicacion, String sesion) {
		synchronized (tickets) {
			String[] ticket = id == null ? null : (String[]) tickets.get(id);
			return ticket != null && ticket[0].equals(aplicacion) && ticket[1].equals(sesion) ? ticket : null;
		}
	}

	private static String excepcion(String descripcion) {
		return "<Excepcion><codigo>1</codigo><descripcion>" + descripcion + "</descripcion><excepcionAsociada>AutenticacionWeb</excepcionAsociada></Excepcion>";
	}
}
