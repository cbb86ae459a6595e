/*
 * Sustituto de la biblioteca Trewa: la razon de interes.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrRazonInteres extends HashMap {

	public static final String CAMPO_ABREVIATURA = "ABREVIATURA";

	public TpoPK getREFRAZONINT() {
		return (TpoPK) get("REFRAZONINT");
	}
}
