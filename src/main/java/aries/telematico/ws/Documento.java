/*
 * Bean pairing a file name with its bytes; the array reference is stored and returned without
 * copying.
 */
package aries.telematico.ws;

/**
 * Documento que se anexa a un asiento.
 */
public class Documento {

	private String nombre;
	private byte[] contenido;

	public String getNombre() { return nombre; }
	public void setNombre(String nombre) { this.nombre = nombre; }

	public byte[] getContenido() { return contenido; }
	public void setContenido(byte[] contenido) { this.contenido = contenido; }
}
