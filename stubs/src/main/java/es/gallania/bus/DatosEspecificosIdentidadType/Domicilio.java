/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosEspecificosIdentidadType;

/**
 * Axis-generated beans implement Serializable and compare field by field in equals and hashCode;
 * this stub has neither, so two instances with the same fields are not equal here.
 */
public class Domicilio {
	private String pais;
	private String provincia;
	private String municipio;
	private String localidad;
	private String entColectiva;
	private String entSingular;
	private String nucleo;
	private String tipoVia;
	private String nombreVia;
	private Direccion direccion;

	public String getPais() { return pais; }
	public void setPais(String pais) { this.pais = pais; }
	public String getProvincia() { return provincia; }
	public void setProvincia(String provincia) { this.provincia = provincia; }
	public String getMunicipio() { return municipio; }
	public void setMunicipio(String municipio) { this.municipio = municipio; }
	public String getLocalidad() { return localidad; }
	public void setLocalidad(String localidad) { this.localidad = localidad; }
	public String getEntColectiva() { return entColectiva; }
	public void setEntColectiva(String entColectiva) { this.entColectiva = entColectiva; }
	public String getEntSingular() { return entSingular; }
	public void setEntSingular(String entSingular) { this.entSingular = entSingular; }
	public String getNucleo() { return nucleo; }
	public void setNucleo(String nucleo) { this.nucleo = nucleo; }
	public String getTipoVia() { return tipoVia; }
	public void setTipoVia(String tipoVia) { this.tipoVia = tipoVia; }
	public String getNombreVia() { return nombreVia; }
	public void setNombreVia(String nombreVia) { this.nombreVia = nombreVia; }
	public Direccion getDireccion() { return direccion; }
	public void setDireccion(Direccion direccion) { this.direccion = direccion; }
}
