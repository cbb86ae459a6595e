/*
 * Sustituto de la biblioteca Trewa: el perfil de usuario.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrPerfilUsuario extends HashMap {

	public static final String CAMPO_REFSTMA = "REFSTMA";
	public static final String CAMPO_NOMBRE = "NOMBRE";

	public String getNOMBRE() {
		return (String) get("NOMBRE");
	}
}
