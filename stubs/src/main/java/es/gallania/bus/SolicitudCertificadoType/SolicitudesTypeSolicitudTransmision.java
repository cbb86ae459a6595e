/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.SolicitudCertificadoType;

public class SolicitudesTypeSolicitudTransmision {
	private es.gallania.bus.DatosGenericosType.DatosGenericosType datosGenericos;
	private es.gallania.bus.DatosEspecificosIdentidadType.DatosEspecificosIdentidadType datosEspecificosIdentidad;
	private es.gallania.bus.DatosEspecificosAEATType.DatosEspecificosAEATType datosEspecificosAEAT;

	public es.gallania.bus.DatosGenericosType.DatosGenericosType getDatosGenericos() { return datosGenericos; }
	public void setDatosGenericos(es.gallania.bus.DatosGenericosType.DatosGenericosType datosGenericos) { this.datosGenericos = datosGenericos; }
	public es.gallania.bus.DatosEspecificosIdentidadType.DatosEspecificosIdentidadType getDatosEspecificosIdentidad() { return datosEspecificosIdentidad; }
	public void setDatosEspecificosIdentidad(es.gallania.bus.DatosEspecificosIdentidadType.DatosEspecificosIdentidadType datosEspecificosIdentidad) { this.datosEspecificosIdentidad = datosEspecificosIdentidad; }
	public es.gallania.bus.DatosEspecificosAEATType.DatosEspecificosAEATType getDatosEspecificosAEAT() { return datosEspecificosAEAT; }
	public void setDatosEspecificosAEAT(es.gallania.bus.DatosEspecificosAEATType.DatosEspecificosAEATType datosEspecificosAEAT) { this.datosEspecificosAEAT = datosEspecificosAEAT; }
}
