/*
 * JAX-RPC service that reports the CDI SOAP endpoint address and returns its port, either at that
 * address or at a caller-given URL.
 */
package es.pelvovio.cultura.ae.negocio.scsp.cliente;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SolicitudSincronaCDI extends Service {
    public String getsolicitudSincronaCDISoapAddress();

    public SolicitudSincronaCDISoap getsolicitudSincronaCDISoap() throws ServiceException;

    public SolicitudSincronaCDISoap getsolicitudSincronaCDISoap(URL portAddress) throws ServiceException;
}
