/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosGenericosType;

public class DatosGenericosTypeEntidadSolicitante {
	private String identificadorSolicitante;
	private String nombreSolicitante;
	private String finalidad;
	private DatosGenericosTypeEntidadSolicitanteConsentimiento consentimiento;

	public String getIdentificadorSolicitante() { return identificadorSolicitante; }
	public void setIdentificadorSolicitante(String identificadorSolicitante) { this.identificadorSolicitante = identificadorSolicitante; }
	public String getNombreSolicitante() { return nombreSolicitante; }
	public void setNombreSolicitante(String nombreSolicitante) { this.nombreSolicitante = nombreSolicitante; }
	public String getFinalidad() { return finalidad; }
	public void setFinalidad(String finalidad) { this.finalidad = finalidad; }
	public DatosGenericosTypeEntidadSolicitanteConsentimiento getConsentimiento() { return consentimiento; }
	public void setConsentimiento(DatosGenericosTypeEntidadSolicitanteConsentimiento consentimiento) { this.consentimiento = consentimiento; }
}
