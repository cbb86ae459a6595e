/*
 * Wraps a SOAP client stub for FirmaWebMCA obtained from FirmaWebMCAServiceLocator and forwards
 * each interface call to it with the same arguments. The stub is created in the constructor and
 * recreated lazily by any call that finds it null, which happens when the locator returned null or
 * threw. _endpoint mirrors the stub's endpoint address property: it is copied from a newly built
 * stub, or pushed onto it when setEndpoint stored an address first.
 */
package afirma.ws;

import afirma.DTODocumentoFirmado;
import afirma.DTOIniciarMultifirma;
import afirma.FirmaException;

import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class FirmaWebMCAProxy implements FirmaWebMCA {
  /**
   * Null until a stub has been built or setEndpoint has been called.
   */
  private String _endpoint = null;
  /**
   * May stay null, because the locator returns null on an AxisFault and a ServiceException is
   * dropped during initialization.
   */
  private FirmaWebMCA firmaWebMCA = null;

  public FirmaWebMCAProxy() {
    _initFirmaWebMCAProxy();
  }

  private void _initFirmaWebMCAProxy() {
    try {
      // A ServiceException from a malformed configured address is swallowed below, leaving
      // firmaWebMCA unchanged (null on the first attempt), so the next call tries again.
      firmaWebMCA = (new FirmaWebMCAServiceLocator()).getFirmaFicheros();
      if (firmaWebMCA != null) {
        // An address stored by setEndpoint overrides the stub's default; otherwise the stub's
        // configured address is captured so getEndpoint can report it.
        if (_endpoint != null)
          ((Stub)firmaWebMCA)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((Stub)firmaWebMCA)._getProperty("javax.xml.rpc.service.endpoint.address");
      }

    }
    catch (ServiceException serviceException) {}
  }

  public String getEndpoint() {
    return _endpoint;
  }

  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // Without a stub the address is only stored, and _initFirmaWebMCAProxy applies it when it next
    // builds one.
    if (firmaWebMCA != null)
      ((Stub)firmaWebMCA)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);

  }

  /**
   * Retries initialization when the stub is null; the returned value can still be null if that
   * attempt fails.
   */
  public FirmaWebMCA getFirmaWebMCA() {
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA;
  }

  /**
   * Each forwarding method below follows this pattern: rebuild the stub if it is null, then
   * delegate, letting RemoteException and FirmaException from the remote side pass through to the
   * caller.
   */
  public double registrarDocumento(String nombre, byte[] documento, String idAplicacion, String formato) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA.registrarDocumento(nombre, documento, idAplicacion, formato);
  }

  public byte[] getDocumento(double idDocumento) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA.getDocumento(idDocumento);
  }

  public java.lang.String generarDatosAFirmar(double idTransaccion) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA.generarDatosAFirmar(idTransaccion);
  }

  public void generarFirma(double idTransaccion, String firmaElectronica, String formatoFirma) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    firmaWebMCA.generarFirma(idTransaccion, firmaElectronica, formatoFirma);
  }

  public double generarFirmaServidor(String idAplicacion, String nombre, byte[] documento, String formato, String idUsuario) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA.generarFirmaServidor(idAplicacion, nombre, documento, formato, idUsuario);
  }

  public DTODocumentoFirmado getDatosTransaccion(double idTransaccion) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA.getDatosTransaccion(idTransaccion);
  }

  public DTOIniciarMultifirma iniciarCounterSignUsuario(double idTransaccion, String idUsuario) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA.iniciarCounterSignUsuario(idTransaccion, idUsuario);
  }

  public void finalizarCounterSignUsuario(double idTransaccion, String idUsuario, String firmaElectronica) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    firmaWebMCA.finalizarCounterSignUsuario(idTransaccion, idUsuario, firmaElectronica);
  }

  public double counterSignServidor(double idTransaccion, String idAplicacion, String idUsuario) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA.counterSignServidor(idTransaccion, idAplicacion, idUsuario);
  }

  public Vector getFirmantesTransaccion(double idTransaccion) throws RemoteException, FirmaException{
    if (firmaWebMCA == null)
      _initFirmaWebMCAProxy();
    return firmaWebMCA.getFirmantesTransaccion(idTransaccion);
  }

  public DTOIniciarMultifirma iniciarCoSignUsuario(double idTransaccion, String idUsuario)
  	throws RemoteException, FirmaException {
	    if (firmaWebMCA == null)
	      _initFirmaWebMCAProxy();
	    return firmaWebMCA.iniciarCoSignUsuario(idTransaccion, idUsuario);
	  }

  public void finalizarCoSignUsuario(double idTransaccion, String idUsuario,
			String firmaElectronica) throws RemoteException, FirmaException {
	    if (firmaWebMCA == null)
	        _initFirmaWebMCAProxy();
	      firmaWebMCA.finalizarCoSignUsuario(idTransaccion, idUsuario, firmaElectronica);		
	}

  public double coSignServidor(double idTransaccion, String idAplicacion,
			String idUsuario) throws RemoteException, FirmaException {
	    if (firmaWebMCA == null)
	        _initFirmaWebMCAProxy();
	      return firmaWebMCA.coSignServidor(idTransaccion, idAplicacion, idUsuario);		
	}



}
