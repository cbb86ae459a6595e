/*
 * Sustituto de la fecha de la biblioteca Trewa: sin argumento es el momento en que se crea.
 */
package trewa.bd.tpo;

import java.sql.Timestamp;
import java.util.Date;

public class TpoDate {

	private final Timestamp timestamp;

	public TpoDate() {
		this(new Date());
	}

	public TpoDate(Date fecha) {
		timestamp = new Timestamp(fecha.getTime());
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}
}
