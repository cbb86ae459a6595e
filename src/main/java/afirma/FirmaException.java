package afirma;

/**
 * Error de los servicios de firma de ficheros.
 */
public class FirmaException extends org.apache.axis.AxisFault {

	/**
	 * This constructor sets no message or cause, so the exception type alone tells what failed.
	 */
	public FirmaException() {
	}
}
