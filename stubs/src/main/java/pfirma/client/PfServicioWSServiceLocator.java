/*
 * Sustituto del localizador de la biblioteca cliente de Port@firmas: da un cliente que hace las
 * llamadas SOAP (Axis, RPC/encoded) a la direccion que se le pasa.
 */
package pfirma.client;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class PfServicioWSServiceLocator {

	public PfServicioWS getPfServicioWS(URL direccion) throws ServiceException {
		return (PfServicioWS) stubs.ClienteSoap.crear(PfServicioWS.class, direccion);
	}
}
