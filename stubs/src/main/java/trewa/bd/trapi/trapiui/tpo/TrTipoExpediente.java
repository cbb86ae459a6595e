/*
 * Sustituto de la biblioteca Trewa: el tipo de expediente.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrTipoExpediente extends HashMap {

	public static final String CAMPO_DESCRIPCION = "DESCRIPCION";

	public TpoPK getREFTIPOEXP() {
		return (TpoPK) get("REFTIPOEXP");
	}

	public String getDESCRIPCION() {
		return (String) get("DESCRIPCION");
	}
}
