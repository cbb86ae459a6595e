/*
 * Client for the three update calls: each sends the BusObject first, the int counters boxed as
 * Integer, and the record array last, through LlamadaAxis.invocar with void.class, discarding any
 * result.
 */
package eco.trewa.ws.cliente;

import eco.trewa.ws.tpo.BusObject;
import eco.trewa.ws.tpo.RegistroCodificadora;
import eco.trewa.ws.tpo.RegistroNormativa;
import eco.trewa.ws.tpo.RegistroOrganismo;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

/**
 * SOAP stub of the TrServicioModeloComunWS port: each operation is one RPC/encoded Axis call.
 */
public class TrServicioModeloComunWSSoapBindingStub extends org.apache.axis.client.Stub implements TrServicioModeloComunWS {

	/**
	 * Stores the URL and service passed by the locator in the inherited fields.
	 */
	public TrServicioModeloComunWSSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public void actualizarCodificadoras(BusObject bus, int tipoCodificadora, int registrosTotales, int paginaActual, RegistroCodificadora[] lista) throws java.rmi.RemoteException {
		// Order after bus is tipoCodificadora, registrosTotales, paginaActual, then the list;
		// swapping two ints would still compile, so keep this order.
		LlamadaAxis.invocar(this, "actualizarCodificadoras", void.class, new Object[] { bus, new Integer(tipoCodificadora), new Integer(registrosTotales), new Integer(paginaActual), lista });
	}

	public void actualizarNormativas(BusObject bus, int registrosTotales, int paginaActual, RegistroNormativa[] lista) throws java.rmi.RemoteException {
		// Same layout as actualizarOrganismos: total, page, then the records.
		LlamadaAxis.invocar(this, "actualizarNormativas", void.class, new Object[] { bus, new Integer(registrosTotales), new Integer(paginaActual), lista });
	}

	public void actualizarOrganismos(BusObject bus, int registrosTotales, int paginaActual, RegistroOrganismo[] lista) throws java.rmi.RemoteException {
		LlamadaAxis.invocar(this, "actualizarOrganismos", void.class, new Object[] { bus, new Integer(registrosTotales), new Integer(paginaActual), lista });
	}
}
