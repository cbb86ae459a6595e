/*
 * Implements AltaWS by forwarding every call to a port obtained from AltaWSServiceLocator,
 * creating that port lazily. The constructor tries the lookup once, and getAltaWS and each
 * forwarding method retry it while altaWS is still null. The _endpoint field and the stub's
 * endpoint property are kept in step: an address set before the port exists is applied by the next
 * lookup, and one set afterwards is applied at once.
 */
package eco.service;

public class AltaWSProxy implements eco.service.AltaWS {
  /**
   * Stays null until a lookup succeeds or setEndpoint is called; after a first lookup with no
   * address set it holds the stub's own address.
   */
  private String _endpoint = null;
  private eco.service.AltaWS altaWS = null;
  
  public AltaWSProxy() {
    _initAltaWSProxy();
  }
  
  private void _initAltaWSProxy() {
    try {
      altaWS = (new eco.service.AltaWSServiceLocator()).getAltaWS();
      if (altaWS != null) {
        // Both branches cast the port to javax.xml.rpc.Stub, so the locator must return one.
        // Example: setEndpoint(A) with altaWS null stores A only; the next lookup reaches here and
        // writes A into the stub.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)altaWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)altaWS)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (altaWS != null)
      ((javax.xml.rpc.Stub)altaWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public eco.service.AltaWS getAltaWS() {
    if (altaWS == null)
      _initAltaWSProxy();
    return altaWS;
  }
  
  public eco.service.dto.ProcedimientoDTO[] obtenerProcedimientos(java.lang.String sesionId) throws java.rmi.RemoteException{
    if (altaWS == null)
      _initAltaWSProxy();
    return altaWS.obtenerProcedimientos(sesionId);
  }
  
  public eco.service.dto.OrganismoDTO[] obtenerOrganismos(java.lang.String sesionId) throws java.rmi.RemoteException{
    if (altaWS == null)
      _initAltaWSProxy();
    return altaWS.obtenerOrganismos(sesionId);
  }
  
  public eco.service.dto.OrganismoDTO[] obtenerOrganismosHijo(java.lang.String sesionId, eco.service.dto.OrganismoDTO organismo) throws java.rmi.RemoteException{
    if (altaWS == null)
      _initAltaWSProxy();
    return altaWS.obtenerOrganismosHijo(sesionId, organismo);
  }
  
  public eco.service.dto.TipoDocumentoDTO[] obtenerTiposDocumento(java.lang.String sesionId, eco.service.dto.ProcedimientoDTO procedimiento) throws java.rmi.RemoteException{
    if (altaWS == null)
      _initAltaWSProxy();
    return altaWS.obtenerTiposDocumento(sesionId, procedimiento);
  }
  
  public eco.service.dto.RespuestaDTO solicitarAltaComunicacion(java.lang.String sesionId, eco.service.dto.ComunicacionDTO comunicacion) throws java.rmi.RemoteException{
    if (altaWS == null)
      _initAltaWSProxy();
    return altaWS.solicitarAltaComunicacion(sesionId, comunicacion);
  }
  
  public eco.service.dto.RespuestaDTO estadoAltaComunicacion(java.lang.String sesionId, eco.service.dto.RespuestaDTO respuesta) throws java.rmi.RemoteException{
    if (altaWS == null)
      _initAltaWSProxy();
    return altaWS.estadoAltaComunicacion(sesionId, respuesta);
  }
  

}
