package afirma;

/**
 * Error de los servicios de firma en bloque.
 */
public class FirmaEnBloqueException extends org.apache.axis.AxisFault {

	/**
	 * This constructor sets no message or cause, so the exception type alone tells what failed.
	 */
	public FirmaEnBloqueException() {
	}
}
