/*
 * Plain bean for an outgoing entry with no validation; getInstace returns a new instance each
 * time, so all fields start null until set.
 */
package aries.telematico.ws;

/**
 * Datos de un asiento de salida telematico.
 */
public class DatosARegistrarSalida {

	/**
	 * Codes, names and extract are free strings; no format or length is checked here.
	 */
	private String codigoAsunto;
	private String extracto;
	private String destinatario;
	private String codigoOrigen;
	private String codigoDestino;
	/**
	 * Documents are kept as one String, as in the incoming entry bean.
	 */
	private String documentos;
	/**
	 * Held by reference and null until setSelladoDeTiempo is called.
	 */
	private SelladoDeTiempo selladoDeTiempo;

	/**
	 * Same as calling the constructor; nothing is cached.
	 */
	public static DatosARegistrarSalida getInstace() {
		return new DatosARegistrarSalida();
	}

	public String getCodigoAsunto() { return codigoAsunto; }
	public void setCodigoAsunto(String codigoAsunto) { this.codigoAsunto = codigoAsunto; }

	public String getExtracto() { return extracto; }
	public void setExtracto(String extracto) { this.extracto = extracto; }

	public String getDestinatario() { return destinatario; }
	public void setDestinatario(String destinatario) { this.destinatario = destinatario; }

	public String getCodigoOrigen() { return codigoOrigen; }
	public void setCodigoOrigen(String codigoOrigen) { this.codigoOrigen = codigoOrigen; }

	public String getCodigoDestino() { return codigoDestino; }
	public void setCodigoDestino(String codigoDestino) { this.codigoDestino = codigoDestino; }

	public String getDocumentos() { return documentos; }
	public void setDocumentos(String documentos) { this.documentos = documentos; }

	public SelladoDeTiempo getSelladoDeTiempo() { return selladoDeTiempo; }
	public void setSelladoDeTiempo(SelladoDeTiempo selladoDeTiempo) { this.selladoDeTiempo = selladoDeTiempo; }
}
