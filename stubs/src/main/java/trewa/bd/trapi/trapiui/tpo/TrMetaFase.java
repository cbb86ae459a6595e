/*
 * Sustituto de la biblioteca Trewa: la metafase de una fase.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrMetaFase extends HashMap {

	public String getNOMBRE() {
		return (String) get("NOMBRE");
	}
}
