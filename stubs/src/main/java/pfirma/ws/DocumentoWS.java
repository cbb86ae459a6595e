/*
 * Sustituto del bean DocumentoWS de la biblioteca cliente de Port@firmas: los datos de un
 * documento de una peticion.
 */
package pfirma.ws;

import java.math.BigDecimal;
import java.util.Calendar;

public class DocumentoWS {

	private String CHASH;

	private String DARCHIVO;

	private String DMIME;

	private BigDecimal NTAMANIO;

	private Calendar FCREACION;

	public String getCHASH() {
		return CHASH;
	}

	public void setCHASH(String chash) {
		CHASH = chash;
	}

	public String getDARCHIVO() {
		return DARCHIVO;
	}

	public void setDARCHIVO(String darchivo) {
		DARCHIVO = darchivo;
	}

	public String getDMIME() {
		return DMIME;
	}

	public void setDMIME(String dmime) {
		DMIME = dmime;
	}

	public BigDecimal getNTAMANIO() {
		return NTAMANIO;
	}

	public void setNTAMANIO(BigDecimal ntamanio) {
		NTAMANIO = ntamanio;
	}

	public Calendar getFCREACION() {
		return FCREACION;
	}

	public void setFCREACION(Calendar fcreacion) {
		FCREACION = fcreacion;
	}
}
