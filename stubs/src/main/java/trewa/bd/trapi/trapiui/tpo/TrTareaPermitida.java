/*
 * Sustituto de la biblioteca Trewa: la tarea definida en una fase.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrTareaPermitida extends HashMap {

	public static final String CAMPO_ORDEN = "ORDEN";
	public static final String CAMPO_TIPO = "TIPO";

	public String getETIQUETA() {
		return (String) get("ETIQUETA");
	}

	public TpoPK getREFTAREAFASE() {
		return (TpoPK) get("REFTAREAFASE");
	}
}
