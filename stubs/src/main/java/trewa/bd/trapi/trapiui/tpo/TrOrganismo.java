/*
 * Sustituto de la biblioteca Trewa: el organismo.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrOrganismo extends HashMap {

	public static final String CAMPO_NOMBRE = "NOMBRE";

	public TpoPK getREFORGANISMO() {
		return (TpoPK) get("REFORGANISMO");
	}

	public String getDESCRIPCION() {
		return (String) get("DESCRIPCION");
	}
}
