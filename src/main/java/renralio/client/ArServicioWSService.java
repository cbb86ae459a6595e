/*
 * Declares how to obtain the ArServicioWS port, at its default address or at a given URL, and how
 * to read that address.
 */
package renralio.client;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ArServicioWSService extends Service {
    public String getArServicioWSAddress();
    
    public ArServicioWS getArServicioWS() throws ServiceException;
    
    public ArServicioWS getArServicioWS(URL portAddress) throws ServiceException;
}
