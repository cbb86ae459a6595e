/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: localizador del puerto,
 * que da un cliente de llamadas Axis a la direccion indicada.
 */
package aries.intranet.ws;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class AriesRIServiceLocator {

	public AriesRI getariesRIPort(URL direccion) throws ServiceException {
		return (AriesRI) stubs.ClienteSoap.crear(AriesRI.class, direccion);
	}
}
