/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.busObjectType;

public class BusExceptionType {
	private BusErrorType exception;

	public BusErrorType getException() { return exception; }
	public void setException(BusErrorType exception) { this.exception = exception; }
}
