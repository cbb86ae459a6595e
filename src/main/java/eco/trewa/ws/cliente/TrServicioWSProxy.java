/*
 * Implements TrServicioWS by passing each call, with its arguments unchanged and its result
 * returned as is, to a port obtained from TrServicioWSServiceLocator. The constructor looks the
 * port up once, and getTrServicioWS and every forwarding method look it up again while
 * trServicioWS is null, because a ServiceException from the lookup is caught and dropped. The
 * _endpoint field and the stub's endpoint property stay in step: setEndpoint applies an address at
 * once when the port exists, and otherwise the next lookup applies it.
 */
package eco.trewa.ws.cliente;

public class TrServicioWSProxy implements eco.trewa.ws.cliente.TrServicioWS {
  /**
   * Null until a lookup succeeds or setEndpoint runs; after a lookup without a preset address it
   * holds the address the stub was built with.
   */
  private String _endpoint = null;
  private eco.trewa.ws.cliente.TrServicioWS trServicioWS = null;
  
  public TrServicioWSProxy() {
    _initTrServicioWSProxy();
  }
  
  private void _initTrServicioWSProxy() {
    try {
      // Each attempt builds a new locator, so a retry after a failure starts a fresh lookup.
      trServicioWS = (new eco.trewa.ws.cliente.TrServicioWSServiceLocator()).getTrServicioWS();
      if (trServicioWS != null) {
        // Both branches cast the port to javax.xml.rpc.Stub. Example: setEndpoint(A) while the
        // port is null stores A; the next lookup lands here and writes A to the stub, so the
        // earlier setting is not lost.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)trServicioWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)trServicioWS)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * The port is not re-created; only its endpoint property changes, so later calls use the new
   * address.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (trServicioWS != null)
      ((javax.xml.rpc.Stub)trServicioWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * May still return null if the retried lookup fails.
   */
  public eco.trewa.ws.cliente.TrServicioWS getTrServicioWS() {
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS;
  }
  
  public java.math.BigDecimal altaExpediente(eco.trewa.ws.tpo.BusObject bus, java.lang.String idProcedimiento, java.lang.String numExpediente, java.lang.String asunto, eco.trewa.ws.tpo.TrExpedienteRelacionado[] expsAsociados, java.lang.String fechaAlta, eco.trewa.ws.tpo.TrInteresadoExpediente[] interesados, java.lang.String organismoActual, java.lang.String organismoInicio, java.lang.String extracto) throws java.rmi.RemoteException{
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS.altaExpediente(bus, idProcedimiento, numExpediente, asunto, expsAsociados, fechaAlta, interesados, organismoActual, organismoInicio, extracto);
  }
  
  public eco.trewa.ws.tpo.TrDatosExpediente consultarExpediente(eco.trewa.ws.tpo.BusObject bus, java.lang.String numExpediente) throws java.rmi.RemoteException{
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS.consultarExpediente(bus, numExpediente);
  }
  
  public java.lang.String enviarDatosExpedienteXML(eco.trewa.ws.tpo.BusObject bus, java.lang.String numExpediente, java.lang.String xmlDatos) throws java.rmi.RemoteException{
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS.enviarDatosExpedienteXML(bus, numExpediente, xmlDatos);
  }
  
  /**
   * Forwards all twelve arguments, including the byte array, in the same order; no copy or check
   * is made here.
   */
  public java.lang.String enviarDocumentoExpediente(eco.trewa.ws.tpo.BusObject bus, java.lang.String numExpediente, java.math.BigDecimal idDocFase, java.lang.String tipoDoc, java.lang.String tituloDoc, java.lang.String fechaDoc, java.lang.String extracto, java.lang.String formatoFichero, java.lang.String nombreFichero, eco.trewa.ws.tpo.TrRegistroDocumentoEntrada regEntrada, eco.trewa.ws.tpo.TrRegistroDocumentoSalida regSalida, byte[] fichero) throws java.rmi.RemoteException{
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS.enviarDocumentoExpediente(bus, numExpediente, idDocFase, tipoDoc, tituloDoc, fechaDoc, extracto, formatoFichero, nombreFichero, regEntrada, regSalida, fichero);
  }
  
  public eco.trewa.ws.tpo.TrMensajeCondicionAccion[] tramitarExpediente(eco.trewa.ws.tpo.BusObject bus, java.lang.String numExpediente, java.math.BigDecimal faseActual, java.math.BigDecimal accionId, java.lang.String fecha, java.lang.String fechaLimite, java.lang.String tipoLimite, java.lang.String extracto) throws java.rmi.RemoteException{
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS.tramitarExpediente(bus, numExpediente, faseActual, accionId, fecha, fechaLimite, tipoLimite, extracto);
  }
  
  public java.lang.String enviarRegistroEntrada(eco.trewa.ws.tpo.BusObject bus, java.lang.String numExpediente, eco.trewa.ws.tpo.TrRegistroDocumentoEntrada[] listaReg) throws java.rmi.RemoteException{
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS.enviarRegistroEntrada(bus, numExpediente, listaReg);
  }
  
  public java.lang.String enviarRegistroSalida(eco.trewa.ws.tpo.BusObject bus, java.lang.String numExpediente, eco.trewa.ws.tpo.TrRegistroDocumentoSalida[] listaReg) throws java.rmi.RemoteException{
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS.enviarRegistroSalida(bus, numExpediente, listaReg);
  }
  
  /**
   * Forwards arrExpRel unchanged; the String result comes straight from the port.
   */
  public java.lang.String enviarExpedienteRelacionado(eco.trewa.ws.tpo.BusObject bus, java.lang.String numExpediente, eco.trewa.ws.tpo.TrExpedienteRelacionado arrExpRel) throws java.rmi.RemoteException{
    if (trServicioWS == null)
      _initTrServicioWSProxy();
    return trServicioWS.enviarExpedienteRelacionado(bus, numExpediente, arrExpRel);
  }
  

}
