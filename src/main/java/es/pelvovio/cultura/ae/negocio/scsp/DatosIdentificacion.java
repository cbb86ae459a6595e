/*
 * Mutable holder for an identity lookup: the caller fills the holder's document and name fields,
 * and the other fields take the returned person data and request or status details. It has only
 * plain getters and setters, with no checks, conversions or defaults, so every field stays null
 * until set. Most values are kept as text, even dates, counts and codes; only the birth date is a
 * java.util.Date.
 */
package es.pelvovio.cultura.ae.negocio.scsp;

import java.util.Date;

public class DatosIdentificacion {
	/**
	 * Datos del titular para poder realizar la búsqueda
	 */
	private String tipoDocumento;
	/**
	 * Kept exactly as given; nothing here trims it, changes its case or checks its format against
	 * tipoDocumento.
	 */
	private String numeroDocumento;
	/**
	 * Stored on its own; setting the full name does not fill nombreTitular or the surnames, and
	 * setting those does not build this value.
	 */
	private String nombreCompletoTitular;
	private String nombreTitular;
	private String apellido1Titular;
	private String apellido2Titular;
	/**
	 * Datos devueltos por SCSP
	 */
	private String nacionalidadTitular;
	private String sexoTitular;
	private String nombrePadreTitular;
	private String nombreMadreTitular;
	/**
	 * A plain string, unlike fechaNacimientoTitular, so it is never parsed here and its format is
	 * whatever the setter was given.
	 */
	private String fechaCaducidadDocumento;
	/**
	 * Kept as a mutable Date reference; the setter stores the caller's object and the getter hands
	 * out the same instance, so changing it outside changes this holder too.
	 */
	private Date fechaNacimientoTitular;
	private String localidadNacimientoTitular;
	private String provinciaNacimientoTitular;
	private String localidadTitular;
	private String provinciaTitular;
	private String nombreViaTitular;
	/**
	 * Also present in DatosResidencia; the two classes share no base type, so a change to one
	 * field must be repeated in both.
	 */
	private String codCertificado;
	private String idSolicitud ;
	/**
	 * Primary and secondary status codes are separate strings; nothing here links them or compares
	 * them with codigoEstado further down.
	 */
	private String codEstadoSolicitud;
	private String codEstadoSecundarioSolicitud;
	/**
	 * Error text and descRespuesta are independent fields, so code reading the result must check
	 * both itself.
	 */
	private String literalError;
	private String descRespuesta;
	private String identificadorSolicitante;
	private String nombreSolicitante;
	private String finalidad;
	private String consentimiento;
	private String nifEmisor;
	private String nombreEmisor;
	private String idPeticion;
	private String idCodificado;
	/**
	 * A count held as a String; parse it before any arithmetic, and expect null if it was never
	 * set.
	 */
	private String numSolicitudesPeticion;
	private String fechaPeticion;
	/**
	 * A second status pair next to codEstadoSolicitud and literalError; each is set and read
	 * through its own accessor, with no consistency check.
	 */
	private String codigoEstado;
	private String literalEstado;
	/**
	 * The accessors follow no field order; any new field needs its own getter and setter added by
	 * hand, since nothing is generated.
	 */
	public String getApellido2Titular() {
		return apellido2Titular;
	}
	public void setApellido2Titular(String apellido2Titular) {
		this.apellido2Titular = apellido2Titular;
	}
	public String getCodCertificado() {
		return codCertificado;
	}
	public void setCodCertificado(String codCertificado) {
		this.codCertificado = codCertificado;
	}
	public String getCodEstadoSecundarioSolicitud() {
		return codEstadoSecundarioSolicitud;
	}
	public void setCodEstadoSecundarioSolicitud(String codEstadoSecundarioSolicitud) {
		this.codEstadoSecundarioSolicitud = codEstadoSecundarioSolicitud;
	}
	public String getCodEstadoSolicitud() {
		return codEstadoSolicitud;
	}
	public void setCodEstadoSolicitud(String codEstadoSolicitud) {
		this.codEstadoSolicitud = codEstadoSolicitud;
	}
	public String getConsentimiento() {
		return consentimiento;
	}
	public void setConsentimiento(String consentimiento) {
		this.consentimiento = consentimiento;
	}
	public String getDescRespuesta() {
		return descRespuesta;
	}
	public void setDescRespuesta(String descRespuesta) {
		this.descRespuesta = descRespuesta;
	}
	public String getFechaCaducidadDocumento() {
		return fechaCaducidadDocumento;
	}
	public void setFechaCaducidadDocumento(String fechaCaducidadDocumento) {
		this.fechaCaducidadDocumento = fechaCaducidadDocumento;
	}
	/**
	 * Returns the stored reference itself, or null when no birth date was set; callers that print
	 * it, as the lookup driver does, get the result of Date.toString.
	 */
	public Date getFechaNacimientoTitular() {
		return fechaNacimientoTitular;
	}
	/**
	 * Accepts null and replaces any earlier date without copying the argument.
	 */
	public void setFechaNacimientoTitular(Date fechaNacimientoTitular) {
		this.fechaNacimientoTitular = fechaNacimientoTitular;
	}
	public String getFechaPeticion() {
		return fechaPeticion;
	}
	public void setFechaPeticion(String fechaPeticion) {
		this.fechaPeticion = fechaPeticion;
	}
	public String getFinalidad() {
		return finalidad;
	}
	public void setFinalidad(String finalidad) {
		this.finalidad = finalidad;
	}
	public String getIdCodificado() {
		return idCodificado;
	}
	public void setIdCodificado(String idCodificado) {
		this.idCodificado = idCodificado;
	}
	public String getIdentificadorSolicitante() {
		return identificadorSolicitante;
	}
	public void setIdentificadorSolicitante(String identificadorSolicitante) {
		this.identificadorSolicitante = identificadorSolicitante;
	}
	public String getIdPeticion() {
		return idPeticion;
	}
	public void setIdPeticion(String idPeticion) {
		this.idPeticion = idPeticion;
	}
	public String getIdSolicitud() {
		return idSolicitud;
	}
	public void setIdSolicitud(String idSolicitud) {
		this.idSolicitud = idSolicitud;
	}
	public String getLiteralError() {
		return literalError;
	}
	public void setLiteralError(String literalError) {
		this.literalError = literalError;
	}
	public String getLocalidadNacimientoTitular() {
		return localidadNacimientoTitular;
	}
	public void setLocalidadNacimientoTitular(String localidadNacimientoTitular) {
		this.localidadNacimientoTitular = localidadNacimientoTitular;
	}
	public String getLocalidadTitular() {
		return localidadTitular;
	}
	public void setLocalidadTitular(String localidadTitular) {
		this.localidadTitular = localidadTitular;
	}
	public String getNacionalidadTitular() {
		return nacionalidadTitular;
	}
	public void setNacionalidadTitular(String nacionalidadTitular) {
		this.nacionalidadTitular = nacionalidadTitular;
	}
	public String getNifEmisor() {
		return nifEmisor;
	}
	public void setNifEmisor(String nifEmisor) {
		this.nifEmisor = nifEmisor;
	}
	public String getNombreCompletoTitular() {
		return nombreCompletoTitular;
	}
	public void setNombreCompletoTitular(String nombreCompletoTitular) {
		this.nombreCompletoTitular = nombreCompletoTitular;
	}
	public String getNombreEmisor() {
		return nombreEmisor;
	}
	public void setNombreEmisor(String nombreEmisor) {
		this.nombreEmisor = nombreEmisor;
	}
	public String getNombreMadreTitular() {
		return nombreMadreTitular;
	}
	public void setNombreMadreTitular(String nombreMadreTitular) {
		this.nombreMadreTitular = nombreMadreTitular;
	}
	public String getNombrePadreTitular() {
		return nombrePadreTitular;
	}
	public void setNombrePadreTitular(String nombrePadreTitular) {
		this.nombrePadreTitular = nombrePadreTitular;
	}
	public String getNombreSolicitante() {
		return nombreSolicitante;
	}
	public void setNombreSolicitante(String nombreSolicitante) {
		this.nombreSolicitante = nombreSolicitante;
	}
	public String getNombreViaTitular() {
		return nombreViaTitular;
	}
	public void setNombreViaTitular(String nombreViaTitular) {
		this.nombreViaTitular = nombreViaTitular;
	}
	public String getNumSolicitudesPeticion() {
		return numSolicitudesPeticion;
	}
	public void setNumSolicitudesPeticion(String numSolicitudesPeticion) {
		this.numSolicitudesPeticion = numSolicitudesPeticion;
	}
	public String getProvinciaNacimientoTitular() {
		return provinciaNacimientoTitular;
	}
	public void setProvinciaNacimientoTitular(String provinciaNacimientoTitular) {
		this.provinciaNacimientoTitular = provinciaNacimientoTitular;
	}
	public String getProvinciaTitular() {
		return provinciaTitular;
	}
	public void setProvinciaTitular(String provinciaTitular) {
		this.provinciaTitular = provinciaTitular;
	}
	public String getSexoTitular() {
		return sexoTitular;
	}
	public void setSexoTitular(String sexoTitular) {
		this.sexoTitular = sexoTitular;
	}
	/**
	 * The document type is kept in whatever case it was given; nothing normalises it to a fixed
	 * set of values.
	 */
	public String getTipoDocumento() {
		return tipoDocumento;
	}
	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	public String getApellido1Titular() {
		return apellido1Titular;
	}
	public void setApellido1Titular(String apellido1Titular) {
		this.apellido1Titular = apellido1Titular;
	}
	public String getNombreTitular() {
		return nombreTitular;
	}
	public void setNombreTitular(String nombreTitular) {
		this.nombreTitular = nombreTitular;
	}
	/**
	 * No check digit or length test is applied, so a bad number passes through unchanged.
	 */
	public String getNumeroDocumento() {
		return numeroDocumento;
	}
	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}
	public String getCodigoEstado() {
		return codigoEstado;
	}
	public void setCodigoEstado(String codigoEstado) {
		this.codigoEstado = codigoEstado;
	}
	/**
	 * Like the other status fields, this is text only, with no mapping to codigoEstado.
	 */
	public String getLiteralEstado() {
		return literalEstado;
	}
	public void setLiteralEstado(String literalEstado) {
		this.literalEstado = literalEstado;
	}
}
