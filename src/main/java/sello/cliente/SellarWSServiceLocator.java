/*
 * Builds SOAP stubs for the SellarWS port on top of an Axis Service. The no-argument getSellarWS
 * turns the configured address held in SellarWS_address into a URL. It then delegates to the URL
 * overload, which creates a new stub bound to that address and to this locator.
 */
package sello.cliente;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Axis locator that creates SOAP stubs for the SellarWS port; its default address is the one in
 * sello.urlSellado.
 */
public class SellarWSServiceLocator extends org.apache.axis.client.Service implements SellarWSService {

    public SellarWSServiceLocator() {
    }

    /**
     * Read from the Configuration singleton when the field initialiser runs, once per locator, so
     * later changes to sello.urlSellado do not reach an existing instance.
     */
    private java.lang.String SellarWS_address = Configuration.getInstance().getProperty("sello.urlSellado");

    public java.lang.String getSellarWSAddress() {
        return SellarWS_address;
    }

    public SellarWS getSellarWS() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(SellarWS_address);
        }
        catch (java.net.MalformedURLException e) {
            // A malformed address surfaces as a ServiceException wrapping the
            // MalformedURLException, so callers handle the one checked type both overloads
            // declare.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getSellarWS(endpoint);
    }

    public SellarWS getSellarWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // A new stub is made on every call; the locator keeps no reference to it.
        SellarWSSoapBindingStub _stub = new SellarWSSoapBindingStub(portAddress, this);
        _stub.setPortName("SellarWS");
        return _stub;
    }
}
