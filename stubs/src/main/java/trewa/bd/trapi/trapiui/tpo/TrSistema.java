/*
 * Sustituto de la biblioteca Trewa: el sistema de tramitacion.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrSistema extends HashMap {

	public String getCODSTMA() {
		return (String) get("CODSTMA");
	}
}
