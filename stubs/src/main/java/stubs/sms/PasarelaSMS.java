/*
 * Sustituto de la pasarela CGI de envio de SMS: comprueba el emisor y su clave contra sus propios
 * datos (emisores.properties), que el destino sea un movil y que haya texto, y guarda el mensaje.
 */
package stubs.sms;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class PasarelaSMS implements HttpHandler {

	private static final List mensajes = new ArrayList();

	private final Properties emisores = new Properties();

	public PasarelaSMS() throws IOException {
		emisores.load(PasarelaSMS.class.getResourceAsStream("emisores.properties"));
	}

	/** Mensajes aceptados, cada uno como sus parametros */
	public static synchronized List mensajes() {
		return new ArrayList(mensajes);
	}

	public void handle(HttpExchange peticion) throws IOException {
		Map parametros = new HashMap();
		String consulta = peticion.getRequestURI().getRawQuery();
		String[] pares = consulta == null ? new String[0] : consulta.split("&");
		for (int i = 0; i < pares.length; i++) {
			int igual = pares[i].indexOf('=');
			if (igual > 0) {
				parametros.put(pares[i].substring(0, igual), URLDecoder.decode(pares[i].substring(igual + 1), "UTF-8"));
			}
		}
		String clave = emisores.getProperty(String.valueOf(parametros.get("id_emisor")));
		String destino = (String) parametros.get("destino");
		String texto = (String) parametros.get("texto");
		int estado = 200;
		String respuesta = "OK";
		if (clave == null || !clave.equals(parametros.get("clave"))) {
			estado = 403;
			respuesta = "Emisor o clave incorrectos";
		} else if (destino == null || !destino.matches("(\\+34|0034)?[67]\\d{8}")) {
			estado = 400;
			respuesta = "El destino no es un movil";
		} else if (texto == null || texto.trim().length() == 0) {
			estado = 400;
			respuesta = "Mensaje sin texto";
		} else {
			synchronized (PasarelaSMS.class) {
				mensajes.add(parametros);
			}
		}
		byte[] cuerpo = respuesta.getBytes("UTF-8");
		peticion.sendResponseHeaders(estado, cuerpo.length);
		OutputStream os = peticion.getResponseBody();
		os.write(cuerpo);
		os.close();
	}
}
