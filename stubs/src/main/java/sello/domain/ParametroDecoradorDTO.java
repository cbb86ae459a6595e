/*
 * Sustituto del bean ParametroDecoradorDTO del cliente del servicio de sellado: un parametro de un sello.
 */
package sello.domain;

public class ParametroDecoradorDTO {

	private String nombre;
	private String valor;

	public ParametroDecoradorDTO() {
	}

	public ParametroDecoradorDTO(String nombre, String valor) {
		this.nombre = nombre;
		this.valor = valor;
	}

	public String getNombre() { return nombre; }
	public void setNombre(String nombre) { this.nombre = nombre; }
	public String getValor() { return valor; }
	public void setValor(String valor) { this.valor = valor; }
}
