package afirma;

/**
 * Inicio de una firma en bloque: la transaccion del bloque y sus datos a firmar en base 64
 * (nombre, resumen e identificador de cada documento).
 */
public class TDOIniciarFirma {

	/**
	 * Primitive, so an unset transaction reads as 0. It has the same double type that
	 * finalizarFirma takes as idTransaccion.
	 */
	private double idTransaccion;

	private String datosAFirmar;

	public double getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(double idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getDatosAFirmar() {
		return datosAFirmar;
	}

	public void setDatosAFirmar(String datosAFirmar) {
		this.datosAFirmar = datosAFirmar;
	}
}
