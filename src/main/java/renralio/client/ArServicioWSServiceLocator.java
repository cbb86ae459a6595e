/*
 * Reads the address once, when the locator is built, and hands each caller a new stub bound to
 * that address or to a URL the caller supplies.
 */
package renralio.client;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Axis locator that creates SOAP stubs for the ArServicioWS port; its default address is the one in
 * renralio.urlRenralioWS.
 */
public class ArServicioWSServiceLocator extends org.apache.axis.client.Service implements ArServicioWSService {

    public ArServicioWSServiceLocator() {
    }

    /**
     * Set by a field initialiser when the locator is constructed and never reassigned, so later
     * configuration changes are not seen by this instance.
     */
    private java.lang.String ArServicioWS_address = Configuration.getInstance().getProperty("renralio.urlRenralioWS");

    public java.lang.String getArServicioWSAddress() {
        return ArServicioWS_address;
    }

    public ArServicioWS getArServicioWS() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address makes the URL constructor fail, and that failure reaches the
            // caller as a ServiceException.
            endpoint = new java.net.URL(ArServicioWS_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getArServicioWS(endpoint);
    }

    public ArServicioWS getArServicioWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // Each call makes a new stub, so a timeout or credentials set on one stub do not carry
        // over to another.
        ArServicioWSSoapBindingStub _stub = new ArServicioWSSoapBindingStub(portAddress, this);
        _stub.setPortName("ArServicioWS");
        return _stub;
    }
}
