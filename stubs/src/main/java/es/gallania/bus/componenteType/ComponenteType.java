/* Sustituto de la biblioteca cliente del bus de interoperabilidad: bean de Axis. */
package es.gallania.bus.componenteType;

public class ComponenteType {
	private String usuario;
	private String password;

	public String getUsuario() { return usuario; }
	public void setUsuario(String usuario) { this.usuario = usuario; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
}
