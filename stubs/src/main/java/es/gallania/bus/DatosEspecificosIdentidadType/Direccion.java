/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosEspecificosIdentidadType;

public class Direccion {
	private String datosVia;
	private String kmt;
	private String numero;
	private String numeroSuperior;
	private String bloque;
	private String portal;
	private String escalera;
	private String planta;
	private String puerta;

	public String getDatosVia() { return datosVia; }
	public void setDatosVia(String datosVia) { this.datosVia = datosVia; }
	public String getKmt() { return kmt; }
	public void setKmt(String kmt) { this.kmt = kmt; }
	public String getNumero() { return numero; }
	public void setNumero(String numero) { this.numero = numero; }
	public String getNumeroSuperior() { return numeroSuperior; }
	public void setNumeroSuperior(String numeroSuperior) { this.numeroSuperior = numeroSuperior; }
	public String getBloque() { return bloque; }
	public void setBloque(String bloque) { this.bloque = bloque; }
	public String getPortal() { return portal; }
	public void setPortal(String portal) { this.portal = portal; }
	public String getEscalera() { return escalera; }
	public void setEscalera(String escalera) { this.escalera = escalera; }
	public String getPlanta() { return planta; }
	public void setPlanta(String planta) { this.planta = planta; }
	public String getPuerta() { return puerta; }
	public void setPuerta(String puerta) { this.puerta = puerta; }
}
