/*
 * Data holder for a civil servant record: a DNI, an XPersona value, name and surnames, many
 * cod/des string pairs, a job-post level, a province and an error text. Every setter stores its
 * argument as given and every getter returns the field, with no checks or derived values, so null,
 * empty or duplicate values pass through unchanged. With no declared constructor, each String
 * field starts null while funcionario starts true.
 */
package es.pelvovio.cultura.ae.negocio.sirhus;

public class DatosFuncionario {
	
	/**
	 * Defaults to true, so a record reports true from isFuncionario unless setFuncionario(false)
	 * is called; nothing else in the class changes it.
	 */
	private boolean funcionario = true;
	
	/** Dni del funcionario */
	private String dni;
	/**
	 * Only getXPersona and setXPersona touch this field; the setter's parameter is named persona.
	 */
	private String XPersona;	
	
	private String nombre;
	/**
	 * The capitalised surname fields are reached through getApellido1/2 and setApellido1/2, whose
	 * setters assign without this because the parameter and the field differ only in case.
	 */
	private String Apellido1;
	private String Apellido2;
	
	/**
	 * Each cod field pairs with a des field of the same suffix, but the two are set separately, so
	 * nothing keeps them consistent.
	 */
	private String codSituacion;
	private String desSituacion;
	
	private String codTipoSituacion;
	private String desTipoSituacion;
	
	/**
	 * Plain String with no description counterpart.
	 */
	private String grupo;
	
	private String codCuerpo;
	private String desCuerpo;
	
	private String codEspecialidad;
	private String desEspecialidad;
	
	private String codOpcion;
	private String desOpcion;
	
	private String codColectivo;
	private String desColectivo;
	
	private String codRegJuridico;
	private String desRegJuridico;
	
	private String codCategoria;
	private String desCategoria;
	
	private String codPuestoTrabajo;
	private String desPuestoTrabajo;
	/**
	 * Stored as a String like the rest, so no numeric range is enforced.
	 */
	private String nivelPuestoTrabajo;
	
	private String codCentro;
	private String desCentro;
	
	private String codCentroDirectivo;
	private String desCentroDirectivo;
	
	private String codOrganismoAutonomo;
	private String desOrganismoAutonomo;
	
	private String codConsejeria;
	private String desConsejeria;
	
	/**
	 * Single value with no code and description pair, unlike most fields.
	 */
	private String provincia;
	
	/**
	 * Independent of the other fields: setting it leaves funcionario and the data fields as they
	 * were, so reading it is the only way to see it.
	 */
	private String error;
	
	/**
	 * Returns the flag as last set, or true if it was never set.
	 */
	public boolean isFuncionario() {
		return funcionario;
	}
	public void setFuncionario(boolean funcionario) {
		// Accepts any boolean, and the default of true is lost once this is called.
		this.funcionario = funcionario;
	}
	public String getApellido1() {
		return Apellido1;
	}
	public void setApellido1(String apellido1) {
		Apellido1 = apellido1;
	}
	public String getApellido2() {
		return Apellido2;
	}
	public void setApellido2(String apellido2) {
		Apellido2 = apellido2;
	}
	public String getCodCategoria() {
		return codCategoria;
	}
	public void setCodCategoria(String codCategoria) {
		this.codCategoria = codCategoria;
	}
	public String getCodCentro() {
		return codCentro;
	}
	public void setCodCentro(String codCentro) {
		this.codCentro = codCentro;
	}
	public String getCodCentroDirectivo() {
		return codCentroDirectivo;
	}
	public void setCodCentroDirectivo(String codCentroDirectivo) {
		this.codCentroDirectivo = codCentroDirectivo;
	}
	public String getCodColectivo() {
		return codColectivo;
	}
	public void setCodColectivo(String codColectivo) {
		this.codColectivo = codColectivo;
	}
	public String getCodConsejeria() {
		return codConsejeria;
	}
	public void setCodConsejeria(String codConsejeria) {
		this.codConsejeria = codConsejeria;
	}
	public String getCodCuerpo() {
		return codCuerpo;
	}
	public void setCodCuerpo(String codCuerpo) {
		this.codCuerpo = codCuerpo;
	}
	public String getCodEspecialidad() {
		return codEspecialidad;
	}
	public void setCodEspecialidad(String codEspecialidad) {
		this.codEspecialidad = codEspecialidad;
	}
	public String getCodOpcion() {
		return codOpcion;
	}
	public void setCodOpcion(String codOpcion) {
		this.codOpcion = codOpcion;
	}
	public String getCodOrganismoAutonomo() {
		return codOrganismoAutonomo;
	}
	public void setCodOrganismoAutonomo(String codOrganismoAutonomo) {
		this.codOrganismoAutonomo = codOrganismoAutonomo;
	}
	public String getCodPuestoTrabajo() {
		return codPuestoTrabajo;
	}
	public void setCodPuestoTrabajo(String codPuestoTrabajo) {
		this.codPuestoTrabajo = codPuestoTrabajo;
	}
	public String getCodRegJuridico() {
		return codRegJuridico;
	}
	public void setCodRegJuridico(String codRegJuridico) {
		this.codRegJuridico = codRegJuridico;
	}
	public String getCodSituacion() {
		return codSituacion;
	}
	public void setCodSituacion(String codSituacion) {
		this.codSituacion = codSituacion;
	}
	public String getCodTipoSituacion() {
		return codTipoSituacion;
	}
	public void setCodTipoSituacion(String codTipoSituacion) {
		this.codTipoSituacion = codTipoSituacion;
	}
	public String getDesCategoria() {
		return desCategoria;
	}
	public void setDesCategoria(String desCategoria) {
		this.desCategoria = desCategoria;
	}
	public String getDesCentro() {
		return desCentro;
	}
	public void setDesCentro(String desCentro) {
		this.desCentro = desCentro;
	}
	public String getDesCentroDirectivo() {
		return desCentroDirectivo;
	}
	public void setDesCentroDirectivo(String desCentroDirectivo) {
		this.desCentroDirectivo = desCentroDirectivo;
	}
	public String getDesColectivo() {
		return desColectivo;
	}
	public void setDesColectivo(String desColectivo) {
		this.desColectivo = desColectivo;
	}
	public String getDesConsejeria() {
		return desConsejeria;
	}
	public void setDesConsejeria(String desConsejeria) {
		this.desConsejeria = desConsejeria;
	}
	public String getDesCuerpo() {
		return desCuerpo;
	}
	public void setDesCuerpo(String desCuerpo) {
		this.desCuerpo = desCuerpo;
	}
	public String getDesEspecialidad() {
		return desEspecialidad;
	}
	public void setDesEspecialidad(String desEspecialidad) {
		this.desEspecialidad = desEspecialidad;
	}
	public String getDesOpcion() {
		return desOpcion;
	}
	public void setDesOpcion(String desOpcion) {
		this.desOpcion = desOpcion;
	}
	public String getDesOrganismoAutonomo() {
		return desOrganismoAutonomo;
	}
	public void setDesOrganismoAutonomo(String desOrganismoAutonomo) {
		this.desOrganismoAutonomo = desOrganismoAutonomo;
	}
	public String getDesPuestoTrabajo() {
		return desPuestoTrabajo;
	}
	public void setDesPuestoTrabajo(String desPuestoTrabajo) {
		this.desPuestoTrabajo = desPuestoTrabajo;
	}
	public String getDesRegJuridico() {
		return desRegJuridico;
	}
	public void setDesRegJuridico(String desRegJuridico) {
		this.desRegJuridico = desRegJuridico;
	}
	public String getDesSituacion() {
		return desSituacion;
	}
	public void setDesSituacion(String desSituacion) {
		this.desSituacion = desSituacion;
	}
	public String getDesTipoSituacion() {
		return desTipoSituacion;
	}
	public void setDesTipoSituacion(String desTipoSituacion) {
		this.desTipoSituacion = desTipoSituacion;
	}
	public String getDni() {
		return dni;
	}
	public void setDni(String dni) {
		// Stored as given, with no format check or normalisation of the DNI here.
		this.dni = dni;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		// Overwrites any earlier error text; passing null clears it.
		this.error = error;
	}
	public String getGrupo() {
		return grupo;
	}
	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}
	public String getNivelPuestoTrabajo() {
		return nivelPuestoTrabajo;
	}
	public void setNivelPuestoTrabajo(String nivelPuestoTrabajo) {
		this.nivelPuestoTrabajo = nivelPuestoTrabajo;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getProvincia() {
		return provincia;
	}
	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
	public String getXPersona() {
		return XPersona;
	}
	/**
	 * The parameter name persona differs from the field, so the assignment needs no this.
	 */
	public void setXPersona(String persona) {
		XPersona = persona;
	}

}
