/*
 * Sustituto de la factoria de sesiones de administracion de la biblioteca Trewa: una sesion del motor
 * en memoria sin sistema ni usuario.
 */
package trewa.bd.trapi.trapiadm;

import stubs.trewa.Sesion;
import trewa.exception.TrException;

public class TrAPIADMFactory {

	public static TrAPIADM crearAPIADM() throws TrException {
		return new Sesion();
	}
}
