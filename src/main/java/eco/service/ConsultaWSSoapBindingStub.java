/*
 * Client for the communication queries: every method sends the session id first, then at most one
 * string key, through LlamadaAxis.invocar under the operation's name, and casts the Object
 * returned to the declared type.
 */
package eco.service;

import eco.service.dto.ComunicacionDTO;
import eco.service.dto.SituacionDTO;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

/**
 * SOAP stub of the ConsultaWS port: each operation is one RPC/encoded Axis call.
 */
public class ConsultaWSSoapBindingStub extends org.apache.axis.client.Stub implements ConsultaWS {

	public ConsultaWSSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public ComunicacionDTO[] obtenerComunicacionesEntrada(String sesionId) throws java.rmi.RemoteException {
		return (ComunicacionDTO[]) LlamadaAxis.invocar(this, "obtenerComunicacionesEntrada", ComunicacionDTO[].class, new Object[] { sesionId });
	}

	public ComunicacionDTO[] obtenerComunicacionesSalida(String sesionId) throws java.rmi.RemoteException {
		return (ComunicacionDTO[]) LlamadaAxis.invocar(this, "obtenerComunicacionesSalida", ComunicacionDTO[].class, new Object[] { sesionId });
	}

	public ComunicacionDTO obtenerComunicacion(String sesionId, String numeroECO) throws java.rmi.RemoteException {
		// Keyed by the same pair of strings as obtenerSituacionComunicacion: session id, then
		// numeroECO.
		return (ComunicacionDTO) LlamadaAxis.invocar(this, "obtenerComunicacion", ComunicacionDTO.class, new Object[] { sesionId, numeroECO });
	}

	public SituacionDTO[] obtenerSituacionComunicacion(String sesionId, String numeroECO) throws java.rmi.RemoteException {
		// The cast fails with ClassCastException if invocar returns anything other than a
		// SituacionDTO array or null.
		return (SituacionDTO[]) LlamadaAxis.invocar(this, "obtenerSituacionComunicacion", SituacionDTO[].class, new Object[] { sesionId, numeroECO });
	}

	public byte[] obtenerAnexo(String sesionId, String documentoId) throws java.rmi.RemoteException {
		// The attachment comes back as raw bytes, cast with no decoding or copying here.
		return (byte[]) LlamadaAxis.invocar(this, "obtenerAnexo", byte[].class, new Object[] { sesionId, documentoId });
	}
}
