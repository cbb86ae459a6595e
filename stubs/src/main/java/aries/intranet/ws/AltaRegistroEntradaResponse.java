/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: respuesta al alta de entrada.
 */
package aries.intranet.ws;

public class AltaRegistroEntradaResponse {

	private DatosRegistro datosRegistro;

	public DatosRegistro getDatosRegistro() { return datosRegistro; }
	public void setDatosRegistro(DatosRegistro datosRegistro) { this.datosRegistro = datosRegistro; }
}
