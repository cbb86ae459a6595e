package eco.trewa.ws.cliente;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Axis locator that creates SOAP stubs for the TrServicioWS port, at the address configured in eco.urlTrServicioWS.
 */
public class TrServicioWSServiceLocator extends org.apache.axis.client.Service implements TrServicioWSService {

    public TrServicioWSServiceLocator() {
    }

    // Use to get a proxy class for TrServicioWS
    private java.lang.String TrServicioWS_address = Configuration.getInstance().getProperty("eco.urlTrServicioWS");

    public java.lang.String getTrServicioWSAddress() {
        return TrServicioWS_address;
    }

    public TrServicioWS getTrServicioWS() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed configured address surfaces here as ServiceException, on first use, not
            // when the locator is built.
            endpoint = new java.net.URL(TrServicioWS_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getTrServicioWS(endpoint);
    }

    public TrServicioWS getTrServicioWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // Each call builds a new stub bound to this locator. Nothing is cached between calls.
        return new TrServicioWSSoapBindingStub(portAddress, this);
    }
}
