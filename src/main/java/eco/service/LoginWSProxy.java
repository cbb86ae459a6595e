/*
 * Implements LoginWS by handing each call to a port from LoginWSServiceLocator, which it looks up
 * in the constructor and again whenever loginWS is still null. A failed lookup throws
 * ServiceException, which is swallowed, so the next call retries. The endpoint address lives in
 * _endpoint and is copied into the stub either at once by setEndpoint or by the next lookup.
 */
package eco.service;

public class LoginWSProxy implements eco.service.LoginWS {
  private String _endpoint = null;
  private eco.service.LoginWS loginWS = null;
  
  public LoginWSProxy() {
    _initLoginWSProxy();
  }
  
  private void _initLoginWSProxy() {
    try {
      loginWS = (new eco.service.LoginWSServiceLocator()).getLoginWS();
      // Both branches need the port to be a javax.xml.rpc.Stub; a preset _endpoint overrides the
      // stub's address, otherwise the stub's address is read back.
      if (loginWS != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)loginWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)loginWS)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Order does not matter: called before a successful lookup, the address is only stored, and the
   * lookup applies it later.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (loginWS != null)
      ((javax.xml.rpc.Stub)loginWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public eco.service.LoginWS getLoginWS() {
    if (loginWS == null)
      _initLoginWSProxy();
    return loginWS;
  }
  
  public java.lang.String crearSesionCertificado(java.lang.String certificadoBase64) throws java.rmi.RemoteException{
    if (loginWS == null)
      _initLoginWSProxy();
    return loginWS.crearSesionCertificado(certificadoBase64);
  }
  
  public java.lang.String crearSesionUsuario(java.lang.String usuario, java.lang.String clave) throws java.rmi.RemoteException{
    if (loginWS == null)
      _initLoginWSProxy();
    return loginWS.crearSesionUsuario(usuario, clave);
  }
  
  public eco.service.dto.PerfilDTO[] obtenerPerfiles(java.lang.String sesionId) throws java.rmi.RemoteException{
    if (loginWS == null)
      _initLoginWSProxy();
    return loginWS.obtenerPerfiles(sesionId);
  }
  
  public eco.service.dto.PerfilDTO obtenerPerfil(java.lang.String sesionId) throws java.rmi.RemoteException{
    if (loginWS == null)
      _initLoginWSProxy();
    return loginWS.obtenerPerfil(sesionId);
  }
  
  public boolean establecerPerfil(java.lang.String sesionId, eco.service.dto.PerfilDTO perfil) throws java.rmi.RemoteException{
    if (loginWS == null)
      _initLoginWSProxy();
    return loginWS.establecerPerfil(sesionId, perfil);
  }
  
  /**
   * Returns the port's boolean as is; the proxy keeps the same port after this call.
   */
  public boolean cerrarSesion(java.lang.String sesionId) throws java.rmi.RemoteException{
    if (loginWS == null)
      _initLoginWSProxy();
    return loginWS.cerrarSesion(sesionId);
  }
  

}
