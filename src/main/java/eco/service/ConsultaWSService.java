/*
 * Declares the JAX-RPC service giving ConsultaWS ports, without arguments or at a given URL, plus
 * its address.
 */
package eco.service;

public interface ConsultaWSService extends javax.xml.rpc.Service {
    public java.lang.String getConsultaWSAddress();

    public eco.service.ConsultaWS getConsultaWS() throws javax.xml.rpc.ServiceException;

    public eco.service.ConsultaWS getConsultaWS(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
