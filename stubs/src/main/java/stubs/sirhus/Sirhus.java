/*
 * Sustituto del servicio de empleados de SIRHUS: recibe por POST origen=...&xml=... con el XML
 * cifrado en 3DES/CBC y Base64, busca el DNI en su fichero de empleados (empleados.csv) y responde
 * el XML del empleado cifrado igual; para un DNI que no conoce responde un cuerpo vacio.
 */
package stubs.sirhus;

import es.pelvovio.cultura.ae.configuration.Configuration;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class Sirhus implements HttpHandler {

	public void handle(HttpExchange peticion) throws IOException {
		InputStream is = peticion.getRequestBody();
		ByteArrayOutputStream leido = new ByteArrayOutputStream();
		byte[] buf = new byte[2048];
		for (int n; (n = is.read(buf)) != -1;) {
			leido.write(buf, 0, n);
		}
		String cuerpo = leido.toString("ISO-8859-1");
		String respuesta = "";
		int xml = cuerpo.indexOf("xml=");
		try {
			if (xml < 0) {
				throw new IllegalArgumentException("Falta el parametro xml");
			}
			byte[] claro = cifrar(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(URLDecoder.decode(cuerpo.substring(xml + 4), "UTF-8")));
			String dni = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(claro)).getElementsByTagName("dni").item(0).getTextContent().trim();
			String empleado = buscar(dni);
			if (empleado != null) {
				respuesta = Base64.getMimeEncoder().encodeToString(cifrar(Cipher.ENCRYPT_MODE, empleado.getBytes("ISO-8859-15")));
			}
		} catch (Exception e) {
			byte[] error = String.valueOf(e.getMessage()).getBytes("ISO-8859-1");
			peticion.sendResponseHeaders(400, error.length);
			peticion.getResponseBody().write(error);
			peticion.close();
			return;
		}
		byte[] salida = respuesta.getBytes("ISO-8859-1");
		peticion.sendResponseHeaders(200, salida.length == 0 ? -1 : salida.length);
		OutputStream os = peticion.getResponseBody();
		os.write(salida);
		os.close();
	}

	/**
	 * XML del empleado con ese DNI, con todos los elementos de la cabecera del fichero, o null.
	 */
	private String buscar(String dni) throws IOException {
		BufferedReader lector = new BufferedReader(new InputStreamReader(Sirhus.class.getResourceAsStream("empleados.csv"), "UTF-8"));
		try {
			lector.readLine();
			String[] campos = lector.readLine().split(";");
			for (String linea; (linea = lector.readLine()) != null;) {
				String[] valores = linea.split(";", -1);
				if (valores[0].equals(dni)) {
					StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"ISO-8859-15\"?>\n<empleado><Error></Error>");
					for (int i = 0; i < campos.length; i++) {
						String valor = i < valores.length ? valores[i] : "";
						xml.append('<').append(campos[i]).append('>')
								.append(valor.replaceAll("&", "&amp;").replaceAll("<", "&lt;"))
								.append("</").append(campos[i]).append('>');
					}
					return xml.append("</empleado>").toString();
				}
			}
			return null;
		} finally {
			lector.close();
		}
	}

	private static byte[] cifrar(int modo, byte[] datos) throws Exception {
		Cipher cifrador = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		cifrador.init(modo, SecretKeyFactory.getInstance("DESede").generateSecret(
				new DESedeKeySpec(Configuration.getInstance().getProperty("sirhus.clave").getBytes())),
				new IvParameterSpec("WSERWEPA".getBytes()));
		return cifrador.doFinal(datos);
	}
}
