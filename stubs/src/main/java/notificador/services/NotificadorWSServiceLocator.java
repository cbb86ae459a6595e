/*
 * Sustituto del localizador del cliente de Notific@ (biblioteca de fuera): da un cliente SOAP del
 * puerto NotificadorWS en la direccion indicada.
 */
package notificador.services;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class NotificadorWSServiceLocator {

	public NotificadorWS getNotificadorWS(URL direccion) throws ServiceException {
		return (NotificadorWS) stubs.ClienteSoap.crear(NotificadorWS.class, direccion);
	}
}
