/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: interfaz del puerto.
 */
package aries.intranet.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Puerto ariesRIPort: alta de asientos de entrada y de salida.
 */
public interface AriesRI extends Remote {

	public AltaRegistroEntradaResponse altaRegistroEntrada(AltaRegistroEntradaRequest peticion) throws RemoteException;

	public AltaRegistroSalidaResponse altaRegistroSalida(AltaRegistroSalidaRequest peticion) throws RemoteException;
}
