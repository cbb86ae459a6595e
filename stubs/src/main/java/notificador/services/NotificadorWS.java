/*
 * Sustituto del puerto del cliente de Notific@ (biblioteca de fuera): las operaciones que llama
 * NotificadorService, que ClienteSoap hace por SOAP al servicio NotificadorWS.
 */
package notificador.services;

import java.rmi.RemoteException;
import java.util.Calendar;

public interface NotificadorWS {
	public String generadorIDNotificacion() throws RemoteException;
	public void checkServicioAbonados(int idServicio) throws RemoteException;
	public int checkAbonado(int idServicio, String anagrama) throws RemoteException;
	public int altaAbonado(int idServicio, String anagrama, String nif, String nombre, String apellido1,
			String apellido2, String correo, String movil, String mensajeAlta, String urlAlta) throws RemoteException;
	public String estadoAbonadoDescripcion(int estado) throws RemoteException;
	public void notifica(int idServicio, String anagrama, String asunto, String cuerpo, String hash, Adjunto[] adjuntos) throws RemoteException;
	public int notificaMultiple(int idServicio, String[] anagramas, String asunto, String texto, String hash, Adjunto[] adjuntos) throws RemoteException;
	public int notificacionEstado(int idServicio, String anagrama, String hash) throws RemoteException;
	public Calendar notificacionFecha(int idServicio, String anagrama, String hash) throws RemoteException;
}
