package aries.telematico.ws;

/**
 * Usuario y clave con los que se conecta al registro telematico.
 */
public class DatosConexion {

	private String nombreUsuario;
	private String claveUsuario;

	/**
	 * Each call returns a new instance whose user name and key are both null until set.
	 */
	public static DatosConexion getInstace() {
		return new DatosConexion();
	}

	public String getNombreUsuario() { return nombreUsuario; }
	public void setNombreUsuario(String nombreUsuario) { this.nombreUsuario = nombreUsuario; }

	public String getClaveUsuario() { return claveUsuario; }
	public void setClaveUsuario(String claveUsuario) { this.claveUsuario = claveUsuario; }
}
