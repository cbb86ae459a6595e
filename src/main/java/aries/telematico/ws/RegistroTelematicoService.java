/*
 * Declares how a caller obtains the registration port, either at the default address or bound to a
 * given URL, and how to read that address.
 */
package aries.telematico.ws;

public interface RegistroTelematicoService extends javax.xml.rpc.Service {
    public java.lang.String getRegistroTelematicoSOAPAddress();
    
    public aries.telematico.ws.RegistroTelematico getRegistroTelematicoSOAP() throws javax.xml.rpc.ServiceException;
    
    public aries.telematico.ws.RegistroTelematico getRegistroTelematicoSOAP(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
