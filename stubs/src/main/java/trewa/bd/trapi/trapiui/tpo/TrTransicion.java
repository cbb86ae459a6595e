/*
 * Sustituto de la biblioteca Trewa: la transicion entre fases.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrTransicion extends HashMap {

	public static final String CAMPO_ORDEN = "ORDEN";

	public TpoPK getREFTRANSICION() {
		return (TpoPK) get("REFTRANSICION");
	}

	public String getETIQUETA() {
		return (String) get("ETIQUETA");
	}

	public String getETIQUETALARGA() {
		return (String) get("ETIQUETALARGA");
	}

	public TpoPK getREFFASEINI() {
		return (TpoPK) get("REFFASEINI");
	}

	public TrFase getFASEFIN() {
		return (TrFase) get("FASEFIN");
	}
}
