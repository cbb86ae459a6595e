/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: respuesta al alta de salida.
 */
package aries.intranet.ws;

public class AltaRegistroSalidaResponse {

	private DatosRegistro datosRegistro;

	public DatosRegistro getDatosRegistro() { return datosRegistro; }
	public void setDatosRegistro(DatosRegistro datosRegistro) { this.datosRegistro = datosRegistro; }
}
