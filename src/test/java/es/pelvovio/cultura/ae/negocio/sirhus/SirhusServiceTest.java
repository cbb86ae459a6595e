/*
 * Tests employee lookup by DNI. A known DNI returns data with isFuncionario() true, and an unknown
 * one returns an object with false rather than null or an exception. The lookup accepts a DNI with
 * or without its letter: "87654321X" comes back as getDni() "87654321". Names with accents and Ñ
 * are returned intact.
 */
package es.pelvovio.cultura.ae.negocio.sirhus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class SirhusServiceTest {

	private static ISirhusService sirhus;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		sirhus = (ISirhusService) ServiceLocator.getInstance(SirhusService.class);
	}

	@Test
	public void datosDeUnEmpleadoPorSuDNIConLetra() {
		DatosFuncionario df = sirhus.getDatosFuncionarioSirhus("87654321X");
		assertTrue(df.isFuncionario());
		assertEquals("87654321", df.getDni());
		assertEquals("ANA", df.getNombre());
		assertEquals("TECNICO DE ARCHIVO", df.getDesPuestoTrabajo());
		assertEquals("MALAGA", df.getProvincia());
		// A field with no value comes back as null.
		assertEquals(null, df.getCodCuerpo());
	}

	@Test
	public void nombresConTildesYEnes() {
		DatosFuncionario df = sirhus.getDatosFuncionarioSirhus("44556677");
		assertEquals("JOS\u00c9", df.getNombre());
		assertEquals("MU\u00d1OZ", df.getApellido1());
		assertEquals("C\u00d3RDOBA", df.getProvincia());
	}

	@Test
	public void unDNIDesconocidoNoEsFuncionario() {
		// The result is checked directly, so an unknown DNI must still return a non-null object.
		assertFalse(sirhus.getDatosFuncionarioSirhus("11111111H").isFuncionario());
	}
}
