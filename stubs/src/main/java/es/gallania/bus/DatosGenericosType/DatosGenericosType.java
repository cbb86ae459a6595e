/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosGenericosType;

public class DatosGenericosType {
	private DatosGenericosTypeTitular titular;
	private DatosGenericosTypeEntidadSolicitante entidadSolicitante;
	private DatosGenericosTypeEmisor emisor;
	private DatosGenericosTypeTransmision transmision;

	public DatosGenericosTypeTitular getTitular() { return titular; }
	public void setTitular(DatosGenericosTypeTitular titular) { this.titular = titular; }
	public DatosGenericosTypeEntidadSolicitante getEntidadSolicitante() { return entidadSolicitante; }
	public void setEntidadSolicitante(DatosGenericosTypeEntidadSolicitante entidadSolicitante) { this.entidadSolicitante = entidadSolicitante; }
	public DatosGenericosTypeEmisor getEmisor() { return emisor; }
	public void setEmisor(DatosGenericosTypeEmisor emisor) { this.emisor = emisor; }
	public DatosGenericosTypeTransmision getTransmision() { return transmision; }
	public void setTransmision(DatosGenericosTypeTransmision transmision) { this.transmision = transmision; }
}
