/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.PeticionType;

public class PeticionTypeAtributos {
	private String idPeticion;
	private String idCodificado;
	private String numElementos;
	private String timeStamp;
	private String codCertificado;
	private es.gallania.bus.EstadoType.EstadoType estado;

	public String getIdPeticion() { return idPeticion; }
	public void setIdPeticion(String idPeticion) { this.idPeticion = idPeticion; }
	public String getIdCodificado() { return idCodificado; }
	public void setIdCodificado(String idCodificado) { this.idCodificado = idCodificado; }
	public String getNumElementos() { return numElementos; }
	public void setNumElementos(String numElementos) { this.numElementos = numElementos; }
	public String getTimeStamp() { return timeStamp; }
	public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
	public String getCodCertificado() { return codCertificado; }
	public void setCodCertificado(String codCertificado) { this.codCertificado = codCertificado; }
	public es.gallania.bus.EstadoType.EstadoType getEstado() { return estado; }
	public void setEstado(es.gallania.bus.EstadoType.EstadoType estado) { this.estado = estado; }
}
