/*
 * Sustituto de la cadena de la biblioteca Trewa.
 */
package trewa.bd.tpo;

public class TpoString {

	private String valor;

	public TpoString() {
	}

	public TpoString(String valor) {
		this.valor = valor;
	}

	public String getValor() {
		return valor;
	}
}
