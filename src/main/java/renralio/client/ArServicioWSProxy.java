/*
 * Forwards every ArServicioWS call to a port obtained from ArServicioWSServiceLocator, adding no
 * logic beyond lazy setup. The constructor tries to create the port once. Every forwarding method
 * and getArServicioWS retry while the port is still null, so a failed first attempt can recover
 * later. The endpoint address lives both in _endpoint and on the port's JAX-RPC stub, and
 * setEndpoint and initialization keep the two in step whichever runs first. Arguments and results
 * pass through as they are.
 */
package renralio.client;

import renralio.ws.ArAvisoWS;
import renralio.ws.ArEmailDestinatarioWS;
import renralio.ws.ArEnvioEmailWS;
import renralio.ws.ArEnvioMovilWS;
import renralio.ws.ArGrupoDestinatarioWS;
import renralio.ws.ArGrupoWS;
import renralio.ws.ArMensajeWS;
import renralio.ws.ArMovilDestinatarioWS;
import renralio.ws.ArUsuarioDestinatarioWS;
import renralio.ws.ArUsuarioWS;

import java.math.BigDecimal;
import java.rmi.RemoteException;

/**
 * Implements the interface it wraps, so the proxy can stand wherever an ArServicioWS is expected.
 */
public class ArServicioWSProxy implements renralio.client.ArServicioWS {
  /**
   * Null until initialization copies the stub's default address or setEndpoint sets one. While it
   * is null, initialization adopts the stub's address instead of overriding it.
   */
  private String _endpoint = null;
  /**
   * The wrapped port. It stays null while the locator fails, and every call checks it before
   * forwarding.
   */
  private renralio.client.ArServicioWS arServicioWS = null;
  
  /**
   * A ServiceException during setup is caught, so construction succeeds even when no port is
   * obtained.
   */
  public ArServicioWSProxy() {
    _initArServicioWSProxy();
  }
  
  /**
   * Creates a fresh locator on each attempt and asks it for the port. The cast to
   * javax.xml.rpc.Stub assumes the returned port implements Stub; any other port type raises
   * ClassCastException here.
   */
  private void _initArServicioWSProxy() {
    // Only ServiceException is caught, which leaves arServicioWS null. Runtime errors, such as a
    // failed cast, still propagate.
    try {
      arServicioWS = (new renralio.client.ArServicioWSServiceLocator()).getArServicioWS();
      if (arServicioWS != null) {
        // The direction of the copy depends on which came first. For example, setEndpoint(a) while
        // the port is null stores a; the next call re-runs this method, finds _endpoint set and
        // writes a onto the new stub. Without an earlier setEndpoint, the stub's own default
        // address is read into _endpoint instead.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)arServicioWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)arServicioWS)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  /**
   * Returns null if no port could be created and setEndpoint was never called.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Stores the address even when no port exists yet, so the next successful initialization applies
   * it. With a live port the stub is updated at once.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (arServicioWS != null)
      ((javax.xml.rpc.Stub)arServicioWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Gives direct access to the wrapped port after one retry of setup. It may still return null if
   * the locator keeps failing.
   */
  public renralio.client.ArServicioWS getArServicioWS() {
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS;
  }
  
  /**
   * Each forwarding method repeats the same guard: retry setup if the port is null, then delegate.
   * If the retry also fails, the dereference throws NullPointerException instead of a
   * RemoteException.
   */
  public String mensajeCambiaEstado(String c_mensaje, String d_email, String c_estado, String t_observaciones) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.mensajeCambiaEstado(c_mensaje, d_email, c_estado, t_observaciones);
  }
  
  public String avisoAnadeEmail(String d_email, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoAnadeEmail(d_email, c_hash);
  }
  
  /**
   * Overloads are chosen at compile time by argument types, and each one delegates to its own
   * counterpart on the port.
   */
  public String avisoAnadeGrupo(BigDecimal x_grupo, String c_sistema, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoAnadeGrupo(x_grupo, c_sistema, c_hash);
  }
  
  public String avisoAnadeGrupo(String c_grupo, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoAnadeGrupo(c_grupo, c_hash);
  }
  
  public String avisoAnadeMovil(String d_movil, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoAnadeMovil(d_movil, c_hash);
  }
  
  public String avisoAnadeUsuario(String x_usuario, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoAnadeUsuario(x_usuario, c_hash);
  }
  
  public ArAvisoWS avisoConsulta(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoConsulta(c_hash);
  }
  
  /**
   * Arrays from the port are returned as they are; the proxy neither copies nor filters them.
   */
  public ArEmailDestinatarioWS[] avisoConsultaEmail(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoConsultaEmail(c_hash);
  }
  
  public ArMovilDestinatarioWS[] avisoConsultaMovil(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoConsultaMovil(c_hash);
  }
  
  public ArUsuarioDestinatarioWS[] avisoConsultaUsuario(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoConsultaUsuario(c_hash);
  }
  
  public ArGrupoDestinatarioWS[] avisoConsultaGrupo(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoConsultaGrupo(c_hash);
  }
  
  public String avisoEliminaEmail(String d_email, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEliminaEmail(d_email, c_hash);
  }
  
  /**
   * Forwards x_grupo and c_sistema together, in the same order as avisoAnadeGrupo.
   */
  public String avisoEliminaGrupo(BigDecimal x_grupo, String c_sistema, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEliminaGrupo(x_grupo, c_sistema, c_hash);
  }
  
  public String avisoEliminaGrupo(String c_grupo, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEliminaGrupo(c_grupo, c_hash);
  }
  
  public String avisoEliminaMovil(String d_movil, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEliminaMovil(d_movil, c_hash);
  }
  
  public String avisoEliminaUsuario(String x_usuario, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEliminaUsuario(x_usuario, c_hash);
  }
  
  public String avisoEstadoActivacion(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEstadoActivacion(c_hash);
  }
  
  public String avisoEstadoConsulta(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEstadoConsulta(c_hash);
  }
  
  public String avisoEstadoEnviado(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEstadoEnviado(c_hash);
  }
  
  public String avisoEstadoRedaccion(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoEstadoRedaccion(c_hash);
  }
  
  /**
   * b_changehash is forwarded in the same position by both avisoModifica overloads.
   */
  public String avisoModifica(ArAvisoWS aviso, boolean b_changehash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoModifica(aviso, b_changehash);
  }
  
  /**
   * All eight arguments are forwarded in declaration order. Several are Strings, so reordering
   * them here would still compile while sending values to the wrong parameters.
   */
  public String avisoModifica(String c_hash, String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, java.math.BigDecimal n_avisosmaximos, boolean b_changehash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoModifica(c_hash, t_aviso, n_periodicidad, c_tipo, n_prioridad, d_asunto, n_avisosmaximos, b_changehash);
  }
  
  public String avisoNuevo(ArAvisoWS aviso) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoNuevo(aviso);
  }
  
  public String avisoNuevo(String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, java.math.BigDecimal n_avisosmaximos) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.avisoNuevo(t_aviso, n_periodicidad, c_tipo, n_prioridad, d_asunto, n_avisosmaximos);
  }
  
  public String envioEstadoConsulta(String aviso, String mensaje) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.envioEstadoConsulta(aviso, mensaje);
  }
  
  public String envioEstadoLeido(String aviso, String d_email) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.envioEstadoLeido(aviso, d_email);
  }
  
  public String envioEstadoRechazado(String aviso, String d_email) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.envioEstadoRechazado(aviso, d_email);
  }
  
  /**
   * c_hashaviso goes first here and in enviosEstado, and the proxy keeps each interface order
   * exactly.
   */
  public String envioMovilEstadoConsulta(String c_hashaviso, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.envioMovilEstadoConsulta(c_hashaviso, c_hash);
  }
  
  public ArEnvioEmailWS[] enviosEmailConsulta(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.enviosEmailConsulta(c_hash);
  }
  
  public String enviosEstado(String c_hashaviso, String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.enviosEstado(c_hashaviso, c_hash);
  }
  
  public ArEnvioMovilWS[] enviosMovilConsulta(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.enviosMovilConsulta(c_hash);
  }
  
  /**
   * Note the order c_hash, then c_hashaviso, the reverse of enviosEstado.
   */
  public String enviosMovilEstado(String c_hash, String c_hashaviso) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.enviosMovilEstado(c_hash, c_hashaviso);
  }
  
  public ArGrupoWS grupoConsulta(BigDecimal x_grupo, String c_sistema) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.grupoConsulta(x_grupo, c_sistema);
  }
  
  /**
   * The dummy argument is forwarded exactly as given.
   */
  public ArGrupoWS[] gruposConsulta(String dummy) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.gruposConsulta(dummy);
  }
  
  public ArMensajeWS mensajeConsulta(BigDecimal x_mensaje) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.mensajeConsulta(x_mensaje);
  }
  
  public String mensajeMovilCambiaEstado(String c_mensaje, String d_movil, String c_estado, String t_observaciones) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.mensajeMovilCambiaEstado(c_mensaje, d_movil, c_estado, t_observaciones);
  }
  
  public ArMensajeWS[] mensajesConsulta(String c_hash) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.mensajesConsulta(c_hash);
  }
  
  /**
   * d_email is forwarded as the first argument of this movil query, as the interface declares.
   */
  public ArMensajeWS[] mensajesMovilUsuario(String d_email, BigDecimal n_periodicidad, String c_estado) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.mensajesMovilUsuario(d_email, n_periodicidad, c_estado);
  }
  
  public ArMensajeWS[] mensajesUsuario(String x_usuario, BigDecimal n_periodicidad, String c_estado) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.mensajesUsuario(x_usuario, n_periodicidad, c_estado);
  }
  
  public ArUsuarioWS usuarioConsulta(String x_usuario) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.usuarioConsulta(x_usuario);
  }
  
  /**
   * Any RemoteException from the port reaches the caller unchanged, since no method here catches
   * it.
   */
  public ArUsuarioWS[] usuariosConsulta(String dummy) throws RemoteException{
    if (arServicioWS == null)
      _initArServicioWSProxy();
    return arServicioWS.usuariosConsulta(dummy);
  }
  
  
}
