/*
 * Sustituto de la biblioteca Trewa: el documento de un expediente.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.sql.Timestamp;
import java.util.HashMap;

import trewa.bd.tpo.TpoPK;

public class TrDocumentoExpediente extends HashMap {

	public static final String CAMPO_REFFASE = "REFFASE";

	public TpoPK getREFDOCEXP() {
		return (TpoPK) get("REFDOCEXP");
	}

	public TpoPK getREFFASE() {
		return (TpoPK) get("REFFASE");
	}

	public TpoPK getREFEXPXFAS() {
		return (TpoPK) get("REFEXPXFAS");
	}

	public String getNOMBREFICHERO() {
		return (String) get("NOMBREFICHERO");
	}

	public Timestamp getFECHA() {
		return (Timestamp) get("FECHA");
	}

	public Timestamp getFECHALIMITE() {
		return (Timestamp) get("FECHALIMITE");
	}

	public String getESTADO() {
		return (String) get("ESTADO");
	}

	public String getFIRMADO() {
		return (String) get("FIRMADO");
	}
}
