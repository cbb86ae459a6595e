/*
 * Remote SOAP port whose single call sends a PeticionType request and returns a PeticionType
 * reply, failing with RemoteException.
 */
package es.pelvovio.cultura.ae.negocio.scsp.cliente;

import es.gallania.bus.PeticionType.PeticionType;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SolicitudSincronaCDISoap extends Remote {
    public PeticionType clientRequestwithReturn(PeticionType peticion) throws RemoteException;
}
