/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.PeticionType;

public class PeticionType {
	private PeticionTypeAtributos atributos;
	private es.gallania.bus.SolicitudCertificadoType.SolicitudesType solicitudes;
	private es.gallania.bus.busObjectType.BusObjectType busObject;

	public PeticionTypeAtributos getAtributos() { return atributos; }
	public void setAtributos(PeticionTypeAtributos atributos) { this.atributos = atributos; }
	public es.gallania.bus.SolicitudCertificadoType.SolicitudesType getSolicitudes() { return solicitudes; }
	public void setSolicitudes(es.gallania.bus.SolicitudCertificadoType.SolicitudesType solicitudes) { this.solicitudes = solicitudes; }
	public es.gallania.bus.busObjectType.BusObjectType getBusObject() { return busObject; }
	public void setBusObject(es.gallania.bus.busObjectType.BusObjectType busObject) { this.busObject = busObject; }
}
