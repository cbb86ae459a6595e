/*
 * Declares the remote operations of a block-signing service. iniciarFirma takes the document ids
 * held in a TDOIDs and returns a TDOIniciarFirma, and finalizarFirma hands in the electronic
 * signature for a transaction id. The other calls register a document and read back a block's XML,
 * document ids, signers and ids, all keyed by numeric ids. Every operation may throw
 * RemoteException, as a Remote interface requires, or FirmaEnBloqueException.
 */
package afirma.ws;

import afirma.DTOFirmante;
import afirma.DTOIDs;
import afirma.FirmaEnBloqueException;
import afirma.TDOIDs;
import afirma.TDOIniciarFirma;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface FirmaEnBloqueMCAFacade extends Remote {

	public TDOIniciarFirma iniciarFirma(String idAplicacion,
			String idUsuario, TDOIDs documentos) throws RemoteException,
			FirmaEnBloqueException;

	public void finalizarFirma(double idTransaccion, String idUsuario,
			String firmaElectronica) throws RemoteException,
			FirmaEnBloqueException;

	public double registrarDocumento(String nombre, byte[] datos,
			String idAplicacion, String usuario) throws RemoteException,
			FirmaEnBloqueException;



	public String getInformacionXMLBloque(double idBloque)
			throws RemoteException, FirmaEnBloqueException;

	public Vector getIdsDocumentosBloque(double idTransaccion)
			throws RemoteException, FirmaEnBloqueException;

	public String pintaBloque(double idTransaccion) throws RemoteException,
			FirmaEnBloqueException;

	public DTOFirmante getFirmantesBloqueDocumento(double idTransaccion,
			double idDocumento) throws RemoteException, FirmaEnBloqueException;

	public DTOIDs getIDsBloque(double idTransaccion) throws RemoteException,
			FirmaEnBloqueException;

}
