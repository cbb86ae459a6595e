/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosEspecificosIdentidadType;

public class DatosEspecificosIdentidadType {
	private es.gallania.bus.EstadoType.EstadoType estado;
	private DatosTitular datosTitular;

	public es.gallania.bus.EstadoType.EstadoType getEstado() { return estado; }
	public void setEstado(es.gallania.bus.EstadoType.EstadoType estado) { this.estado = estado; }
	public DatosTitular getDatosTitular() { return datosTitular; }
	public void setDatosTitular(DatosTitular datosTitular) { this.datosTitular = datosTitular; }
}
