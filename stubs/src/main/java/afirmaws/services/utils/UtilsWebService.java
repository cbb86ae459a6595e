/*
 * Sustituto de la biblioteca cliente de los servicios web nativos de @firma (afirmaws): compone las
 * peticiones XML, las envia por SOAP (una cadena de entrada y otra de salida, en la operacion que
 * lleva el nombre del servicio) a la direccion urlServiciosNativos de afirma.properties, y lee los
 * elementos de las respuestas XML.
 */
package afirmaws.services.utils;

import java.io.StringReader;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class UtilsWebService {

	private static final Properties conf = new Properties();

	static {
		try {
			conf.load(UtilsWebService.class.getResourceAsStream("/afirma.properties"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getIdAplicacion() {
		return conf.getProperty("idAplicacion");
	}

	public static Document prepareTwoPhasesUserSignatureF2Request(String idAplicacion, String firma, String certificado, String formato,
			String a, String b, String c, String algoritmoHash) {
		return peticion(new String[] { "idAplicacion", idAplicacion, "firmaElectronica", firma, "certificadoFirmante", certificado,
				"formatoFirma", formato, "algoritmoHash", algoritmoHash });
	}

	public static Document prepareCertificateValidationRequest(String idAplicacion, String certificado, int modoValidacion, boolean obtenerInfo) {
		return peticion(new String[] { "idAplicacion", idAplicacion, "certificado", certificado, "modoValidacion", String.valueOf(modoValidacion),
				"obtenerInfo", String.valueOf(obtenerInfo) });
	}

	public static Document prepareCustodyDocumentRequest(String idAplicacion, String nombre, String tipo, String documento) {
		return peticion(new String[] { "idAplicacion", idAplicacion, "nombreDocumento", nombre, "tipoDocumento", tipo, "documento", documento });
	}

	public static Document prepareServerSignatureRequest(String idAplicacion, String idDocumento, String firmante, String hash, String formato) {
		return peticion(new String[] { "idAplicacion", idAplicacion, "idDocumento", idDocumento, "firmante", firmante, "algoritmoHash", hash,
				"formatoFirma", formato });
	}

	public static Document prepareGetTransactionsRequest(String idAplicacion) {
		return peticion(new String[] { "idAplicacion", idAplicacion });
	}

	public static Document prepareGetESignatureRequest(String idAplicacion, String idTransaccion) {
		return peticion(new String[] { "idAplicacion", idAplicacion, "idTransaccion", idTransaccion });
	}

	public static Document prepareGetSignaturesBlockRequest(String idAplicacion, String idTransaccionBloques) {
		return peticion(new String[] { "idAplicacion", idAplicacion, "idTransaccionBloque", idTransaccionBloques });
	}

	/** Envia la peticion al servicio nativo y devuelve el XML de su respuesta */
	public static String launchRequest(String servicio, Document peticion) throws Exception {
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(conf.getProperty("urlServiciosNativos"));
		call.setOperationName(new QName("", servicio));
		return (String) call.invoke(new Object[] { XMLUtils.DocumentToString(peticion) });
	}

	/** Texto del primer elemento con ese nombre, o null si no lo hay (o no hay XML) */
	public static String getInfoFromDocumentNode(String xml, String etiqueta) {
		NodeList nodos = getXMLChildsNodeFromDocumentNode(xml, etiqueta);
		return nodos == null || nodos.getLength() == 0 ? null : nodos.item(0).getTextContent();
	}

	/** Elementos con ese nombre en el XML */
	public static NodeList getXMLChildsNodeFromDocumentNode(String xml, String etiqueta) {
		try {
			return xml == null ? null : XMLUtils.newDocument(new InputSource(new StringReader(xml))).getElementsByTagName(etiqueta);
		} catch (Exception e) {
			return null;
		}
	}

	/** Peticion con un elemento por parametro (nombre, valor, nombre, valor...) */
	private static Document peticion(String[] parametros) {
		try {
			Document d = XMLUtils.newDocument();
			Element raiz = (Element) d.appendChild(d.createElement("parametros"));
			for (int i = 0; i < parametros.length; i += 2) {
				if (parametros[i + 1] != null) {
					raiz.appendChild(d.createElement(parametros[i])).appendChild(d.createTextNode(parametros[i + 1]));
				}
			}
			return d;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
