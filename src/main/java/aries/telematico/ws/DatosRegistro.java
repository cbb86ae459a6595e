/*
 * Result bean with plain getters and setters and no checks on its values.
 */
package aries.telematico.ws;

/**
 * Numero y fecha del asiento realizado, y el aviso del registro si lo hay.
 */
public class DatosRegistro {

	private String numeroRegistro;
	/**
	 * The Calendar is stored and returned by reference, so changing it through the getter alters
	 * this bean.
	 */
	private java.util.Calendar fechaRegistro;
	/**
	 * Code and description are separate fields; nothing ties one being set to the other.
	 */
	private String warnCode;
	private String warnDesc;

	public String getNumeroRegistro() { return numeroRegistro; }
	public void setNumeroRegistro(String numeroRegistro) { this.numeroRegistro = numeroRegistro; }

	public java.util.Calendar getFechaRegistro() { return fechaRegistro; }
	public void setFechaRegistro(java.util.Calendar fechaRegistro) { this.fechaRegistro = fechaRegistro; }

	public String getWarnCode() { return warnCode; }
	public void setWarnCode(String warnCode) { this.warnCode = warnCode; }

	public String getWarnDesc() { return warnDesc; }
	public void setWarnDesc(String warnDesc) { this.warnDesc = warnDesc; }
}
