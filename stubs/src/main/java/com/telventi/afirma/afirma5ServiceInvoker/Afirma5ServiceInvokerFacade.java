/*
 * Sustituto del invocador de servicios de @firma v5: envia por SOAP el XML de la peticion a la
 * operacion (metodo) del servicio, en la direccion que securityConfiguration.properties da al
 * contexto de la aplicacion (<contexto>.url), y devuelve el XML de la respuesta.
 */
package com.telventi.afirma.afirma5ServiceInvoker;

import java.util.Properties;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class Afirma5ServiceInvokerFacade {

	private static final Afirma5ServiceInvokerFacade instancia = new Afirma5ServiceInvokerFacade();

	private static final Properties conf = new Properties();

	static {
		try {
			conf.load(Afirma5ServiceInvokerFacade.class.getResourceAsStream("/securityConfiguration.properties"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static Afirma5ServiceInvokerFacade getInstance() {
		return instancia;
	}

	public String invokeService(String xml, String servicio, String metodo, String contexto) throws Exception {
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(conf.getProperty(contexto + ".url"));
		call.setOperationName(new QName("", metodo));
		return (String) call.invoke(new Object[] { xml });
	}
}
