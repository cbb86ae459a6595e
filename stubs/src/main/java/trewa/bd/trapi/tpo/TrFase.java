/*
 * Sustituto de la biblioteca Trewa: la fase (administracion).
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrFase extends HashMap {

	public static final String CAMPO_NOMBRE = "NOMBRE";

	public String getNOMBRE() {
		return (String) get("NOMBRE");
	}

	public TpoPK getREFFASE() {
		return (TpoPK) get("REFFASE");
	}
}
