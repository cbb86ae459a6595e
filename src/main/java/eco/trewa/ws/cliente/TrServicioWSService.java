/*
 * Declares the JAX-RPC service supplying TrServicioWS ports, with its address and lookups without
 * arguments or for a given URL.
 */
package eco.trewa.ws.cliente;

public interface TrServicioWSService extends javax.xml.rpc.Service {
    public java.lang.String getTrServicioWSAddress();

    public eco.trewa.ws.cliente.TrServicioWS getTrServicioWS() throws javax.xml.rpc.ServiceException;

    public eco.trewa.ws.cliente.TrServicioWS getTrServicioWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
