/*
 * Each request goes through LlamadaAxis, which creates a fresh Axis Call from this stub's
 * endpoint, timeout and credentials and invokes the operation by its name.
 */
package es.pelvovio.cultura.ae.negocio.scsp.cliente;

import es.gallania.bus.PeticionType.PeticionType;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

/**
 * Stub Axis del puerto solicitudSincronaDatosResidenciaSoap: una llamada RPC/encoded por operacion.
 */
public class SolicitudSincronaDatosResidenciaSoapStub extends org.apache.axis.client.Stub implements SolicitudSincronaDatosResidenciaSoap {

    public SolicitudSincronaDatosResidenciaSoapStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    public PeticionType clientRequestwithReturn(PeticionType peticion) throws java.rmi.RemoteException {
        // A null reply is returned as null; any other reply is converted to PeticionType before
        // the cast.
        return (PeticionType) LlamadaAxis.invocar(this, "clientRequestwithReturn", PeticionType.class, new Object[] { peticion });
    }
}
