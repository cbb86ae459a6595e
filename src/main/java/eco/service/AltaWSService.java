/*
 * Declares the JAX-RPC service for AltaWS: its address, and a port obtained either without
 * arguments or for a given URL.
 */
package eco.service;

public interface AltaWSService extends javax.xml.rpc.Service {
    public java.lang.String getAltaWSAddress();

    public eco.service.AltaWS getAltaWS() throws javax.xml.rpc.ServiceException;

    public eco.service.AltaWS getAltaWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
