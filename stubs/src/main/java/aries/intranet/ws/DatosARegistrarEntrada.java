/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: datos de un asiento de entrada.
 */
package aries.intranet.ws;

public class DatosARegistrarEntrada {

	private String codOrigen;
	private String codDestino;
	private String codAsunto;
	private String extracto;
	private String[] remitentes;

	public static DatosARegistrarEntrada getInstance() {
		return new DatosARegistrarEntrada();
	}

	public String getCodOrigen() { return codOrigen; }
	public void setCodOrigen(String codOrigen) { this.codOrigen = codOrigen; }

	public String getCodDestino() { return codDestino; }
	public void setCodDestino(String codDestino) { this.codDestino = codDestino; }

	public String getCodAsunto() { return codAsunto; }
	public void setCodAsunto(String codAsunto) { this.codAsunto = codAsunto; }

	public String getExtracto() { return extracto; }
	public void setExtracto(String extracto) { this.extracto = extracto; }

	public String[] getRemitentes() { return remitentes; }
	public void setRemitentes(String[] remitentes) { this.remitentes = remitentes; }
}
