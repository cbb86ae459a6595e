/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.busObjectType;

public class BusErrorType {
	private String errorCodeFuncional;
	private String errorDescFuncional;
	private String errorCodeTecnico;
	private String errorDescTecnico;

	public String getErrorCodeFuncional() { return errorCodeFuncional; }
	public void setErrorCodeFuncional(String errorCodeFuncional) { this.errorCodeFuncional = errorCodeFuncional; }
	public String getErrorDescFuncional() { return errorDescFuncional; }
	public void setErrorDescFuncional(String errorDescFuncional) { this.errorDescFuncional = errorDescFuncional; }
	public String getErrorCodeTecnico() { return errorCodeTecnico; }
	public void setErrorCodeTecnico(String errorCodeTecnico) { this.errorCodeTecnico = errorCodeTecnico; }
	public String getErrorDescTecnico() { return errorDescTecnico; }
	public void setErrorDescTecnico(String errorDescTecnico) { this.errorDescTecnico = errorDescTecnico; }
}
