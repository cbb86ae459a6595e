/*
 * Remote port with one call: a PeticionType goes in, a PeticionType comes back, and failures are
 * raised as RemoteException.
 */
package es.pelvovio.cultura.ae.negocio.scsp.cliente;

import es.gallania.bus.PeticionType.PeticionType;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SolicitudSincronaDatosResidenciaSoap extends Remote {
    public PeticionType clientRequestwithReturn(PeticionType peticion) throws RemoteException;
}
