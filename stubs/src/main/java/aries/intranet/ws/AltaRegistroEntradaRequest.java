/*
 * Sustituto de la biblioteca cliente del servicio AriesRI de @ries Intranet: peticion de alta de entrada.
 */
package aries.intranet.ws;

public class AltaRegistroEntradaRequest {

	private DatosConexion datosConexion;
	private DatosARegistrarEntrada datosARegistrar;

	public static AltaRegistroEntradaRequest GetInstance() {
		return new AltaRegistroEntradaRequest();
	}

	public DatosConexion getDatosConexion() { return datosConexion; }
	public void setDatosConexion(DatosConexion datosConexion) { this.datosConexion = datosConexion; }

	public DatosARegistrarEntrada getDatosARegistrar() { return datosARegistrar; }
	public void setDatosARegistrar(DatosARegistrarEntrada datosARegistrar) { this.datosARegistrar = datosARegistrar; }
}
