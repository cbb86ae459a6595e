/*
 * Sustituto de la biblioteca Trewa: el perfil de usuario (administracion).
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrPerfilUsuario extends HashMap {

	public TpoPK getREFPERFILUSU() {
		return (TpoPK) get("REFPERFILUSU");
	}
}
