package es.pelvovio.cultura.ae.util;

/**
 * Datos del certificado de un usuario y resultado de su lectura o validacion (error 0: correcto).
 */
public class DatosCertificadoDTO {

	private int error;
	private String session;
	private String anagrama;
	private String nombre;
	private String apellido1;
	private String apellido2;
	private String email;
	private String nif;
	private String cifEntidad;
	private String nombreEntidad;

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getAnagrama() {
		return anagrama;
	}

	public void setAnagrama(String anagrama) {
		this.anagrama = anagrama;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellido1() {
		return apellido1;
	}

	public void setApellido1(String apellido1) {
		this.apellido1 = apellido1;
	}

	public String getApellido2() {
		return apellido2;
	}

	public void setApellido2(String apellido2) {
		this.apellido2 = apellido2;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getCifEntidad() {
		return cifEntidad;
	}

	public void setCifEntidad(String cifEntidad) {
		this.cifEntidad = cifEntidad;
	}

	public String getNombreEntidad() {
		return nombreEntidad;
	}

	public void setNombreEntidad(String nombreEntidad) {
		this.nombreEntidad = nombreEntidad;
	}
}
