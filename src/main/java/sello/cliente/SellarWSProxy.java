/*
 * Client wrapper that lazily gets a SellarWS stub from SellarWSServiceLocator and forwards each
 * call to it. The endpoint field and the stub's endpoint property are kept in step. An endpoint
 * stored before the stub exists is pushed onto the stub at init; otherwise the stub's own address
 * is read back into the field. Each forwarding method re-runs init while the stub is null.
 */
package sello.cliente;

import sello.domain.DecoradorDTO;
import sello.domain.DocumentoDTO;

public class SellarWSProxy implements sello.cliente.SellarWS {
  private String _endpoint = null;
  private sello.cliente.SellarWS sellarWS = null;
  
  public SellarWSProxy() {
    _initSellarWSProxy();
  }
  
  private void _initSellarWSProxy() {
    try {
      sellarWS = (new sello.cliente.SellarWSServiceLocator()).getSellarWS();
      if (sellarWS != null) {
        // A caller-set endpoint takes priority over the locator's address.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)sellarWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)sellarWS)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }

  public String getEndpoint() {
    return _endpoint;
  }

  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // Before the stub exists, the value is only stored and is applied later by init.
    if (sellarWS != null)
      ((javax.xml.rpc.Stub)sellarWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);

  }

  public sello.cliente.SellarWS getSellarWS() {
    if (sellarWS == null)
      _initSellarWSProxy();
    return sellarWS;
  }

  public byte[] getDocumentoSellado(DocumentoDTO doc, DecoradorDTO[] decoradores) throws java.rmi.RemoteException{
    if (sellarWS == null)
      _initSellarWSProxy();
    return sellarWS.getDocumentoSellado(doc, decoradores);
  }

  public String[] getParametrosSello(String nombre) throws java.rmi.RemoteException{
    if (sellarWS == null)
      _initSellarWSProxy();
    return sellarWS.getParametrosSello(nombre);
  }

  public String[] getSellos() throws java.rmi.RemoteException{
    if (sellarWS == null)
      _initSellarWSProxy();
    return sellarWS.getSellos();
  }


}
