/*
 * Sustituto de la biblioteca Trewa: el interesado.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.sql.Timestamp;
import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrInteresado extends HashMap {

	public static final String CAMPO_ANAGRAMAFISCAL = "ANAGRAMAFISCAL";
	public static final String CAMPO_NUMIDENT = "NUMIDENT";

	public TpoPK getREFINTERESADO() {
		return (TpoPK) get("REFINTERESADO");
	}

	public String getNOMBRE() {
		return (String) get("NOMBRE");
	}

	public void setANAGRAMAFISCAL(String valor) {
		put("ANAGRAMAFISCAL", valor);
	}

	public void setAPELLIDO1(String valor) {
		put("APELLIDO1", valor);
	}

	public void setAPELLIDO2(String valor) {
		put("APELLIDO2", valor);
	}

	public void setNOMBRE(String valor) {
		put("NOMBRE", valor);
	}

	public void setTIPOIDENT(String valor) {
		put("TIPOIDENT", valor);
	}

	public void setNUMIDENT(String valor) {
		put("NUMIDENT", valor);
	}

	public void setFECHANACIM(Timestamp valor) {
		put("FECHANACIM", valor);
	}
}
