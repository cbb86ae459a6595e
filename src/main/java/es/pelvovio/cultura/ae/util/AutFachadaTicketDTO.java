/*
 * Five independent strings set one by one; the class reads, checks and converts none of them.
 */
package es.pelvovio.cultura.ae.util;

/**
 * Respuesta de la fachada de autenticacion por ticket de @firma v5 (codigoError "0": correcta).
 */
public class AutFachadaTicketDTO {

	/**
	 * Held as text, so a success check compares strings with equals rather than numbers, and a
	 * null value means it was never set.
	 */
	private String codigoError;
	private String descripcion;
	private String excepcion;
	private String idTicket;
	private String infoVal;

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getExcepcion() {
		return excepcion;
	}

	public void setExcepcion(String excepcion) {
		this.excepcion = excepcion;
	}

	public String getIdTicket() {
		return idTicket;
	}

	public void setIdTicket(String idTicket) {
		this.idTicket = idTicket;
	}

	public String getInfoVal() {
		return infoVal;
	}

	public void setInfoVal(String infoVal) {
		this.infoVal = infoVal;
	}
}
