/*
 * Sustituto de la biblioteca Trewa: el paso de un expediente por una fase.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.sql.Timestamp;
import java.util.HashMap;

public class TrEvolucionExpediente extends HashMap {

	public static final String CAMPO_FECHAENTRADA = "FECHAENTRADA";

	public TrFase getFASE() {
		return (TrFase) get("FASE");
	}

	public Timestamp getFECHAENTRADA() {
		return (Timestamp) get("FECHAENTRADA");
	}

	public Timestamp getFECHASALIDA() {
		return (Timestamp) get("FECHASALIDA");
	}

	public String getNOMBREUSU() {
		return (String) get("NOMBREUSU");
	}
}
