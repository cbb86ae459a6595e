/*
 * Carries the outcome of a signing web-service call as plain text: status, description, the
 * signature and its block form, format, document, transaction and application ids, error code and
 * associated exception. Every field starts null, and setters store values with no check or
 * conversion, so ids and codes travel as strings.
 */
package afirma;

public class RespuestaFirmaWS {

 private String estado;

 private String descripcion;

 private String firmaElectronica;

 /**
  * Held apart from firmaElectronica; nothing in this class links the two values.
  */
 private String firmaBloque;
 
 private String formatoFirma;
 
 private String idDocumento;    
     
 private String idTransaccion;
     
 private String idTransaccionBloque;
     
 private String idAplicacion;
     
 private String codigoError;
     
 /**
  * A String rather than a Throwable, so getExcepcionAsociada returns whatever text was set,
  * unchanged.
  */
 private String excepcionAsociada;

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getFirmaElectronica() {
		return firmaElectronica;
	}

	public void setFirmaElectronica(String firmaElectronica) {
		this.firmaElectronica = firmaElectronica;
	}

	public String getFirmaBloque() {
		return firmaBloque;
	}

	public void setFirmaBloque(String firmaBloque) {
		this.firmaBloque = firmaBloque;
	}

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public String getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(String idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getIdTransaccionBloque() {
		return idTransaccionBloque;
	}

	public void setIdTransaccionBloque(String idTransaccionBloque) {
		this.idTransaccionBloque = idTransaccionBloque;
	}

	public String getIdAplicacion() {
		return idAplicacion;
	}

	public void setIdAplicacion(String idAplicacion) {
		this.idAplicacion = idAplicacion;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getExcepcionAsociada() {
		return excepcionAsociada;
	}

	public void setExcepcionAsociada(String excepcionAsociada) {
		this.excepcionAsociada = excepcionAsociada;
	}

	public String getFormatoFirma() {
		return formatoFirma;
	}

	public void setFormatoFirma(String formatoFirma) {
		this.formatoFirma = formatoFirma;
	}
	

 
}
