/*
 * Sustituto de la biblioteca Trewa: el tipo de documento (administracion).
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrTipoDocumento extends HashMap {

	public static final String CAMPO_ETIQUETA = "ETIQUETA";

	public TpoPK getREFTIPODOC() {
		return (TpoPK) get("REFTIPODOC");
	}
}
