/*
 * Sustituto del bean DecoradorDTO del cliente del servicio de sellado: el nombre de un sello y sus parametros.
 */
package sello.domain;

public class DecoradorDTO {

	private String nombre;
	private ParametroDecoradorDTO[] parametros;

	public String getNombre() { return nombre; }
	public void setNombre(String nombre) { this.nombre = nombre; }
	public ParametroDecoradorDTO[] getParametros() { return parametros; }
	public void setParametros(ParametroDecoradorDTO[] parametros) { this.parametros = parametros; }
}
