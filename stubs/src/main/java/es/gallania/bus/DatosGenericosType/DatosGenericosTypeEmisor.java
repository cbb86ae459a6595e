/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosGenericosType;

public class DatosGenericosTypeEmisor {
	private String nifEmisor;
	private String nombreEmisor;

	public String getNifEmisor() { return nifEmisor; }
	public void setNifEmisor(String nifEmisor) { this.nifEmisor = nifEmisor; }
	public String getNombreEmisor() { return nombreEmisor; }
	public void setNombreEmisor(String nombreEmisor) { this.nombreEmisor = nombreEmisor; }
}
