/*
 * JAX-RPC service contract that yields SellarWS stubs, either at its own address or at a given
 * URL.
 */
package sello.cliente;

public interface SellarWSService extends javax.xml.rpc.Service {
    public java.lang.String getSellarWSAddress();

    public sello.cliente.SellarWS getSellarWS() throws javax.xml.rpc.ServiceException;

    public sello.cliente.SellarWS getSellarWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
