/*
 * Sustituto del bean de adjunto del cliente de Notific@ (biblioteca de fuera): el documento que
 * viaja con una notificacion, bajo el hash de esta.
 */
package notificador.services;

public class Adjunto {
	private byte[] contenido;
	private String hash;
	private String nombre;
	private String tipoMime;

	public byte[] getContenido() {
		return contenido;
	}
	public void setContenido(byte[] contenido) {
		this.contenido = contenido;
	}
	public String getHash() {
		return hash;
	}
	public void setHash(String hash) {
		this.hash = hash;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getTipoMime() {
		return tipoMime;
	}
	public void setTipoMime(String tipoMime) {
		this.tipoMime = tipoMime;
	}
}
