/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: peticion de alta de salida.
 */
package aries.intranet.ws;

public class AltaRegistroSalidaRequest {

	private DatosConexion datosConexion;
	private DatosARegistrarSalida datosARegistrar;

	public static AltaRegistroSalidaRequest getInstance() {
		return new AltaRegistroSalidaRequest();
	}

	public DatosConexion getDatosConexion() { return datosConexion; }
	public void setDatosConexion(DatosConexion datosConexion) { this.datosConexion = datosConexion; }

	public DatosARegistrarSalida getDatosARegistrar() { return datosARegistrar; }
	public void setDatosARegistrar(DatosARegistrarSalida datosARegistrar) { this.datosARegistrar = datosARegistrar; }
}
