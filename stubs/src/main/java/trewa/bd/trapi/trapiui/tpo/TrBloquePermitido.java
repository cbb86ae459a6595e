/*
 * Sustituto de la biblioteca Trewa: el bloque de datos permitido en una fase.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrBloquePermitido extends HashMap {

	public String getCODBLOQUE() {
		return (String) get("CODBLOQUE");
	}
}
