/*
 * Sustituto de la biblioteca Trewa: la fase, con su metafase.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrFase extends HashMap {

	public static final String CAMPO_REFSTMA = "REFSTMA";
	public static final String CAMPO_NOMBRE = "NOMBRE";

	public String getNOMBRE() {
		return (String) get("NOMBRE");
	}

	public TrMetaFase getMETAFASE() {
		return (TrMetaFase) get("METAFASE");
	}

	public TpoPK getREFFASE() {
		return (TpoPK) get("REFFASE");
	}
}
