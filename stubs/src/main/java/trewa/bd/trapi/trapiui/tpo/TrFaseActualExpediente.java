/*
 * Sustituto de la biblioteca Trewa: la fase en que esta un expediente (evolucion abierta).
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrFaseActualExpediente extends HashMap {

	public TpoPK getREFEXPXFAS() {
		return (TpoPK) get("REFEXPXFAS");
	}

	public TrFase getFASE() {
		return (TrFase) get("FASE");
	}
}
