/*
 * Client for the communication-creation calls: each method takes the session id first and at most
 * one DTO after it, and passes them with the operation name and expected class, array classes
 * included, to LlamadaAxis.invocar, then casts the result. The stub keeps no session of its own,
 * so the caller supplies sesionId on every call.
 */
package eco.service;

import eco.service.dto.ComunicacionDTO;
import eco.service.dto.OrganismoDTO;
import eco.service.dto.ProcedimientoDTO;
import eco.service.dto.RespuestaDTO;
import eco.service.dto.TipoDocumentoDTO;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

/**
 * SOAP stub of the AltaWS port: each operation is one RPC/encoded Axis call.
 */
public class AltaWSSoapBindingStub extends org.apache.axis.client.Stub implements AltaWS {

	/**
	 * Keeps the URL and service given by the locator in the inherited Stub fields.
	 */
	public AltaWSSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public ProcedimientoDTO[] obtenerProcedimientos(String sesionId) throws java.rmi.RemoteException {
		return (ProcedimientoDTO[]) LlamadaAxis.invocar(this, "obtenerProcedimientos", ProcedimientoDTO[].class, new Object[] { sesionId });
	}

	public OrganismoDTO[] obtenerOrganismos(String sesionId) throws java.rmi.RemoteException {
		return (OrganismoDTO[]) LlamadaAxis.invocar(this, "obtenerOrganismos", OrganismoDTO[].class, new Object[] { sesionId });
	}

	public OrganismoDTO[] obtenerOrganismosHijo(String sesionId, OrganismoDTO organismo) throws java.rmi.RemoteException {
		// Takes an OrganismoDTO, the element type obtenerOrganismos returns, so an entry from that
		// array can be passed in directly.
		return (OrganismoDTO[]) LlamadaAxis.invocar(this, "obtenerOrganismosHijo", OrganismoDTO[].class, new Object[] { sesionId, organismo });
	}

	public TipoDocumentoDTO[] obtenerTiposDocumento(String sesionId, ProcedimientoDTO procedimiento) throws java.rmi.RemoteException {
		return (TipoDocumentoDTO[]) LlamadaAxis.invocar(this, "obtenerTiposDocumento", TipoDocumentoDTO[].class, new Object[] { sesionId, procedimiento });
	}

	public RespuestaDTO solicitarAltaComunicacion(String sesionId, ComunicacionDTO comunicacion) throws java.rmi.RemoteException {
		return (RespuestaDTO) LlamadaAxis.invocar(this, "solicitarAltaComunicacion", RespuestaDTO.class, new Object[] { sesionId, comunicacion });
	}

	public RespuestaDTO estadoAltaComunicacion(String sesionId, RespuestaDTO respuesta) throws java.rmi.RemoteException {
		// Argument and result are both RespuestaDTO, so the reply from solicitarAltaComunicacion
		// can be passed straight back in.
		return (RespuestaDTO) LlamadaAxis.invocar(this, "estadoAltaComunicacion", RespuestaDTO.class, new Object[] { sesionId, respuesta });
	}
}
