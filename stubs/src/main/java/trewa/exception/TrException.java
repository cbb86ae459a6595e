/*
 * Sustituto de la excepcion de la biblioteca del motor de tramitacion Trewa (comprobada).
 */
package trewa.exception;

public class TrException extends Exception {

	public TrException(String mensaje) {
		super(mensaje);
	}
}
