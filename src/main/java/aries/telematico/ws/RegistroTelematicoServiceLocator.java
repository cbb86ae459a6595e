/*
 * The no-argument getter parses the stored address and delegates to the URL overload, which builds
 * a new stub each time.
 */
package aries.telematico.ws;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Axis locator that creates SOAP stubs for the RegistroTelematicoSOAP port; its default address is
 * the configured aries.telematico.endpoint.
 */
public class RegistroTelematicoServiceLocator extends org.apache.axis.client.Service implements RegistroTelematicoService {

    public RegistroTelematicoServiceLocator() {
    }

    /**
     * Read once, when the locator is built; later configuration changes do not reach an existing
     * locator.
     */
    private java.lang.String RegistroTelematicoSOAP_address = Configuration.getInstance().getProperty("aries.telematico.endpoint");

    public java.lang.String getRegistroTelematicoSOAPAddress() {
        return RegistroTelematicoSOAP_address;
    }

    public RegistroTelematico getRegistroTelematicoSOAP() throws javax.xml.rpc.ServiceException {
        try {
            // Parsing happens on each call, so a bad configured value only fails when a stub is
            // requested.
            return getRegistroTelematicoSOAP(new java.net.URL(RegistroTelematicoSOAP_address));
        }
        catch (java.net.MalformedURLException e) {
            // Rethrown as the JAX-RPC checked exception the method declares.
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    public RegistroTelematico getRegistroTelematicoSOAP(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return new RegistroTelematicoSoapBindingStub(portAddress, this);
    }
}
