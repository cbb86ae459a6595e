/*
 * Sustituto de la biblioteca Trewa: la provincia.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrProvincia extends HashMap {

	public static final String CAMPO_CODPROVINCIA = "CODPROVINCIA";

	public String getCODPROVINCIA() {
		return (String) get("CODPROVINCIA");
	}

	public String getDESCRIPCION() {
		return (String) get("DESCRIPCION");
	}
}
