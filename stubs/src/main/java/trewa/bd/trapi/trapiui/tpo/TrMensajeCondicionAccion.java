/*
 * Sustituto de la biblioteca Trewa: el mensaje de una tramitacion.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrMensajeCondicionAccion extends HashMap {

	public String getMENSAJE() {
		return (String) get("MENSAJE");
	}
}
