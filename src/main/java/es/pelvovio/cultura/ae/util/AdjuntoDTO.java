/*
 * Mutable holder filled through setters; nothing ties longitud to the length of contenido, so the
 * code that builds it sets both.
 */
package es.pelvovio.cultura.ae.util;

import java.util.Date;

/**
 * Documento adjunto: nombre, tipo de contenido, contenido, longitud y fecha de creacion
 */
public class AdjuntoDTO {

	private String nombre;

	private String ctype;

	private byte[] contenido;

	private long longitud;

	private Date fechaCreacion;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCtype() {
		return ctype;
	}

	public void setCtype(String ctype) {
		this.ctype = ctype;
	}

	/**
	 * Returns the array itself, not a copy, so changes made by the caller show through here; the
	 * setter likewise keeps the caller's array.
	 */
	public byte[] getContenido() {
		return contenido;
	}

	public void setContenido(byte[] contenido) {
		this.contenido = contenido;
	}

	public long getLongitud() {
		return longitud;
	}

	public void setLongitud(long longitud) {
		this.longitud = longitud;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
}
