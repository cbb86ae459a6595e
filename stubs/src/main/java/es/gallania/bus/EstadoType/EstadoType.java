/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.EstadoType;

public class EstadoType {
	private String codigoEstado;
	private String codigoEstadoSecundario;
	private String literalError;

	public String getCodigoEstado() { return codigoEstado; }
	public void setCodigoEstado(String codigoEstado) { this.codigoEstado = codigoEstado; }
	public String getCodigoEstadoSecundario() { return codigoEstadoSecundario; }
	public void setCodigoEstadoSecundario(String codigoEstadoSecundario) { this.codigoEstadoSecundario = codigoEstadoSecundario; }
	public String getLiteralError() { return literalError; }
	public void setLiteralError(String literalError) { this.literalError = literalError; }
}
