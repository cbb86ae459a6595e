/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.SolicitudCertificadoType;

public class SolicitudesType {
	private SolicitudesTypeSolicitudTransmision[] solicitudTransmision;

	public SolicitudesTypeSolicitudTransmision[] getSolicitudTransmision() { return solicitudTransmision; }
	public void setSolicitudTransmision(SolicitudesTypeSolicitudTransmision[] solicitudTransmision) { this.solicitudTransmision = solicitudTransmision; }
	public SolicitudesTypeSolicitudTransmision getSolicitudTransmision(int i) { return solicitudTransmision[i]; }
	public void setSolicitudTransmision(int i, SolicitudesTypeSolicitudTransmision valor) { this.solicitudTransmision[i] = valor; }
}
