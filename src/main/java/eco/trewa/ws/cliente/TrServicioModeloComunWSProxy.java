/*
 * Implements TrServicioModeloComunWS by forwarding each update to a port from
 * TrServicioModeloComunWSServiceLocator. The port is created in the constructor and re-created on
 * demand by getTrServicioModeloComunWS or any update method while the field is null, because
 * lookup failures are swallowed. The _endpoint field mirrors the stub's endpoint property, and an
 * address given through setEndpoint reaches the stub immediately or at the next lookup.
 */
package eco.trewa.ws.cliente;

public class TrServicioModeloComunWSProxy implements eco.trewa.ws.cliente.TrServicioModeloComunWS {
  private String _endpoint = null;
  private eco.trewa.ws.cliente.TrServicioModeloComunWS trServicioModeloComunWS = null;
  
  public TrServicioModeloComunWSProxy() {
    _initTrServicioModeloComunWSProxy();
  }
  
  private void _initTrServicioModeloComunWSProxy() {
    try {
      trServicioModeloComunWS = (new eco.trewa.ws.cliente.TrServicioModeloComunWSServiceLocator()).getTrServicioModeloComunWS();
      if (trServicioModeloComunWS != null) {
        // Example: setEndpoint(A) before any successful lookup leaves _endpoint as A, so A is
        // written into the stub here. With no preset address the stub's address is copied back
        // instead. Both branches need the port to be a javax.xml.rpc.Stub.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)trServicioModeloComunWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)trServicioModeloComunWS)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (trServicioModeloComunWS != null)
      ((javax.xml.rpc.Stub)trServicioModeloComunWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public eco.trewa.ws.cliente.TrServicioModeloComunWS getTrServicioModeloComunWS() {
    if (trServicioModeloComunWS == null)
      _initTrServicioModeloComunWSProxy();
    return trServicioModeloComunWS;
  }
  
  /**
   * Void call: the only outcomes here are a normal return or a RemoteException from the port.
   */
  public void actualizarCodificadoras(eco.trewa.ws.tpo.BusObject bus, int tipoCodificadora, int registrosTotales, int paginaActual, eco.trewa.ws.tpo.RegistroCodificadora[] lista) throws java.rmi.RemoteException{
    if (trServicioModeloComunWS == null)
      _initTrServicioModeloComunWSProxy();
    trServicioModeloComunWS.actualizarCodificadoras(bus, tipoCodificadora, registrosTotales, paginaActual, lista);
  }
  
  public void actualizarNormativas(eco.trewa.ws.tpo.BusObject bus, int registrosTotales, int paginaActual, eco.trewa.ws.tpo.RegistroNormativa[] lista) throws java.rmi.RemoteException{
    if (trServicioModeloComunWS == null)
      _initTrServicioModeloComunWSProxy();
    trServicioModeloComunWS.actualizarNormativas(bus, registrosTotales, paginaActual, lista);
  }
  
  public void actualizarOrganismos(eco.trewa.ws.tpo.BusObject bus, int registrosTotales, int paginaActual, eco.trewa.ws.tpo.RegistroOrganismo[] lista) throws java.rmi.RemoteException{
    if (trServicioModeloComunWS == null)
      _initTrServicioModeloComunWSProxy();
    trServicioModeloComunWS.actualizarOrganismos(bus, registrosTotales, paginaActual, lista);
  }
  

}
