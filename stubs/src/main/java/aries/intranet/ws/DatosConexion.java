/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: datos de conexion.
 */
package aries.intranet.ws;

public class DatosConexion {

	private String nombreUsuario;
	private String claveUsuario;

	public static DatosConexion getInstance() {
		return new DatosConexion();
	}

	public String getNombreUsuario() { return nombreUsuario; }
	public void setNombreUsuario(String nombreUsuario) { this.nombreUsuario = nombreUsuario; }

	public String getClaveUsuario() { return claveUsuario; }
	public void setClaveUsuario(String claveUsuario) { this.claveUsuario = claveUsuario; }
}
