/*
 * JAX-RPC service for residence-data requests: it reports its SOAP endpoint address and returns
 * the port, bound either to that address or to a URL the caller passes.
 */
package es.pelvovio.cultura.ae.negocio.scsp.cliente;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SolicitudSincronaDatosResidencia extends Service {
    public String getsolicitudSincronaDatosResidenciaSoapAddress();

    public SolicitudSincronaDatosResidenciaSoap getsolicitudSincronaDatosResidenciaSoap() throws ServiceException;

    public SolicitudSincronaDatosResidenciaSoap getsolicitudSincronaDatosResidenciaSoap(URL portAddress) throws ServiceException;
}
