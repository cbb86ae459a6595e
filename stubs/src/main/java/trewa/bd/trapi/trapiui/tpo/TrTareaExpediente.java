/*
 * Sustituto de la biblioteca Trewa: la tarea de un expediente.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrTareaExpediente extends HashMap {

	public static final String CAMPO_REFEXPFASE = "REFEXPFASE";
	public static final String CAMPO_FECHACOMIENZO = "FECHACOMIENZO";

	public TpoPK getREFTAREAEXP() {
		return (TpoPK) get("REFTAREAEXP");
	}

	public String getESTADO() {
		return (String) get("ESTADO");
	}
}
