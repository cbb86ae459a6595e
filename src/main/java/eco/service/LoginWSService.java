/*
 * Declares the JAX-RPC service that yields LoginWS ports, without arguments or at a given URL,
 * plus its address.
 */
package eco.service;

public interface LoginWSService extends javax.xml.rpc.Service {
    public java.lang.String getLoginWSAddress();

    public eco.service.LoginWS getLoginWS() throws javax.xml.rpc.ServiceException;

    public eco.service.LoginWS getLoginWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
