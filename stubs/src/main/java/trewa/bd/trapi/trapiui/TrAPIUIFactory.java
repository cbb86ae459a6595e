/*
 * Sustituto de la factoria de sesiones de usuario de la biblioteca Trewa: una sesion del motor en
 * memoria para el sistema de ese codigo (TrException si no hay tal sistema).
 */
package trewa.bd.trapi.trapiui;

import stubs.trewa.Sesion;
import trewa.exception.TrException;

public class TrAPIUIFactory {

	public static TrAPIUI crearAPIUI(String codSistema) throws TrException {
		return new Sesion(codSistema);
	}
}
