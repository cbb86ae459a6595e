package eco.service;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Axis locator that creates SOAP stubs for the LoginWS port, at the address configured in eco.urlLoginWS.
 */
public class LoginWSServiceLocator extends org.apache.axis.client.Service implements LoginWSService {

    public LoginWSServiceLocator() {
    }

    // Use to get a proxy class for LoginWS
    private java.lang.String LoginWS_address = Configuration.getInstance().getProperty("eco.urlLoginWS");

    public java.lang.String getLoginWSAddress() {
        return LoginWS_address;
    }

    public LoginWS getLoginWS() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed configured address surfaces here as ServiceException, on first use, not
            // when the locator is built.
            endpoint = new java.net.URL(LoginWS_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getLoginWS(endpoint);
    }

    public LoginWS getLoginWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // Each call builds a new stub bound to this locator. Nothing is cached between calls.
        return new LoginWSSoapBindingStub(portAddress, this);
    }
}
