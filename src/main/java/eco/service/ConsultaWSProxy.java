/*
 * Implements ConsultaWS by forwarding each call unchanged to a port from ConsultaWSServiceLocator.
 * The port is looked up in the constructor and again by getConsultaWS or any forwarding method
 * while consultaWS is null, since a ServiceException during lookup is swallowed. setEndpoint
 * stores the address and, if the port exists, applies it immediately; otherwise the next
 * successful lookup applies it.
 */
package eco.service;

public class ConsultaWSProxy implements eco.service.ConsultaWS {
  private String _endpoint = null;
  private eco.service.ConsultaWS consultaWS = null;
  
  public ConsultaWSProxy() {
    _initConsultaWSProxy();
  }
  
  private void _initConsultaWSProxy() {
    try {
      consultaWS = (new eco.service.ConsultaWSServiceLocator()).getConsultaWS();
      if (consultaWS != null) {
        // Either branch casts to javax.xml.rpc.Stub. A preset address wins over the stub's own;
        // with none, the stub's address is copied into _endpoint so getEndpoint reports it.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)consultaWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)consultaWS)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  /**
   * Returns null if no lookup has succeeded and setEndpoint was never called.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (consultaWS != null)
      ((javax.xml.rpc.Stub)consultaWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public eco.service.ConsultaWS getConsultaWS() {
    if (consultaWS == null)
      _initConsultaWSProxy();
    return consultaWS;
  }
  
  public eco.service.dto.ComunicacionDTO[] obtenerComunicacionesEntrada(java.lang.String sesionId) throws java.rmi.RemoteException{
    if (consultaWS == null)
      _initConsultaWSProxy();
    return consultaWS.obtenerComunicacionesEntrada(sesionId);
  }
  
  public eco.service.dto.ComunicacionDTO[] obtenerComunicacionesSalida(java.lang.String sesionId) throws java.rmi.RemoteException{
    if (consultaWS == null)
      _initConsultaWSProxy();
    return consultaWS.obtenerComunicacionesSalida(sesionId);
  }
  
  public eco.service.dto.ComunicacionDTO obtenerComunicacion(java.lang.String sesionId, java.lang.String numeroECO) throws java.rmi.RemoteException{
    if (consultaWS == null)
      _initConsultaWSProxy();
    return consultaWS.obtenerComunicacion(sesionId, numeroECO);
  }
  
  public eco.service.dto.SituacionDTO[] obtenerSituacionComunicacion(java.lang.String sesionId, java.lang.String numeroECO) throws java.rmi.RemoteException{
    if (consultaWS == null)
      _initConsultaWSProxy();
    return consultaWS.obtenerSituacionComunicacion(sesionId, numeroECO);
  }
  
  /**
   * Returns the byte array exactly as the port delivers it.
   */
  public byte[] obtenerAnexo(java.lang.String sesionId, java.lang.String documentoId) throws java.rmi.RemoteException{
    if (consultaWS == null)
      _initConsultaWSProxy();
    return consultaWS.obtenerAnexo(sesionId, documentoId);
  }
  

}
