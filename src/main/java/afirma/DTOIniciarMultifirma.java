package afirma;

/**
 * Datos que debe firmar el usuario (en base 64) y la transaccion a la que pertenecen.
 */
public class DTOIniciarMultifirma {

	private String datosAFirmar;

	/**
	 * Primitive, so an unset id reads as 0 rather than null. The no-argument constructor leaves it
	 * that way.
	 */
	private double idTransaccion;

	public DTOIniciarMultifirma() {
	}

	public DTOIniciarMultifirma(String datosAFirmar, double idTransaccion) {
		this.datosAFirmar = datosAFirmar;
		this.idTransaccion = idTransaccion;
	}

	public String getDatosAFirmar() {
		return datosAFirmar;
	}

	public void setDatosAFirmar(String datosAFirmar) {
		this.datosAFirmar = datosAFirmar;
	}

	public double getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(double idTransaccion) {
		this.idTransaccion = idTransaccion;
	}
}
