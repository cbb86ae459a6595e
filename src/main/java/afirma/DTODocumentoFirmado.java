/*
 * Mutable bean with no logic: each getter returns exactly the array or Calendar reference its
 * setter stored, so callers sharing an instance see each other's changes.
 */
package afirma;

import java.util.Calendar;

/**
 * Datos de una transaccion de firma: documento, firma PKCS#7, fecha e identificador.
 */
public class DTODocumentoFirmado {

	private byte[] documento;

	private byte[] firma;

	private Calendar date;

	/**
	 * Boxed Double, so it reads null until set.
	 */
	private Double sid;

	public byte[] getDocumento() {
		return documento;
	}

	public void setDocumento(byte[] documento) {
		this.documento = documento;
	}

	public byte[] getFirma() {
		return firma;
	}

	public void setFirma(byte[] firma) {
		this.firma = firma;
	}

	public Calendar getDate() {
		return date;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public Double getSid() {
		return sid;
	}

	public void setSid(Double sid) {
		this.sid = sid;
	}
}
