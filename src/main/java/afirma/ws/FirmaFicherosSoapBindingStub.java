/*
 * Client for single-file signing, co-signing and counter-signing: every method boxes its double
 * ids as Double, places all arguments in declared order in an Object array and gives it to
 * LlamadaAxis.invocar with the operation name and expected class, then casts or unboxes the
 * result. Co-signing and counter-signing each come as a user pair, an iniciar call returning
 * DTOIniciarMultifirma and a finalizar call taking idUsuario and firmaElectronica, plus a server
 * variant returning a double. No call enforces any order between them, and the stub holds no state
 * besides the inherited endpoint and service.
 */
package afirma.ws;

import afirma.DTODocumentoFirmado;
import afirma.DTOIniciarMultifirma;
import afirma.FirmaException;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Stub Axis del puerto FirmaFicheros.
 */
public class FirmaFicherosSoapBindingStub extends org.apache.axis.client.Stub implements FirmaWebMCA {

	/** Stub con la direccion de la configuracion (afirma.firmaFicheros.url) */
	public FirmaFicherosSoapBindingStub() throws org.apache.axis.AxisFault {
		this(null, new org.apache.axis.client.Service());
		// Set after this(...) because Java requires the delegating call first; the delegate left
		// the cached endpoint null.
		_setProperty(ENDPOINT_ADDRESS_PROPERTY, Configuration.getInstance().getProperty("afirma.firmaFicheros.url"));
	}

	public FirmaFicherosSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public double registrarDocumento(String nombre, byte[] documento, String idAplicacion, String context) throws RemoteException, FirmaException {
		// Casts to Double before unboxing, so a null reply throws NullPointerException rather than
		// yielding zero; the same holds for every method returning double here.
		return ((Double) LlamadaAxis.invocar(this, "registrarDocumento", double.class, new Object[] { nombre, documento, idAplicacion, context })).doubleValue();
	}

	public byte[] getDocumento(double idDocumento) throws RemoteException, FirmaException {
		return (byte[]) LlamadaAxis.invocar(this, "getDocumento", byte[].class, new Object[] { new Double(idDocumento) });
	}

	public String generarDatosAFirmar(double idTransaccion) throws RemoteException, FirmaException {
		return (String) LlamadaAxis.invocar(this, "generarDatosAFirmar", String.class, new Object[] { new Double(idTransaccion) });
	}

	public void generarFirma(double idTransaccion, String firmaElectronica, String formatoFirma) throws RemoteException, FirmaException {
		// Returns nothing: void.class is passed as the expected type and whatever invocar returns
		// is dropped.
		LlamadaAxis.invocar(this, "generarFirma", void.class, new Object[] { new Double(idTransaccion), firmaElectronica, formatoFirma });
	}

	public double generarFirmaServidor(String idAplicacion, String nombre, byte[] documento, String contexto, String idUsuario) throws RemoteException, FirmaException {
		return ((Double) LlamadaAxis.invocar(this, "generarFirmaServidor", double.class, new Object[] { idAplicacion, nombre, documento, contexto, idUsuario })).doubleValue();
	}

	public DTODocumentoFirmado getDatosTransaccion(double idTransaccion) throws RemoteException, FirmaException {
		// The returned bean is only cast, not copied, so its arrays are exactly those the call
		// produced.
		return (DTODocumentoFirmado) LlamadaAxis.invocar(this, "getDatosTransaccion", DTODocumentoFirmado.class, new Object[] { new Double(idTransaccion) });
	}

	public DTOIniciarMultifirma iniciarCounterSignUsuario(double idTransaccion, String idUsuario) throws RemoteException, FirmaException {
		// Same argument shape as iniciarCoSignUsuario; only the operation name sent differs.
		return (DTOIniciarMultifirma) LlamadaAxis.invocar(this, "iniciarCounterSignUsuario", DTOIniciarMultifirma.class, new Object[] { new Double(idTransaccion), idUsuario });
	}

	public void finalizarCounterSignUsuario(double idTransaccion, String idUsuario, String firmaElectronica) throws RemoteException, FirmaException {
		LlamadaAxis.invocar(this, "finalizarCounterSignUsuario", void.class, new Object[] { new Double(idTransaccion), idUsuario, firmaElectronica });
	}

	public double counterSignServidor(double idTransaccion, String idAplicacion, String idUsuario) throws RemoteException, FirmaException {
		return ((Double) LlamadaAxis.invocar(this, "counterSignServidor", double.class, new Object[] { new Double(idTransaccion), idAplicacion, idUsuario })).doubleValue();
	}

	public Vector getFirmantesTransaccion(double idTransaccion) throws RemoteException, FirmaException {
		// Returns a raw Vector whose element type this stub does not fix, so callers cast each
		// entry.
		return (Vector) LlamadaAxis.invocar(this, "getFirmantesTransaccion", Vector.class, new Object[] { new Double(idTransaccion) });
	}

	public DTOIniciarMultifirma iniciarCoSignUsuario(double idTransaccion, String idUsuario) throws RemoteException, FirmaException {
		return (DTOIniciarMultifirma) LlamadaAxis.invocar(this, "iniciarCoSignUsuario", DTOIniciarMultifirma.class, new Object[] { new Double(idTransaccion), idUsuario });
	}

	public void finalizarCoSignUsuario(double idTransaccion, String idUsuario, String firmaElectronica) throws RemoteException, FirmaException {
		// Arguments go as transaction id, user id, then the signature string, matching
		// finalizarCounterSignUsuario.
		LlamadaAxis.invocar(this, "finalizarCoSignUsuario", void.class, new Object[] { new Double(idTransaccion), idUsuario, firmaElectronica });
	}

	public double coSignServidor(double idTransaccion, String idAplicacion, String idUsuario) throws RemoteException, FirmaException {
		return ((Double) LlamadaAxis.invocar(this, "coSignServidor", double.class, new Object[] { new Double(idTransaccion), idAplicacion, idUsuario })).doubleValue();
	}
}
