/*
 * Unit tests fixing what the Validacion checks and the DateUtil date formatting, parsing and
 * weekday names must return, with dates written as dd/MM/yyyy.
 */
package es.pelvovio.cultura.ae.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;

public class ValidacionTest {

	@Test
	public void dniValido() {
		assertTrue(Validacion.dniValido("12345678Z"));
		// Lowercase control letters pass, while a wrong letter, 7 or 11 characters, or empty input
		// fail.
		assertTrue(Validacion.dniValido("12345678z"));
		assertFalse(Validacion.dniValido("12345678A"));
		assertTrue(Validacion.dniValido("A58818501"));
		assertFalse(Validacion.dniValido("1234567"));
		assertFalse(Validacion.dniValido("1234567890A"));
		assertFalse(Validacion.dniValido(""));
	}

	@Test
	public void esFechaMayor() {
		assertTrue(Validacion.esFechaMayor("02/01/2020", "01/01/2020"));
		// Equal dates return true, so this check means "not earlier", not strictly later.
		assertTrue(Validacion.esFechaMayor("01/01/2020", "01/01/2020"));
		assertFalse(Validacion.esFechaMayor("31/12/2019", "01/01/2020"));
	}

	@Test
	public void noMenorFechaActual() {
		assertTrue(Validacion.noMenorFechaActual(DateUtil.dateToString(new GregorianCalendar().getTime())));
		assertFalse(Validacion.noMenorFechaActual("31/12/2019"));
	}

	@Test
	public void isNumber() {
		assertTrue(Validacion.isNumber("708"));
		assertFalse(Validacion.isNumber("7O8"));
		// Eleven digits fail although every character is a digit; the value exceeds
		// Integer.MAX_VALUE.
		assertFalse(Validacion.isNumber("99999999999"));
	}

	@Test
	public void formatosYNombresDeDias() {
		// GregorianCalendar months are zero-based, so 6 is July: Wednesday 2 July 2008.
		GregorianCalendar miercoles = new GregorianCalendar(2008, 6, 2, 9, 5, 7);
		assertEquals("02/07/2008", DateUtil.dateToString(miercoles.getTime()));
		assertEquals("02/07/2008 09:05:07", DateUtil.dateToString2(miercoles.getTime()));
		// Milliseconds divided by 1000 and 86400 give whole days since the epoch, so the parsed
		// date only has to fall on the same day.
		assertEquals(miercoles.getTime().getTime() / 1000 / 86400, DateUtil.stringToDate("02/07/2008").getTime() / 1000 / 86400);
		assertEquals("Mi\u00e9rcoles", DateUtil.dateToDayString(miercoles.getTime()));
		assertEquals("S\u00e1bado", DateUtil.dateToDayString(new GregorianCalendar(2008, 6, 5).getTime()));
		assertEquals("", DateUtil.dateToString(null));
	}
}
