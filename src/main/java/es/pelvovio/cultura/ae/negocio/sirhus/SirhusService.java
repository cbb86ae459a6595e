/*
 * Looks up an employee's record in the Sirhus service by DNI and fills a DatosFuncionario with the
 * result. getDatosFuncionarioSirhus drives a fixed sequence: generaXML builds a one-field request,
 * encriptarXML turns it into Triple DES CBC ciphertext in MIME Base64, enviarRegistroXML posts it
 * as a form with an origin value, desencriptarXML reverses the encryption on the reply, and
 * parserXML copies the reply's tags into the result. The key, IV and ISO-8859-15 charset must
 * match between the two cipher methods. The origin, URL, key and truststore come from
 * Configuration, and the transport and cipher methods return null on failure instead of throwing.
 */
package es.pelvovio.cultura.ae.negocio.sirhus;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.util.Base64;

/**
 * Define el WebService de Sirhus
 */

public class SirhusService extends Service implements ISirhusService {

	private static Logger logger = Logger.getLogger(SirhusService.class);

	/**
	 *Obtiene la informaci&oacute;n del servicio de Sirhus.
	 */
	public DatosFuncionario getDatosFuncionarioSirhus(String dni) {
		//Elimina las letras del DNI/NIE
		if (dni.length() > 8) {
			dni = dni.substring(0, 8);
		}

		// The object is returned even when the exchange fails; transport and decryption failures
		// show up only as its error text.
		DatosFuncionario df = new DatosFuncionario();

		String origen = Configuration.getInstance().getProperty(
				"sirhus.origen");
		String url = Configuration.getInstance().getProperty("sirhus.url");
		// The request is posted only in encrypted, Base64 form, so these steps must run in this
		// order.
		String xml = this.generaXML(dni);
		String xmlCrypt = this.encriptarXML(xml);

		String respuesta = this.enviarRegistroXML(xmlCrypt, url, origen);

		// A null reply is not passed on to desencriptarXML; a failed send or a failed decryption
		// both end up as a null resDecrypt.
		String resDecrypt = respuesta == null ? null : this.desencriptarXML(respuesta);

		// A null result means the send or decryption failed. An empty reply is possible only when
		// the server sent no lines, because enviarRegistroXML adds a newline after each line it
		// reads. That case marks the person as not a funcionario, and any other reply is parsed.
		if (resDecrypt == null) {
			df.setError("No se pudo obtener la respuesta de Sirhus");
		} else if (!respuesta.equals("")) {
			this.parserXML(resDecrypt, df);
		} else {
			df.setFuncionario(false);
		}

		return df;
	}

	/**
	 * Vuelca en df los datos del XML de respuesta de Sirhus
	 */
	private void parserXML(String resDecrypt, DatosFuncionario df) {
		// Logs the full decrypted reply at info level, including the personal data it holds.
		logger.info("XML de respuesta:" + resDecrypt);

		Document docRes = null;
		DocumentBuilder builder = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		// All three features are set in one try block, so if the parser rejects the first one, the
		// other two are never attempted. The parse then goes ahead with a warning.
		try {
			// Evita la resolución de entidades externas en la respuesta
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			logger.warn("No se pudo desactivar la carga de entidades externas", e);
		}

		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		// The string is turned back into bytes with the same ISO-8859-15 charset desencriptarXML
		// used to decode it, so non-ASCII characters keep their original bytes.
		InputStream is = new ByteArrayInputStream(resDecrypt.getBytes(Charset.forName("ISO-8859-15")));

		try {
			docRes = builder.parse(is);
			Element element = docRes.getDocumentElement();

			// Every tag read below must be present in the reply. item(0) returns null for a
			// missing tag, and the resulting NullPointerException is not caught here, so it
			// reaches the caller. A tag that is present but empty is skipped and leaves that field
			// of df unchanged.
			NodeList nodelist1 = element.getElementsByTagName("Error");

			if (nodelist1.item(0).hasChildNodes()) {
				// A reply that carries an Error text is still read to the end, so df can hold both
				// an error and the other fields.
				df.setError((nodelist1.item(0).getFirstChild().getNodeValue()));
			}

			NodeList nodelist2 = element.getElementsByTagName("DNI");
			if (nodelist2.item(0).hasChildNodes()) {
				df.setDni((nodelist2.item(0).getFirstChild().getNodeValue()));
			}

			NodeList nodelist3 = element.getElementsByTagName("X_persona");
			if (nodelist3.item(0).hasChildNodes()) {
				df.setXPersona((nodelist3.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist4 = element.getElementsByTagName("Nombre");
			if (nodelist4.item(0).hasChildNodes()) {
				df.setNombre((nodelist4.item(0).getFirstChild().getNodeValue()));
			}

			NodeList nodelist5 = element.getElementsByTagName("Apellido1");
			if (nodelist5.item(0).hasChildNodes()) {
				df.setApellido1((nodelist5.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist6 = element.getElementsByTagName("Apellido2");
			if (nodelist6.item(0).hasChildNodes()) {
				df.setApellido2((nodelist6.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist7 = element
					.getElementsByTagName("Situacion_Codigo");
			if (nodelist7.item(0).hasChildNodes()) {
				df.setCodSituacion((nodelist7.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist8 = element
					.getElementsByTagName("Situacion_Descripcion");
			if (nodelist8.item(0).hasChildNodes()) {
				df.setDesSituacion((nodelist8.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist9 = element
					.getElementsByTagName("TipoSituacion_Codigo");
			if (nodelist9.item(0).hasChildNodes()) {
				df.setCodTipoSituacion((nodelist9.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist10 = element
					.getElementsByTagName("TipoSituacion_Descripcion");
			if (nodelist10.item(0).hasChildNodes()) {
				df.setDesTipoSituacion((nodelist10.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist11 = element.getElementsByTagName("Grupo");
			if (nodelist11.item(0).hasChildNodes()) {
				df.setGrupo((nodelist11.item(0).getFirstChild().getNodeValue()));
			}

			NodeList nodelist12 = element
					.getElementsByTagName("Cuerpo_Codigo");
			if (nodelist12.item(0).hasChildNodes()) {
				df.setCodCuerpo((nodelist12.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist13 = element
					.getElementsByTagName("Cuerpo_Descripcion");
			if (nodelist13.item(0).hasChildNodes()) {
				df.setDesCuerpo((nodelist13.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist14 = element
					.getElementsByTagName("Especialidad_Codigo");
			if (nodelist14.item(0).hasChildNodes()) {
				df.setCodEspecialidad((nodelist14.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist15 = element
					.getElementsByTagName("Especialidad_Descripcion");
			if (nodelist15.item(0).hasChildNodes()) {
				df.setDesEspecialidad((nodelist15.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist16 = element.getElementsByTagName("Opcion_Codigo");
			if (nodelist16.item(0).hasChildNodes()) {
				df.setCodOpcion((nodelist16.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist17 = element
					.getElementsByTagName("Opcion_Descripcion");
			if (nodelist17.item(0).hasChildNodes()) {
				df.setDesOpcion((nodelist17.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist18 = element
					.getElementsByTagName("Colectivo_Codigo");
			if (nodelist18.item(0).hasChildNodes()) {
				df.setCodColectivo((nodelist18.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist19 = element
					.getElementsByTagName("Colectivo_Descripcion");
			if (nodelist19.item(0).hasChildNodes()) {
				df.setDesColectivo((nodelist19.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist20 = element
					.getElementsByTagName("Regimen_Juridico_Codigo");
			if (nodelist20.item(0).hasChildNodes()) {
				df.setCodRegJuridico((nodelist20.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist21 = element
					.getElementsByTagName("Regimen_Juridico_Descripcion");
			if (nodelist21.item(0).hasChildNodes()) {
				df.setDesRegJuridico((nodelist21.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist22 = element
					.getElementsByTagName("Categoria_Personal_Codigo");
			if (nodelist22.item(0).hasChildNodes()) {
				df.setCodCategoria((nodelist22.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist23 = element
					.getElementsByTagName("Categoria_Personal_Descripcion");
			if (nodelist23.item(0).hasChildNodes()) {
				df.setDesCategoria((nodelist23.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist24 = element
					.getElementsByTagName("Puesto_Trabajo_Codigo");
			if (nodelist24.item(0).hasChildNodes()) {
				df.setCodPuestoTrabajo((nodelist24.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist25 = element
					.getElementsByTagName("Puesto_Trabajo_Descripcion");
			if (nodelist25.item(0).hasChildNodes()) {
				df.setDesPuestoTrabajo((nodelist25.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist26 = element
					.getElementsByTagName("Nivel_Puesto_Trabajo");
			if (nodelist26.item(0).hasChildNodes()) {
				df.setNivelPuestoTrabajo((nodelist26.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist27 = element.getElementsByTagName("Centro_Codigo");
			if (nodelist27.item(0).hasChildNodes()) {
				df.setCodCentro((nodelist27.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist28 = element
					.getElementsByTagName("Centro_Descripcion");
			if (nodelist28.item(0).hasChildNodes()) {
				df.setDesCentro((nodelist28.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist29 = element
					.getElementsByTagName("Centro_Directivo_Codigo");
			if (nodelist29.item(0).hasChildNodes()) {
				df.setCodCentroDirectivo((nodelist29.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist30 = element
					.getElementsByTagName("Centro_Directivo_Descripcion");
			if (nodelist30.item(0).hasChildNodes()) {
				df.setDesCentroDirectivo((nodelist30.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist31 = element
					.getElementsByTagName("Organismo_Autonomo_Codigo");
			if (nodelist31.item(0).hasChildNodes()) {
				df.setCodOrganismoAutonomo((nodelist31.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist32 = element
					.getElementsByTagName("Organismo_Autonomo_Descripcion");
			if (nodelist32.item(0).hasChildNodes()) {
				df.setDesOrganismoAutonomo((nodelist32.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist33 = element
					.getElementsByTagName("Consejeria_Codigo");
			if (nodelist33.item(0).hasChildNodes()) {
				df.setCodConsejeria((nodelist33.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist34 = element
					.getElementsByTagName("Consejeria_Descripcion");
			if (nodelist34.item(0).hasChildNodes()) {
				df.setDesConsejeria((nodelist34.item(0).getFirstChild()
						.getNodeValue()));
			}

			NodeList nodelist35 = element.getElementsByTagName("Provincia");
			if (nodelist35.item(0).hasChildNodes()) {
				df.setProvincia((nodelist35.item(0).getFirstChild()
						.getNodeValue()));
			}

		} catch (SAXException e) {
			logger.error("Error al parsear el XML de respuesta", e);
			df.setError("Error al parsear el XML de respuesta");
		} catch (IOException e) {
			logger.error("Error I/O en SirhusService", e);
		}

	}
	/**
	 * Genera y prepara el XML para ser enviado a @ries (Sirhus)
	 */
	private String generaXML(String dni) {

		DocumentBuilder builder = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document document = builder.newDocument();
		// Builds a document of the form <empleado><dni>12345678</dni></empleado>.
		Element root = document.createElement("empleado");
		document.appendChild(root);
		Node user = root.appendChild(document.createElement("dni"));
		user.appendChild(document.createTextNode(dni));

		OutputFormat format = new OutputFormat(document);
		StringWriter strOut = new StringWriter();

		// This encoding must match the ISO-8859-15 charset encriptarXML uses to turn the text into
		// bytes.
		format.setEncoding("ISO-8859-15");
		format.setIndenting(true);

		XMLSerializer xmlSerial = new XMLSerializer(strOut, format);

		try {
			xmlSerial.serialize(document.getDocumentElement());
		} catch (IOException e1) {
			logger.error("Error I/O en al preparaci\ufffdn del XML de Sirhus", e1);
		}

		logger.debug("XML DE FUNCIONARIOS:\n" + strOut.toString());
		return strOut.toString();
	}

	/**
	 *Envia el XML por POST a Sirhus; null si falla la comunicacion
	 */
	private String enviarRegistroXML(String XMLCrypt, String urlAcceso,
			String origen) {

		
		URLConnection urlConn = null;
		StringBuffer sb = new StringBuffer();

		// These are process-wide JVM properties. The default SSL context reads them only when it
		// is first created, so they take effect only if set before the first HTTPS connection in
		// the process. A missing property makes System.setProperty throw NullPointerException.
		System.setProperty("javax.net.ssl.trustStore", Configuration.getInstance().getProperty("sirhus.trustkeystore"));
		    System.setProperty("javax.net.ssl.trustStorePassword", Configuration.getInstance().getProperty("sirhus.trustkeystorepassword"));
		
		try {

			// origen is added without URL encoding, so it must hold only characters valid in a
			// form value. The ciphertext must be encoded because MIME Base64 contains "+", "/",
			// "=" and CRLF line breaks, and a "+" would otherwise be read as a space.
			String datos = "origen=" + origen;
			datos += "&xml=" + URLEncoder.encode(XMLCrypt, "UTF-8");
			URL url = new URL(urlAcceso);
			urlConn = url.openConnection();
			
			

			// setDoOutput(true) makes an HTTP connection send the request body as a POST.
			urlConn.setDoOutput(true);
			urlConn.setDoInput(true);
			urlConn.setUseCaches(false);

			OutputStreamWriter wr = new OutputStreamWriter(urlConn
					.getOutputStream());

			try {
				wr.write(datos);
				wr.flush();
			} finally {
				wr.close();
			}
		} catch (MalformedURLException e3) {
			logger.error("Error de formarto de la url "+urlAcceso,e3);
			return null;
		} catch (IOException e3) {
			logger.error("Error de conexion",e3);
			return null;
		}
		
		try {
			// Reading the response is what completes the exchange. For an HTTP connection, an
			// error status makes getInputStream throw IOException, which ends here as null.
			DataInputStream din = new DataInputStream(urlConn.getInputStream());
			BufferedReader d = new BufferedReader(new InputStreamReader(din));

			try {
				String line = null;
				// readLine drops the line terminators, so a reply of "ABC\r\nDEF" becomes
				// "ABC\nDEF\n". This is harmless for the Base64 payload, because the MIME decoder
				// ignores line separators.
				while ((line = d.readLine()) != null) {
					sb.append(line + "\n");
				}
			} catch (Exception ex) {
				logger.error("Error inesperado al leer la respuesta de @ries",ex);
				return null;
			} finally {
				// Errors while closing are ignored because the whole response has already been
				// read into sb.
				try {
					d.close();
					din.close();
				} catch (Exception ex) {
				}
			}
		} catch (IOException e4) {
			logger.error("Error al leer el XML",e4);
			return null;
		}


		return sb.toString();
	}
	
	/**
	 * Encripta el XMl con la clave del properties
	 */
	private String encriptarXML(String xml) {
		// Returns null if any cipher step fails, for example when the configured key gives fewer
		// than 24 bytes, the length DESedeKeySpec requires. Only the first 24 bytes of a longer
		// key are used.
		String datosEncriptados = null;

		String clave = Configuration.getInstance().getProperty("sirhus.clave");
		byte[] TRIPLEDESKEY = clave.getBytes();

		String vector = "WSERWEPA";
		// The IV must be exactly 8 bytes, the DESede block size, and must be the same one
		// desencriptarXML uses.
		byte[] iv = vector.getBytes();

		AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);

		try {
			DESedeKeySpec deskeySpec = new DESedeKeySpec(TRIPLEDESKEY);
			SecretKeyFactory kf = SecretKeyFactory.getInstance("DESede");
			SecretKey k = kf.generateSecret(deskeySpec);

			// PKCS5 padding always adds 1 to 8 bytes to reach a multiple of 8: 30 bytes of XML
			// become 32, and 32 become 40.
			Cipher ecipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			ecipher.init(Cipher.ENCRYPT_MODE, k, paramSpec);

			byte[] datosarray = xml.getBytes("ISO-8859-15");
			byte[] enc = ecipher.doFinal(datosarray);
			// The MIME encoder emits lines of at most 76 characters separated by CRLF. A 40-byte
			// ciphertext becomes 4 * ceil(40 / 3) = 56 characters on one line.
			datosEncriptados = Base64.getMimeEncoder().encodeToString(enc);

		} catch (Exception e) {
			logger.error("Error el encriptar los datos",e);
		}
		return datosEncriptados;
	}
	
	/**
	 * Desencripta el xml de respuesta de Sirhus
	 */
	private String desencriptarXML(String xml) {
		// Returns null on any failure, such as invalid Base64, a wrong key or bad padding, which
		// getDatosFuncionarioSirhus reports as no response.
		String datosDesencriptados = null;

		String clave = Configuration.getInstance().getProperty("sirhus.clave");
		byte[] TRIPLEDESKEY = clave.getBytes();

		String vector = "WSERWEPA";
		byte[] iv = vector.getBytes();

		AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);

		try {

			DESedeKeySpec deskeySpec2 = new DESedeKeySpec(TRIPLEDESKEY);

			SecretKeyFactory kf2 = SecretKeyFactory.getInstance("DESede");
			SecretKey k2 = kf2.generateSecret(deskeySpec2);

			Cipher dcipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			dcipher.init(Cipher.DECRYPT_MODE, k2, paramSpec);

			byte[] dec = Base64.getMimeDecoder().decode(xml);
			byte[] datosarray = dcipher.doFinal(dec);
			// Decodes with ISO-8859-15, the charset parserXML uses to turn the text back into
			// bytes.
			datosDesencriptados = new String(datosarray, "ISO-8859-15");

		} catch (Exception e) {
			logger.error("Error al desemcriptar los datos de respuesta de Sirhus",e);
		}

		return datosDesencriptados;
	}

}
