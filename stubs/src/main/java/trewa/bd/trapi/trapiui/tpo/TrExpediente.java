/*
 * Sustituto de la biblioteca Trewa: el expediente, con su sistema.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrExpediente extends HashMap {

	public String getNUMEXP() {
		return (String) get("NUMEXP");
	}

	public TrSistema getSTMA() {
		return (TrSistema) get("STMA");
	}
}
