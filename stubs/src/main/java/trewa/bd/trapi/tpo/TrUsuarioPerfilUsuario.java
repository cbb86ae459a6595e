/*
 * Sustituto de la biblioteca Trewa: la asignacion de un perfil a un usuario (administracion).
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.tpo;

import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrUsuarioPerfilUsuario extends HashMap {

	public TrPerfilUsuario getPERFILUSU() {
		return (TrPerfilUsuario) get("PERFILUSU");
	}

	public void setCODUSUARIO(String valor) {
		put("CODUSUARIO", valor);
	}

	public void setREFPERFILUSU(TpoPK valor) {
		put("REFPERFILUSU", valor);
	}

	public void setPERFILUSU(TrPerfilUsuario valor) {
		put("PERFILUSU", valor);
	}

	public void setUSUARIO(TrUsuario valor) {
		put("USUARIO", valor);
	}
}
