/*
 * Tests the intranet and telematic registry services, each in a Java and an ASP variant, against
 * the services started by Servidores.arrancar. The helpers registrado and rechazado check an
 * accepted entry (code 0, a number in book E or S, today's date) or a rejected one (the given code
 * and text, no number). Tests that need wrong settings change the Properties held by
 * Configuration, reached through reflection, and put the values back in a finally block so later
 * tests see the originals. The last test attaches a document to a new entry through the telematic
 * proxy.
 */
package es.pelvovio.cultura.ae.negocio.aries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aries.telematico.ws.DatosConexion;
import aries.telematico.ws.Documento;
import aries.telematico.ws.RegistroTelematicoProxy;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

public class AriesServiceTest {

	private static IAriesIntranetService intranetJava;
	private static IAriesIntranetService intranetAsp;
	private static IAriesTelematicoService telematicoJava;
	private static IAriesTelematicoService telematicoAsp;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		intranetJava = (IAriesIntranetService) ServiceLocator.getInstance(AriesIntranetJavaService.class);
		intranetAsp = (IAriesIntranetService) ServiceLocator.getInstance(AriesIntranetAspService.class);
		telematicoJava = (IAriesTelematicoService) ServiceLocator.getInstance(AriesTelematicoJavaService.class);
		telematicoAsp = (IAriesTelematicoService) ServiceLocator.getInstance(AriesTelematicoAspService.class);
	}

	/** Comprueba un asiento realizado: codigo 0, numero del libro (E o S) y fecha de hoy */
	private static void registrado(RespuestaAries r, String libro) {
		assertEquals(r.getDescripcionError(), "0", r.getCodigoError());
		// The number must be the book letter, a slash, four digits, a slash and eight digits, for
		// example E/0001/00000017.
		assertTrue(r.getNumeroRegistro(), r.getNumeroRegistro().matches(libro + "/\\d{4}/\\d{8}"));
		// When getFechaAsiento is null, the text of getFechaAsientoASP is compared instead; either
		// way the date must equal today's in dd/MM/yyyy.
		Date fecha = r.getFechaAsiento() != null ? r.getFechaAsiento().getTime() : null;
		String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		assertEquals(hoy, fecha != null ? new SimpleDateFormat("dd/MM/yyyy").format(fecha) : r.getFechaAsientoASP());
	}

	private static void rechazado(RespuestaAries r, String codigo, String descripcion) {
		assertEquals(codigo, r.getCodigoError());
		assertEquals(descripcion, r.getDescripcionError());
		// A rejected entry may leave the number null or empty, and both are accepted.
		assertTrue(r.getNumeroRegistro() == null || r.getNumeroRegistro().length() == 0);
	}

	@Test
	public void intranetJavaRegistraEntradaYSalida() {
		registrado(intranetJava.registrarAsientoEntrada("Ana P\u00e9rez G\u00f3mez", "Solicitud de ayuda"), "E");
		registrado(intranetJava.registrarAsientoSalida("Ana P\u00e9rez", "Resoluci\u00f3n", "1210/00100/00003", "1910/00201/00405"), "S");
	}

	@Test
	public void intranetAspRegistraEntradaYSalida() {
		registrado(intranetAsp.registrarAsientoEntrada("Ana P\u00e9rez", "Extracto", "1210/00100/00003", "1210/00100/00001"), "E");
		registrado(intranetAsp.registrarAsientoSalida("Ana P\u00e9rez", "Resoluci\u00f3n"), "S");
	}

	@Test
	public void telematicoJavaRegistraEntradaYSalida() {
		registrado(telematicoJava.registrarAsientoEntradaExterna("Luis Mart\u00edn", "Solicitud", "00000000T"), "E");
		registrado(telematicoJava.registrarAsientoSalidaExterna("Luis Mart\u00edn", "Notificaci\u00f3n", "1910/00201/00405", "Destinatario"), "S");
	}

	@Test
	public void telematicoAspRegistraEntradaYSalida() {
		registrado(telematicoAsp.registrarAsientoEntradaExterna("Luis Mart\u00edn", "Solicitud", "X1234567L", "1910/00201/00405"), "E");
		registrado(telematicoAsp.registrarAsientoSalidaExterna("Luis Mart\u00edn", "Notificaci\u00f3n", "Destinatario"), "S");
	}

	/** Los ajustes cargados por Configuration, para cambiarlos durante una prueba */
	private static Properties ajustes() throws Exception {
		// Field.get returns the singleton's own Properties object, not a copy, so changes made to
		// it stay in place until they are put back.
		Field campo = Configuration.class.getDeclaredField("props");
		campo.setAccessible(true);
		return (Properties) campo.get(Configuration.getInstance());
	}

	@Test
	public void unaClaveIncorrectaSeRechaza() throws Exception {
		Properties props = ajustes();
		// The clone is taken before any change, so putAll in the finally block restores the
		// original values of both keys even when an assertion fails.
		Properties copia = (Properties) props.clone();
		props.setProperty("aries.intranet.clave", "otra");
		props.setProperty("aries.clave", "otra");
		try {
			rechazado(intranetJava.registrarAsientoEntrada("Ana P\u00e9rez", "Extracto"), "ERR_AUTH", "Usuario o clave incorrectos");
			// Each variant reports the same bad credentials with its own code: ERR_AUTH for the
			// Java intranet service and 1 for the ASP telematic one.
			rechazado(telematicoAsp.registrarAsientoSalidaExterna("Luis Mart\u00edn", "Extracto", "Destinatario"), "1", "Usuario o clave incorrectos");
		} finally {
			props.putAll(copia);
		}
	}

	@Test
	public void unaPaginaAspQueNoExisteDaError() throws Exception {
		Properties props = ajustes();
		Properties copia = (Properties) props.clone();
		// The ASP page addresses are pointed at a page name that does not exist, and both ASP
		// variants must then answer with ConstantesAries.CODIGO_ERROR and a read error instead of
		// throwing.
		props.setProperty("aries.intranet.asp.entrada", props.getProperty("aries.intranet.asp.entrada").replace("entrada.asp", "no-existe.asp"));
		props.setProperty("aries.telematico.entrada", props.getProperty("aries.telematico.entrada").replace("entrada.asp", "no-existe.asp"));
		try {
			rechazado(intranetAsp.registrarAsientoEntrada("Ana P\u00e9rez", "Extracto"), ConstantesAries.CODIGO_ERROR, "Error al leer la respuesta de @ries");
			rechazado(telematicoAsp.registrarAsientoEntradaExterna("Luis Mart\u00edn", "Solicitud", "00000000T"), ConstantesAries.CODIGO_ERROR, "Error al leer la respuesta de @ries");
		} finally {
			props.putAll(copia);
		}
	}

	@Test
	public void unaUnidadMalFormadaSeRechaza() {
		// 1210-100 and 12/3 do not follow the shape of accepted codes such as 1210/00100/00003;
		// they are refused with code 4 by the ASP variant and ERR_UNIDAD by the Java one.
		rechazado(intranetAsp.registrarAsientoEntrada("Ana P\u00e9rez", "Extracto", "1210/00100/00003", "1210-100"), "4", "C\u00f3digo de unidad no v\u00e1lido");
		rechazado(telematicoJava.registrarAsientoSalidaExterna("Luis Mart\u00edn", "Extracto", "12/3", "Destinatario"), "ERR_UNIDAD", "C\u00f3digo de unidad no v\u00e1lido");
	}

	@Test
	public void unNifConLetraErroneaSeRechaza() {
		// 00000000T is accepted in other tests, so 00000000R differs only in its final letter; the
		// ASP variant refuses XXXXXXXXN with code 5.
		rechazado(telematicoJava.registrarAsientoEntradaExterna("Luis Mart\u00edn", "Solicitud", "00000000R"), "ERR_NIF", "Identificaci\u00f3n del remitente no v\u00e1lida");
		rechazado(telematicoAsp.registrarAsientoEntradaExterna("Luis Mart\u00edn", "Solicitud", "XXXXXXXXN"), "5", "Identificaci\u00f3n del remitente no v\u00e1lida");
	}

	@Test
	public void anexaUnDocumentoAUnAsiento() throws Exception {
		// The number comes from a new Java telematic entry, so the annex is attached to an entry
		// that exists.
		String numero = telematicoJava.registrarAsientoEntradaExterna("Luis Mart\u00edn", "Solicitud", "00000000T").getNumeroRegistro();
		DatosConexion conexion = DatosConexion.getInstace();
		// The credentials are the configured telematic user and key, set on the instance returned
		// by DatosConexion.getInstace.
		conexion.setNombreUsuario(Configuration.getInstance().getProperty("aries.telematico.usuario"));
		conexion.setClaveUsuario(Configuration.getInstance().getProperty("aries.telematico.clave"));
		Documento anexo = new Documento();
		anexo.setNombre("solicitud.pdf");
		anexo.setContenido("%PDF-".getBytes("US-ASCII"));
		// The five US-ASCII bytes of "%PDF-" produce the "(5 bytes)" in the expected reply, which
		// also names the entry number and annex position 1.
		assertEquals("Anexo 1 del asiento " + numero + ": solicitud.pdf (5 bytes)", new RegistroTelematicoProxy().anexarDocumentoEntrada(conexion, numero, anexo));
	}
}
