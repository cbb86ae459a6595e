/*
 * Mutable holder of a certificate holder's personal data, the issuer and policy details, the
 * validity dates and the outcome of reading or checking the certificate. Each field is set through
 * its own setter and read back unchanged. The class neither validates nor derives any value, so
 * keeping the data consistent is left to the code that fills it.
 */
package es.pelvovio.cultura.ae.util;

import java.util.Date;

/**
 * Datos del certificado de un usuario y resultado de su lectura o validacion (error 0: correcto).
 */
public class DatosCertificadoDTO {

	/**
	 * Numeric outcome; as an int it starts at 0, so an instance nobody filled reads the same as
	 * one whose outcome was set to 0.
	 */
	private int error;
	private String session;
	private String anagrama;
	private String nombre;
	/**
	 * First and second surname are held apart, unlike the single string for the responsible
	 * person's surnames.
	 */
	private String apellido1;
	private String apellido2;
	private String email;
	private String nif;
	private String cifEntidad;
	private String nombreEntidad;
	private String tipo;
	/**
	 * Text error code and description, kept apart from the numeric error; no code here keeps the
	 * two in step.
	 */
	private String codError;
	private String descError;
	private String emisor;
	private String usoCertificado;
	private String apellidosResponsable;
	/**
	 * Policy name, version and identifier are three independent strings; none is parsed or checked
	 * against the others.
	 */
	private String politica;
	private String subject;
	private String versionPolitica;
	private String organizacionEmisora;
	private String idPolitica;
	/**
	 * Serial number is kept as text exactly as given, with no numeric conversion or limit.
	 */
	private String numSerie;
	private String clasificacion;
	private String tipoAfirma;
	/**
	 * Validity window; no code here checks that validoDesde comes before validoHasta.
	 */
	private Date validoDesde;
	private Date validoHasta;
	/**
	 * Kept separate from the validity window, and no relation between these dates and that window
	 * is enforced here.
	 */
	private Date fechaCreacion;
	private Date fechaCaducidad;

	public int getError() {
		return error;
	}

	/**
	 * Accepts any int; no range of codes is enforced.
	 */
	public void setError(int error) {
		this.error = error;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getAnagrama() {
		return anagrama;
	}

	public void setAnagrama(String anagrama) {
		this.anagrama = anagrama;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellido1() {
		return apellido1;
	}

	public void setApellido1(String apellido1) {
		this.apellido1 = apellido1;
	}

	public String getApellido2() {
		return apellido2;
	}

	public void setApellido2(String apellido2) {
		this.apellido2 = apellido2;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getCifEntidad() {
		return cifEntidad;
	}

	public void setCifEntidad(String cifEntidad) {
		this.cifEntidad = cifEntidad;
	}

	public String getNombreEntidad() {
		return nombreEntidad;
	}

	public void setNombreEntidad(String nombreEntidad) {
		this.nombreEntidad = nombreEntidad;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getCodError() {
		return codError;
	}

	public void setCodError(String codError) {
		this.codError = codError;
	}

	public String getDescError() {
		return descError;
	}

	public void setDescError(String descError) {
		this.descError = descError;
	}

	public String getEmisor() {
		return emisor;
	}

	public void setEmisor(String emisor) {
		this.emisor = emisor;
	}

	public String getUsoCertificado() {
		return usoCertificado;
	}

	public void setUsoCertificado(String usoCertificado) {
		this.usoCertificado = usoCertificado;
	}

	public String getApellidosResponsable() {
		return apellidosResponsable;
	}

	public void setApellidosResponsable(String apellidosResponsable) {
		this.apellidosResponsable = apellidosResponsable;
	}

	public String getPolitica() {
		return politica;
	}

	public void setPolitica(String politica) {
		this.politica = politica;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getVersionPolitica() {
		return versionPolitica;
	}

	public void setVersionPolitica(String versionPolitica) {
		this.versionPolitica = versionPolitica;
	}

	public String getOrganizacionEmisora() {
		return organizacionEmisora;
	}

	public void setOrganizacionEmisora(String organizacionEmisora) {
		this.organizacionEmisora = organizacionEmisora;
	}

	public String getIdPolitica() {
		return idPolitica;
	}

	public void setIdPolitica(String idPolitica) {
		this.idPolitica = idPolitica;
	}

	public String getNumSerie() {
		return numSerie;
	}

	public void setNumSerie(String numSerie) {
		this.numSerie = numSerie;
	}

	public String getClasificacion() {
		return clasificacion;
	}

	public void setClasificacion(String clasificacion) {
		this.clasificacion = clasificacion;
	}

	public String getTipoAfirma() {
		return tipoAfirma;
	}

	public void setTipoAfirma(String tipoAfirma) {
		this.tipoAfirma = tipoAfirma;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes it changes this object
	 * too; the same holds for every Date getter and setter here.
	 */
	public Date getValidoDesde() {
		return validoDesde;
	}

	public void setValidoDesde(Date validoDesde) {
		this.validoDesde = validoDesde;
	}

	public Date getValidoHasta() {
		return validoHasta;
	}

	public void setValidoHasta(Date validoHasta) {
		this.validoHasta = validoHasta;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public Date getFechaCaducidad() {
		return fechaCaducidad;
	}

	public void setFechaCaducidad(Date fechaCaducidad) {
		this.fechaCaducidad = fechaCaducidad;
	}
}
