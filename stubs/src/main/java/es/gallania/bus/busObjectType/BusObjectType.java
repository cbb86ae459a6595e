/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.busObjectType;

public class BusObjectType {
	private es.gallania.bus.componenteType.ComponenteType componenteDestino;
	private BusExceptionType exception;

	public es.gallania.bus.componenteType.ComponenteType getComponenteDestino() { return componenteDestino; }
	public void setComponenteDestino(es.gallania.bus.componenteType.ComponenteType componenteDestino) { this.componenteDestino = componenteDestino; }
	public BusExceptionType getException() { return exception; }
	public void setException(BusExceptionType exception) { this.exception = exception; }
}
