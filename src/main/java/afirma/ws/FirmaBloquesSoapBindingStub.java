/*
 * Client for the block-signing operations: each method boxes its double ids as Double, packs all
 * arguments in declared order into an Object array and hands it, with the operation name and the
 * expected return class, to LlamadaAxis.invocar, then casts or unboxes the Object it returns. The
 * stub keeps no state of its own beyond the endpoint and service held by the Axis Stub base class.
 */
package afirma.ws;

import afirma.DTOFirmante;
import afirma.DTOIDs;
import afirma.FirmaEnBloqueException;
import afirma.TDOIDs;
import afirma.TDOIniciarFirma;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Stub Axis del puerto FirmaBloques (firma en bloque).
 */
public class FirmaBloquesSoapBindingStub extends org.apache.axis.client.Stub implements FirmaEnBloqueMCAFacade {

	/** Stub con la direccion de la configuracion (afirma.firmaBloques.url) */
	public FirmaBloquesSoapBindingStub() throws org.apache.axis.AxisFault {
		this(null, new org.apache.axis.client.Service());
		// Must follow this(...), which Java requires to come first; the delegate has just set the
		// cached endpoint to null, and this line then supplies the configured address as a
		// property.
		_setProperty(ENDPOINT_ADDRESS_PROPERTY, Configuration.getInstance().getProperty("afirma.firmaBloques.url"));
	}

	/**
	 * Writes both values straight into the inherited fields without checking them; the no-argument
	 * constructor relies on a null URL being accepted.
	 */
	public FirmaBloquesSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public TDOIniciarFirma iniciarFirma(String idAplicacion, String idUsuario, TDOIDs documentos) throws RemoteException, FirmaEnBloqueException {
		return (TDOIniciarFirma) LlamadaAxis.invocar(this, "iniciarFirma", TDOIniciarFirma.class, new Object[] { idAplicacion, idUsuario, documentos });
	}

	public void finalizarFirma(double idTransaccion, String idUsuario, String firmaElectronica) throws RemoteException, FirmaEnBloqueException {
		LlamadaAxis.invocar(this, "finalizarFirma", void.class, new Object[] { new Double(idTransaccion), idUsuario, firmaElectronica });
	}

	public double registrarDocumento(String nombre, byte[] datos, String idAplicacion, String usuario) throws RemoteException, FirmaEnBloqueException {
		// The result is cast to Double and unboxed, so a null reply throws NullPointerException
		// and any other type a ClassCastException.
		return ((Double) LlamadaAxis.invocar(this, "registrarDocumento", double.class, new Object[] { nombre, datos, idAplicacion, usuario })).doubleValue();
	}

	public String getInformacionXMLBloque(double idBloque) throws RemoteException, FirmaEnBloqueException {
		return (String) LlamadaAxis.invocar(this, "getInformacionXMLBloque", String.class, new Object[] { new Double(idBloque) });
	}

	public Vector getIdsDocumentosBloque(double idTransaccion) throws RemoteException, FirmaEnBloqueException {
		return (Vector) LlamadaAxis.invocar(this, "getIdsDocumentosBloque", Vector.class, new Object[] { new Double(idTransaccion) });
	}

	public String pintaBloque(double idTransaccion) throws RemoteException, FirmaEnBloqueException {
		return (String) LlamadaAxis.invocar(this, "pintaBloque", String.class, new Object[] { new Double(idTransaccion) });
	}

	public DTOFirmante getFirmantesBloqueDocumento(double idTransaccion, double idDocumento) throws RemoteException, FirmaEnBloqueException {
		// Both ids are boxed and sent in the order transaction, then document.
		return (DTOFirmante) LlamadaAxis.invocar(this, "getFirmantesBloqueDocumento", DTOFirmante.class, new Object[] { new Double(idTransaccion), new Double(idDocumento) });
	}

	public DTOIDs getIDsBloque(double idTransaccion) throws RemoteException, FirmaEnBloqueException {
		return (DTOIDs) LlamadaAxis.invocar(this, "getIDsBloque", DTOIDs.class, new Object[] { new Double(idTransaccion) });
	}
}
