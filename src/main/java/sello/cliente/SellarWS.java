/*
 * Remote interface of a stamping service: stamp a document with decorators into bytes, list the
 * stamps, and list one stamp's parameters.
 */
package sello.cliente;

import sello.domain.DecoradorDTO;
import sello.domain.DocumentoDTO;

public interface SellarWS extends java.rmi.Remote {
    public byte[] getDocumentoSellado(DocumentoDTO doc, DecoradorDTO[] decoradores) throws java.rmi.RemoteException;
    public String[] getParametrosSello(String nombre) throws java.rmi.RemoteException;
    public String[] getSellos() throws java.rmi.RemoteException;
}
