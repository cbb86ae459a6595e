package aries.telematico.ws;

/**
 * Datos que se sellan con el asiento.
 */
public class SelladoDeTiempo {

	/**
	 * A single String, so any structure inside it is up to the caller.
	 */
	private String datosASellar;

	public String getDatosASellar() { return datosASellar; }
	public void setDatosASellar(String datosASellar) { this.datosASellar = datosASellar; }
}
