/*
 * Client for session handling: each method packs its arguments into an Object array for
 * LlamadaAxis.invocar with the operation name and expected class. The two crearSesion calls return
 * a String of the type the other calls take as sesionId.
 */
package eco.service;

import eco.service.dto.PerfilDTO;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

/**
 * SOAP stub of the LoginWS port: each operation is one RPC/encoded Axis call.
 */
public class LoginWSSoapBindingStub extends org.apache.axis.client.Stub implements LoginWS {

	public LoginWSSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public String crearSesionCertificado(String certificado) throws java.rmi.RemoteException {
		return (String) LlamadaAxis.invocar(this, "crearSesionCertificado", String.class, new Object[] { certificado });
	}

	public String crearSesionUsuario(String usuario, String clave) throws java.rmi.RemoteException {
		// User name and key go in that order as two plain strings.
		return (String) LlamadaAxis.invocar(this, "crearSesionUsuario", String.class, new Object[] { usuario, clave });
	}

	public PerfilDTO[] obtenerPerfiles(String sesionId) throws java.rmi.RemoteException {
		return (PerfilDTO[]) LlamadaAxis.invocar(this, "obtenerPerfiles", PerfilDTO[].class, new Object[] { sesionId });
	}

	public PerfilDTO obtenerPerfil(String sesionId) throws java.rmi.RemoteException {
		return (PerfilDTO) LlamadaAxis.invocar(this, "obtenerPerfil", PerfilDTO.class, new Object[] { sesionId });
	}

	public boolean establecerPerfil(String sesionId, PerfilDTO perfil) throws java.rmi.RemoteException {
		// Asks for boolean.class but casts the result to Boolean and unboxes it, so a null reply
		// throws NullPointerException.
		return ((Boolean) LlamadaAxis.invocar(this, "establecerPerfil", boolean.class, new Object[] { sesionId, perfil })).booleanValue();
	}

	public boolean cerrarSesion(String sesionId) throws java.rmi.RemoteException {
		// Unboxed the same way as establecerPerfil.
		return ((Boolean) LlamadaAxis.invocar(this, "cerrarSesion", boolean.class, new Object[] { sesionId })).booleanValue();
	}
}
