/*
 * Sustituto de la biblioteca Trewa: el documento definido en una fase.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrDocumentoPermitido extends HashMap {

	public static final String CAMPO_PERMISO = "PERMISO";

	public TpoPK getREFDOCPER() {
		return (TpoPK) get("REFDOCPER");
	}

	public String getETIQUETA() {
		return (String) get("ETIQUETA");
	}
}
