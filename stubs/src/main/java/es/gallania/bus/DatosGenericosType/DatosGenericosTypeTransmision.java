/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosGenericosType;

public class DatosGenericosTypeTransmision {
	private String codigoCertificado;
	private String idSolicitud;

	public String getCodigoCertificado() { return codigoCertificado; }
	public void setCodigoCertificado(String codigoCertificado) { this.codigoCertificado = codigoCertificado; }
	public String getIdSolicitud() { return idSolicitud; }
	public void setIdSolicitud(String idSolicitud) { this.idSolicitud = idSolicitud; }
}
