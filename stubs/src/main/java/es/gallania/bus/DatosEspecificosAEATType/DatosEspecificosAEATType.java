/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosEspecificosAEATType;

public class DatosEspecificosAEATType {
	private String descRespuesta;

	public String getDescRespuesta() { return descRespuesta; }
	public void setDescRespuesta(String descRespuesta) { this.descRespuesta = descRespuesta; }
}
