/*
 * Plain bean with no validation; the static getInstace hands back a fresh instance on each call,
 * so every field starts null until its setter runs.
 */
package aries.telematico.ws;

/**
 * Datos de un asiento de entrada telematico.
 */
public class DatosARegistrarEntrada {

	/**
	 * Codes and texts below are free strings; nothing here checks their format.
	 */
	private String codigoAsunto;
	private String codigoDestinatario;
	private String extracto;
	private String remitente;
	private String idRemitente;
	/**
	 * Nested bean held by reference; it stays null unless setSelladoDeTiempo is called.
	 */
	private SelladoDeTiempo selladoDeTiempo;
	/**
	 * Attached documents are held as one String, not as Documento objects.
	 */
	private String documentos;

	/**
	 * Behaves like the no-argument constructor; no instance is cached or shared.
	 */
	public static DatosARegistrarEntrada getInstace() {
		return new DatosARegistrarEntrada();
	}

	public String getCodigoAsunto() { return codigoAsunto; }
	public void setCodigoAsunto(String codigoAsunto) { this.codigoAsunto = codigoAsunto; }

	public String getCodigoDestinatario() { return codigoDestinatario; }
	public void setCodigoDestinatario(String codigoDestinatario) { this.codigoDestinatario = codigoDestinatario; }

	public String getExtracto() { return extracto; }
	public void setExtracto(String extracto) { this.extracto = extracto; }

	public String getRemitente() { return remitente; }
	public void setRemitente(String remitente) { this.remitente = remitente; }

	public String getIdRemitente() { return idRemitente; }
	public void setIdRemitente(String idRemitente) { this.idRemitente = idRemitente; }

	public SelladoDeTiempo getSelladoDeTiempo() { return selladoDeTiempo; }
	public void setSelladoDeTiempo(SelladoDeTiempo selladoDeTiempo) { this.selladoDeTiempo = selladoDeTiempo; }

	public String getDocumentos() { return documentos; }
	public void setDocumentos(String documentos) { this.documentos = documentos; }
}
