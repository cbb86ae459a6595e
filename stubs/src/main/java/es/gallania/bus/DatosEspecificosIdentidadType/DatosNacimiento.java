/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosEspecificosIdentidadType;

public class DatosNacimiento {
	private String fecha;
	private String localidad;
	private String provincia;

	public String getFecha() { return fecha; }
	public void setFecha(String fecha) { this.fecha = fecha; }
	public String getLocalidad() { return localidad; }
	public void setLocalidad(String localidad) { this.localidad = localidad; }
	public String getProvincia() { return provincia; }
	public void setProvincia(String provincia) { this.provincia = provincia; }
}
