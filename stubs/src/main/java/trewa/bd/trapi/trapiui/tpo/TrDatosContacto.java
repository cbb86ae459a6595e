/*
 * Sustituto de la biblioteca Trewa: los datos de contacto de un interesado.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrDatosContacto extends HashMap {

	public String getNOMBREVIA() {
		return (String) get("NOMBREVIA");
	}

	public void setCODMUNICIPIO(String valor) {
		put("CODMUNICIPIO", valor);
	}

	public void setCODPROVINCIA(String valor) {
		put("CODPROVINCIA", valor);
	}

	public void setCODTIPOVIA(String valor) {
		put("CODTIPOVIA", valor);
	}

	public void setNOMBREVIA(String valor) {
		put("NOMBREVIA", valor);
	}

	public void setEMAIL(String valor) {
		put("EMAIL", valor);
	}

	public void setNUMERO(Integer valor) {
		put("NUMERO", valor);
	}

	public void setCODPOSTAL(Integer valor) {
		put("CODPOSTAL", valor);
	}
}
