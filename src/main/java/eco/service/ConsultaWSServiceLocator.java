package eco.service;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Axis locator that creates SOAP stubs for the ConsultaWS port, at the address configured in eco.urlConsultaWS.
 */
public class ConsultaWSServiceLocator extends org.apache.axis.client.Service implements ConsultaWSService {

    public ConsultaWSServiceLocator() {
    }

    // Use to get a proxy class for ConsultaWS
    private java.lang.String ConsultaWS_address = Configuration.getInstance().getProperty("eco.urlConsultaWS");

    public java.lang.String getConsultaWSAddress() {
        return ConsultaWS_address;
    }

    public ConsultaWS getConsultaWS() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed configured address surfaces here as ServiceException, on first use, not
            // when the locator is built.
            endpoint = new java.net.URL(ConsultaWS_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getConsultaWS(endpoint);
    }

    public ConsultaWS getConsultaWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // Each call builds a new stub bound to this locator. Nothing is cached between calls.
        return new ConsultaWSSoapBindingStub(portAddress, this);
    }
}
