/*
 * Sustituto de la biblioteca Trewa: el usuario.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrUsuario extends HashMap {

	public static final String CAMPO_CODUSUARIO = "CODUSUARIO";
	public static final String CAMPO_CLAVE = "CLAVE";
	public static final String CAMPO_IDENTIFICADOR = "IDENTIFICADOR";

	public String getCODUSUARIO() {
		return (String) get("CODUSUARIO");
	}

	public String getNOMBRE() {
		return (String) get("NOMBRE");
	}

	public String getAPELLIDO1() {
		return (String) get("APELLIDO1");
	}

	public String getAPELLIDO2() {
		return (String) get("APELLIDO2");
	}

	public String getEMAIL() {
		return (String) get("EMAIL");
	}
}
