/*
 * Plain data holder for a residence lookup result. It pairs the person's document and name with
 * request metadata, purpose and consent fields, and a split postal address. Every field is a
 * String with a matching getter and setter, with no validation or derived values, so anything not
 * set stays null.
 */
package es.pelvovio.cultura.ae.negocio.scsp;

/**
*Clase que contiene la información devuelta mediante la operación VRD el bus de interoperabilidad
*/
public class DatosResidencia {
	/**
	 * Declared before the block of returned data, but handled like every other field: free text,
	 * null until set.
	 */
	private String idSolicitud ;
	/**
	 * Datos devueltos por SCSP
	 */
	private String tipoDocumentacion;
	/**
	 * Document number as text, next to tipoDocumentacion; nothing here checks that the two agree.
	 */
	private String documentacion;
	/**
	 * Stored apart from nombre, apellido1 and apellido2; none of them is built from the others.
	 */
	private String nombreCompleto;
	private String nombre;
	private String apellido1;
	private String apellido2;
	private String idPeticion;
	private String idCodificado;
	private String numSolicitudesPeticion;
	/**
	 * The request date stays a String here, unlike the birth date in DatosIdentificacion, so
	 * callers must parse it themselves.
	 */
	private String fechaPeticion;
	/**
	 * Status code and its text are independent strings with no link between them.
	 */
	private String codigoEstado;
	private String literalEstado;
	private 	String nifEmisor;
	private String nombreEmisor;
	private String identificadorSolicitante;
	private String nombreSolicitante;
	/**
	 * Purpose and consent are kept twice, here and in the Entidad pair below; each pair has its
	 * own accessors and neither copies the other.
	 */
	private String finalidad;
	private String consentimiento;	
	private String finalidadEntidad;
	private String consentimientoEntidad;
	
	/**
	 * Start of the address fields, all kept as separate strings from province down to the door, so
	 * callers must join them to build a full address.
	 */
	private String provincia;
	private String municipio ;
	private String entColectiva ;
	private String entSingular;
	private String nucleo;
	/**
	 * via, tipoVia and nombreVia are three independent fields; the lookup driver prints only via,
	 * so an address held only in nombreVia shows there as null.
	 */
	private String via;
	private String kmt;
	/**
	 * House numbers are text, so values that are not numbers pass through; numeroSuperior is a
	 * separate field with no range check against numero.
	 */
	private String numero;
	private String numeroSuperior;
	private String bloque;
	private String portal;
	private String escalera ;
	private String planta;
	/**
	 * Accessors below follow no field order; a new field needs both a getter and a setter written
	 * by hand.
	 */
	private String puerta;
	private String pais;
	private String tipoVia;
	private String nombreVia;
	/**
	 * Código de certificado 
	 */
	private String codCertificado;

	/**
	 * Same field name as in DatosIdentificacion, but the two classes share nothing, so keep any
	 * change in step in both.
	 */
	public String getCodCertificado() {
		return codCertificado;
	}
	public void setCodCertificado(String codCertificado) {
		this.codCertificado = codCertificado;
	}
	public String getIdSolicitud() {
		return idSolicitud;
	}
	public void setIdSolicitud(String idSolicitud) {
		this.idSolicitud = idSolicitud;
	}
	public String getNombreVia() {
		return nombreVia;
	}
	public void setNombreVia(String nombreVia) {
		this.nombreVia = nombreVia;
	}
	public String getPais() {
		return pais;
	}
	public void setPais(String pais) {
		this.pais = pais;
	}
	public String getTipoVia() {
		return tipoVia;
	}
	public void setTipoVia(String tipoVia) {
		this.tipoVia = tipoVia;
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
	public String getBloque() {
		return bloque;
	}
	public void setBloque(String bloque) {
		this.bloque = bloque;
	}

	public String getCodigoEstado() {
		return codigoEstado;
	}
	public void setCodigoEstado(String codigoEstado) {
		this.codigoEstado = codigoEstado;
	}
	public String getConsentimiento() {
		return consentimiento;
	}
	public void setConsentimiento(String consentimiento) {
		this.consentimiento = consentimiento;
	}
	public String getConsentimientoEntidad() {
		return consentimientoEntidad;
	}
	public void setConsentimientoEntidad(String consentimientoEntidad) {
		this.consentimientoEntidad = consentimientoEntidad;
	}
	/**
	 * Returns the raw document number; the setter accepts null or an empty string without
	 * complaint.
	 */
	public String getDocumentacion() {
		return documentacion;
	}
	public void setDocumentacion(String documentacion) {
		this.documentacion = documentacion;
	}
	public String getEntColectiva() {
		return entColectiva;
	}
	public void setEntColectiva(String entColectiva) {
		this.entColectiva = entColectiva;
	}
	public String getEntSingular() {
		return entSingular;
	}
	public void setEntSingular(String entSingular) {
		this.entSingular = entSingular;
	}
	public String getEscalera() {
		return escalera;
	}
	public void setEscalera(String escalera) {
		this.escalera = escalera;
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
	public String getFinalidadEntidad() {
		return finalidadEntidad;
	}
	public void setFinalidadEntidad(String finalidadEntidad) {
		this.finalidadEntidad = finalidadEntidad;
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
	/**
	 * Plain getter for kmt; like the other address parts it may be null.
	 */
	public String getKmt() {
		return kmt;
	}
	public void setKmt(String kmt) {
		this.kmt = kmt;
	}
	public String getLiteralEstado() {
		return literalEstado;
	}
	public void setLiteralEstado(String literalEstado) {
		this.literalEstado = literalEstado;
	}
	public String getMunicipio() {
		return municipio;
	}
	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}
	public String getNifEmisor() {
		return nifEmisor;
	}
	public void setNifEmisor(String nifEmisor) {
		this.nifEmisor = nifEmisor;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNombreCompleto() {
		return nombreCompleto;
	}
	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
	public String getNombreEmisor() {
		return nombreEmisor;
	}
	public void setNombreEmisor(String nombreEmisor) {
		this.nombreEmisor = nombreEmisor;
	}
	public String getNombreSolicitante() {
		return nombreSolicitante;
	}
	public void setNombreSolicitante(String nombreSolicitante) {
		this.nombreSolicitante = nombreSolicitante;
	}
	public String getNucleo() {
		return nucleo;
	}
	public void setNucleo(String nucleo) {
		this.nucleo = nucleo;
	}
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}
	public String getNumeroSuperior() {
		return numeroSuperior;
	}
	public void setNumeroSuperior(String numeroSuperior) {
		this.numeroSuperior = numeroSuperior;
	}
	public String getNumSolicitudesPeticion() {
		return numSolicitudesPeticion;
	}
	public void setNumSolicitudesPeticion(String numSolicitudesPeticion) {
		this.numSolicitudesPeticion = numSolicitudesPeticion;
	}
	public String getPlanta() {
		return planta;
	}
	public void setPlanta(String planta) {
		this.planta = planta;
	}
	public String getPortal() {
		return portal;
	}
	public void setPortal(String portal) {
		this.portal = portal;
	}
	public String getProvincia() {
		return provincia;
	}
	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
	public String getPuerta() {
		return puerta;
	}
	public void setPuerta(String puerta) {
		this.puerta = puerta;
	}
	public String getTipoDocumentacion() {
		return tipoDocumentacion;
	}
	public void setTipoDocumentacion(String tipoDocumentacion) {
		this.tipoDocumentacion = tipoDocumentacion;
	}
	/**
	 * Read by the lookup driver to print the address line; returns null if nothing set it.
	 */
	public String getVia() {
		return via;
	}
	/**
	 * Overwrites any earlier value and accepts null.
	 */
	public void setVia(String via) {
		this.via = via;
	}
}
