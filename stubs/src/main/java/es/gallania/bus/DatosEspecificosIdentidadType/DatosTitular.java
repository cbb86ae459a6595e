/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosEspecificosIdentidadType;

public class DatosTitular {
	private String nombre;
	private String apellido1;
	private String apellido2;
	private String nombrePadre;
	private String nombreMadre;
	private String nacionalidad;
	private DatosTitularSexo sexo;
	private String fechaCaducidad;
	private DatosNacimiento datosNacimiento;
	private Domicilio domicilio;

	public String getNombre() { return nombre; }
	public void setNombre(String nombre) { this.nombre = nombre; }
	public String getApellido1() { return apellido1; }
	public void setApellido1(String apellido1) { this.apellido1 = apellido1; }
	public String getApellido2() { return apellido2; }
	public void setApellido2(String apellido2) { this.apellido2 = apellido2; }
	public String getNombrePadre() { return nombrePadre; }
	public void setNombrePadre(String nombrePadre) { this.nombrePadre = nombrePadre; }
	public String getNombreMadre() { return nombreMadre; }
	public void setNombreMadre(String nombreMadre) { this.nombreMadre = nombreMadre; }
	public String getNacionalidad() { return nacionalidad; }
	public void setNacionalidad(String nacionalidad) { this.nacionalidad = nacionalidad; }
	public DatosTitularSexo getSexo() { return sexo; }
	public void setSexo(DatosTitularSexo sexo) { this.sexo = sexo; }
	public String getFechaCaducidad() { return fechaCaducidad; }
	public void setFechaCaducidad(String fechaCaducidad) { this.fechaCaducidad = fechaCaducidad; }
	public DatosNacimiento getDatosNacimiento() { return datosNacimiento; }
	public void setDatosNacimiento(DatosNacimiento datosNacimiento) { this.datosNacimiento = datosNacimiento; }
	public Domicilio getDomicilio() { return domicilio; }
	public void setDomicilio(Domicilio domicilio) { this.domicilio = domicilio; }
}
