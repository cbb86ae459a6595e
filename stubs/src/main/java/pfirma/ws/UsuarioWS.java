/*
 * Sustituto del bean UsuarioWS de la biblioteca cliente de Port@firmas: un usuario del portal.
 */
package pfirma.ws;

public class UsuarioWS {

	private String dni;

	private String nombre;

	private String apellidos;

	public String getDni() {
		return dni;
	}

	public void setDni(String dni) {
		this.dni = dni;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidos() {
		return apellidos;
	}

	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}
}
