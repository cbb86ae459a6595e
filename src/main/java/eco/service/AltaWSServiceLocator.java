package eco.service;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Axis locator that creates SOAP stubs for the AltaWS port, at the address configured in eco.urlAltaWS.
 */
public class AltaWSServiceLocator extends org.apache.axis.client.Service implements AltaWSService {

    public AltaWSServiceLocator() {
    }

    // Use to get a proxy class for AltaWS
    private java.lang.String AltaWS_address = Configuration.getInstance().getProperty("eco.urlAltaWS");

    public java.lang.String getAltaWSAddress() {
        return AltaWS_address;
    }

    public AltaWS getAltaWS() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed configured address surfaces here as ServiceException, on first use, not
            // when the locator is built.
            endpoint = new java.net.URL(AltaWS_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getAltaWS(endpoint);
    }

    public AltaWS getAltaWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // Each call builds a new stub bound to this locator. Nothing is cached between calls.
        return new AltaWSSoapBindingStub(portAddress, this);
    }
}
