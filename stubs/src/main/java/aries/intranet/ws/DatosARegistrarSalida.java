/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: datos de un asiento de salida.
 */
package aries.intranet.ws;

public class DatosARegistrarSalida {

	private String codOrigen;
	private String codDestino;
	private String codAsunto;
	private String extracto;
	private String[] destinatarios;
	private String tipTransporte;
	private String numTransporte;

	public static DatosARegistrarSalida getInstance() {
		return new DatosARegistrarSalida();
	}

	public String getCodOrigen() { return codOrigen; }
	public void setCodOrigen(String codOrigen) { this.codOrigen = codOrigen; }

	public String getCodDestino() { return codDestino; }
	public void setCodDestino(String codDestino) { this.codDestino = codDestino; }

	public String getCodAsunto() { return codAsunto; }
	public void setCodAsunto(String codAsunto) { this.codAsunto = codAsunto; }

	public String getExtracto() { return extracto; }
	public void setExtracto(String extracto) { this.extracto = extracto; }

	public String[] getDestinatarios() { return destinatarios; }
	public void setDestinatarios(String[] destinatarios) { this.destinatarios = destinatarios; }

	public String getTipTransporte() { return tipTransporte; }
	public void setTipTransporte(String tipTransporte) { this.tipTransporte = tipTransporte; }

	public String getNumTransporte() { return numTransporte; }
	public void setNumTransporte(String numTransporte) { this.numTransporte = numTransporte; }
}
