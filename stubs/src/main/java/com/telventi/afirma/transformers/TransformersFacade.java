/*
 * Sustituto de los transformadores XML de @firma v5: compone el XML de entrada de un servicio a
 * partir de sus parametros ("ruta/elemento#text" -> valor) y lee los elementos simples de una
 * respuesta (nombre -> texto).
 */
package com.telventi.afirma.transformers;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TransformersFacade {

	private static final TransformersFacade instancia = new TransformersFacade();

	public static TransformersFacade getInstance() {
		return instancia;
	}

	public String generateXml(Map parametros, String servicio, String tipo, String version) throws Exception {
		Document d = XMLUtils.newDocument();
		Element raiz = (Element) d.appendChild(d.createElement(servicio));
		for (Iterator it = parametros.entrySet().iterator(); it.hasNext();) {
			Map.Entry parametro = (Map.Entry) it.next();
			String ruta = (String) parametro.getKey();
			Node nodo = raiz;
			String[] partes = ruta.substring(0, ruta.indexOf('#')).split("/");
			for (int i = 0; i < partes.length; i++) {
				Node hijo = nodo.getFirstChild();
				while (hijo != null && !hijo.getNodeName().equals(partes[i])) {
					hijo = hijo.getNextSibling();
				}
				nodo = hijo != null ? hijo : nodo.appendChild(d.createElement(partes[i]));
			}
			nodo.appendChild(d.createTextNode(parametro.getValue().toString()));
		}
		return XMLUtils.DocumentToString(d);
	}

	public Map parseResponse(String xml, String servicio, String version) throws Exception {
		Map respuesta = new Hashtable();
		NodeList elementos = XMLUtils.newDocument(new InputSource(new StringReader(xml))).getElementsByTagName("*");
		for (int i = 0; i < elementos.getLength(); i++) {
			Element e = (Element) elementos.item(i);
			if (e.getElementsByTagName("*").getLength() == 0) {
				respuesta.put(e.getTagName(), e.getTextContent());
			}
		}
		return respuesta;
	}
}
