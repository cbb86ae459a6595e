/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.DatosGenericosType;

/**
 * Unlike an Axis-generated bean, this stub does not implement Serializable and has no
 * field-by-field equals or hashCode, so equal titulares still compare unequal.
 */
public class DatosGenericosTypeTitular {
	private DatosGenericosTypeTitularTipoDocumentacion tipoDocumentacion;
	private String documentacion;
	private String nombre;
	private String apellido1;
	private String apellido2;
	private String nombreCompleto;

	public DatosGenericosTypeTitularTipoDocumentacion getTipoDocumentacion() { return tipoDocumentacion; }
	public void setTipoDocumentacion(DatosGenericosTypeTitularTipoDocumentacion tipoDocumentacion) { this.tipoDocumentacion = tipoDocumentacion; }
	public String getDocumentacion() { return documentacion; }
	public void setDocumentacion(String documentacion) { this.documentacion = documentacion; }
	public String getNombre() { return nombre; }
	public void setNombre(String nombre) { this.nombre = nombre; }
	public String getApellido1() { return apellido1; }
	public void setApellido1(String apellido1) { this.apellido1 = apellido1; }
	public String getApellido2() { return apellido2; }
	public void setApellido2(String apellido2) { this.apellido2 = apellido2; }
	public String getNombreCompleto() { return nombreCompleto; }
	public void setNombreCompleto(String nombreCompleto) { this.nombreCompleto = nombreCompleto; }
}
