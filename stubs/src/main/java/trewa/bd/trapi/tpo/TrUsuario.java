/*
 * Sustituto de la biblioteca Trewa: el usuario (administracion).
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.tpo;

import java.sql.Timestamp;
import java.util.HashMap;

public class TrUsuario extends HashMap {

	public void setNOMBRE(String valor) {
		put("NOMBRE", valor);
	}

	public void setAPELLIDO1(String valor) {
		put("APELLIDO1", valor);
	}

	public void setAPELLIDO2(String valor) {
		put("APELLIDO2", valor);
	}

	public void setCODUSUARIO(String valor) {
		put("CODUSUARIO", valor);
	}

	public void setFECHAALTA(Timestamp valor) {
		put("FECHAALTA", valor);
	}
}
