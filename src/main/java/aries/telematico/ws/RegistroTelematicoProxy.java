/*
 * Wraps a port obtained from RegistroTelematicoServiceLocator and forwards each registration call
 * to it unchanged. The constructor tries once to create the port, and every call or getter retries
 * while it is still null. An address given to setEndpoint is kept in _endpoint and pushed onto the
 * port's JAX-RPC stub, either at once or on the next initialization.
 */
package aries.telematico.ws;

public class RegistroTelematicoProxy implements aries.telematico.ws.RegistroTelematico {
  /**
   * Null until initialization reads the stub's default address or setEndpoint supplies one.
   */
  private String _endpoint = null;
  private aries.telematico.ws.RegistroTelematico registroTelematico_PortType = null;
  
  public RegistroTelematicoProxy() {
    _initRegistroTelematicoProxy();
  }
  
  /**
   * The cast to javax.xml.rpc.Stub requires the locator's port to implement Stub. A
   * ServiceException is caught and leaves the port null, so the next call retries.
   */
  private void _initRegistroTelematicoProxy() {
    try {
      registroTelematico_PortType = (new aries.telematico.ws.RegistroTelematicoServiceLocator()).getRegistroTelematicoSOAP();
      if (registroTelematico_PortType != null) {
        // A previously chosen address wins. For example, setEndpoint(a) while the port is null
        // stores a, and this branch then writes a onto the new stub. Otherwise the stub's default
        // address is copied into _endpoint.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)registroTelematico_PortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)registroTelematico_PortType)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Updates the live stub when one exists; otherwise the address waits in _endpoint for
   * initialization.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (registroTelematico_PortType != null)
      ((javax.xml.rpc.Stub)registroTelematico_PortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public aries.telematico.ws.RegistroTelematico getRegistroTelematico_PortType() {
    if (registroTelematico_PortType == null)
      _initRegistroTelematicoProxy();
    return registroTelematico_PortType;
  }
  
  public aries.telematico.ws.DatosRegistro altaRegistroEntrada(aries.telematico.ws.DatosConexion datosConexion, aries.telematico.ws.DatosARegistrarEntrada datosARegistrar) throws java.rmi.RemoteException, aries.telematico.ws.Fault{
    // If the retry still leaves the port null, the call below throws NullPointerException.
    if (registroTelematico_PortType == null)
      _initRegistroTelematicoProxy();
    return registroTelematico_PortType.altaRegistroEntrada(datosConexion, datosARegistrar);
  }
  
  public aries.telematico.ws.DatosRegistro altaRegistroSalida(aries.telematico.ws.DatosConexion datosConexion, aries.telematico.ws.DatosARegistrarSalida datosARegistrar) throws java.rmi.RemoteException, aries.telematico.ws.Fault{
    if (registroTelematico_PortType == null)
      _initRegistroTelematicoProxy();
    return registroTelematico_PortType.altaRegistroSalida(datosConexion, datosARegistrar);
  }
  
  public java.lang.String anexarDocumentoEntrada(aries.telematico.ws.DatosConexion datosConexion, java.lang.String numRegistroEntrada, aries.telematico.ws.Documento anexo) throws java.rmi.RemoteException, aries.telematico.ws.Fault{
    if (registroTelematico_PortType == null)
      _initRegistroTelematicoProxy();
    return registroTelematico_PortType.anexarDocumentoEntrada(datosConexion, numRegistroEntrada, anexo);
  }
  
  public java.lang.String anexarDocumentoSalida(aries.telematico.ws.DatosConexion datosConexion, java.lang.String numRegistroEntrada, aries.telematico.ws.Documento anexo) throws java.rmi.RemoteException, aries.telematico.ws.Fault{
    if (registroTelematico_PortType == null)
      _initRegistroTelematicoProxy();
    return registroTelematico_PortType.anexarDocumentoSalida(datosConexion, numRegistroEntrada, anexo);
  }
  
  
}
