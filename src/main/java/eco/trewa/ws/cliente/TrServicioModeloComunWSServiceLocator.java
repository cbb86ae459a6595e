/*
 * Hands out stubs for the common-model port: the address string is read at construction, and each
 * getter call parses it and builds a new stub.
 */
package eco.trewa.ws.cliente;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Axis locator that creates SOAP stubs for the TrServicioModeloComunWS port, at the address configured in eco.urlTrServicioModeloComunWS.
 */
public class TrServicioModeloComunWSServiceLocator extends org.apache.axis.client.Service implements TrServicioModeloComunWSService {

    public TrServicioModeloComunWSServiceLocator() {
    }

    // Use to get a proxy class for TrServicioModeloComunWS
    private java.lang.String TrServicioModeloComunWS_address = Configuration.getInstance().getProperty("eco.urlTrServicioModeloComunWS");

    public java.lang.String getTrServicioModeloComunWSAddress() {
        return TrServicioModeloComunWS_address;
    }

    public TrServicioModeloComunWS getTrServicioModeloComunWS() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // Parsing happens here rather than in the constructor, so an invalid configured value
            // only fails when a stub is requested.
            endpoint = new java.net.URL(TrServicioModeloComunWS_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getTrServicioModeloComunWS(endpoint);
    }

    public TrServicioModeloComunWS getTrServicioModeloComunWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // Creates a new stub per call, with this locator as its service; none is cached.
        return new TrServicioModeloComunWSSoapBindingStub(portAddress, this);
    }
}
