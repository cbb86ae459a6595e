/*
 * Plain serializable holder with independent getters and setters; nothing is validated or derived,
 * so the calling code decides which of the two date fields to fill and which to read.
 */
package es.pelvovio.cultura.ae.negocio.aries;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Respuesta de @ries a un asiento: numero de registro, fecha (Calendar en los servicios Java,
 * texto en los ASP), codigo y descripcion del error.
 */
public class RespuestaAries implements Serializable {

	/**
	 * Fixed version number, so Java serialization keeps accepting stored or transmitted instances
	 * as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String numeroRegistro;
	/**
	 * The Calendar date and the text date are stored separately: setting one leaves the other
	 * unchanged, and either may stay null.
	 */
	private Calendar fechaAsiento;
	private String fechaAsientoASP;
	private String codigoError;
	private String descripcionError;

	public String getNumeroRegistro() {
		return numeroRegistro;
	}

	public void setNumeroRegistro(String numeroRegistro) {
		this.numeroRegistro = numeroRegistro;
	}

	public Calendar getFechaAsiento() {
		return fechaAsiento;
	}

	public void setFechaAsiento(Calendar fechaAsiento) {
		this.fechaAsiento = fechaAsiento;
	}

	public String getFechaAsientoASP() {
		return fechaAsientoASP;
	}

	public void setFechaAsientoASP(String fechaAsientoASP) {
		this.fechaAsientoASP = fechaAsientoASP;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}
}
