/*
 * Declares the JAX-RPC service for TrServicioModeloComunWS ports, offering its address and ports
 * without arguments or for a supplied URL.
 */
package eco.trewa.ws.cliente;

public interface TrServicioModeloComunWSService extends javax.xml.rpc.Service {
    public java.lang.String getTrServicioModeloComunWSAddress();

    public eco.trewa.ws.cliente.TrServicioModeloComunWS getTrServicioModeloComunWS() throws javax.xml.rpc.ServiceException;

    public eco.trewa.ws.cliente.TrServicioModeloComunWS getTrServicioModeloComunWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
