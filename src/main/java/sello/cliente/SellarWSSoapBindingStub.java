/*
 * Client stub for the SellarWS port. Each of its three operations hands LlamadaAxis.invocar this
 * stub, the operation name, the expected return class and the arguments, then casts the result to
 * that class. The constructor only stores the endpoint and the owning service in the inherited
 * Stub fields.
 */
package sello.cliente;

import es.pelvovio.cultura.ae.util.LlamadaAxis;

import sello.domain.DecoradorDTO;
import sello.domain.DocumentoDTO;

/**
 * Axis stub of the SellarWS port: each operation is one RPC/encoded call.
 */
public class SellarWSSoapBindingStub extends org.apache.axis.client.Stub implements SellarWS {

    public SellarWSSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    public byte[] getDocumentoSellado(DocumentoDTO doc, DecoradorDTO[] decoradores) throws java.rmi.RemoteException {
        // The cast matches the class passed as the third argument, so the two must be changed
        // together.
        return (byte[]) LlamadaAxis.invocar(this, "getDocumentoSellado", byte[].class, new Object[] { doc, decoradores });
    }

    public String[] getParametrosSello(String nombre) throws java.rmi.RemoteException {
        return (String[]) LlamadaAxis.invocar(this, "getParametrosSello", String[].class, new Object[] { nombre });
    }

    public String[] getSellos() throws java.rmi.RemoteException {
        // getSellos takes no arguments, so null is passed where the other operations pass an
        // argument array.
        return (String[]) LlamadaAxis.invocar(this, "getSellos", String[].class, null);
    }
}
