/*
 * Sends the request through LlamadaAxis, which registers the bean types of this stub's interfaces,
 * invokes the operation by name in RPC/encoded style and converts a non-null reply to
 * PeticionType.
 */
package es.pelvovio.cultura.ae.negocio.scsp.cliente;

import es.gallania.bus.PeticionType.PeticionType;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

/**
 * Stub Axis del puerto solicitudSincronaCDISoap: una llamada RPC/encoded por operacion.
 */
public class SolicitudSincronaCDISoapStub extends org.apache.axis.client.Stub implements SolicitudSincronaCDISoap {

    /**
     * Keeps the address and the service that are later used to create and target each call.
     */
    public SolicitudSincronaCDISoapStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    public PeticionType clientRequestwithReturn(PeticionType peticion) throws java.rmi.RemoteException {
        return (PeticionType) LlamadaAxis.invocar(this, "clientRequestwithReturn", PeticionType.class, new Object[] { peticion });
    }
}
