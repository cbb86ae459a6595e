/*
 * Sustituto del bean DocumentoDTO del cliente del servicio de sellado: el contenido del documento.
 */
package sello.domain;

public class DocumentoDTO {

	private byte[] contenido;

	public byte[] getContenido() { return contenido; }
	public void setContenido(byte[] contenido) { this.contenido = contenido; }
}
