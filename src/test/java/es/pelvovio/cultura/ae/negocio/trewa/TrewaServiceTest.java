/*
 * Tests the TrewaService facade over TrAPIUI. One session for SISTEMA is created and initialised
 * once and shared by most tests, and each test creates its own expediente. Many operations come as
 * overloads: one takes the shared session, another takes system and user codes. Both forms are
 * used, so each test covers both paths. The tests cover login, users and profiles, catalogues,
 * procedure queries, the expediente life cycle, transitions with undo, phase history, tasks,
 * documents, interested parties and the errors the code checks.
 */
package es.pelvovio.cultura.ae.negocio.trewa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;
import es.pelvovio.cultura.ae.util.ComboDTO;
import es.pelvovio.cultura.ae.util.EvolucionDTO;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;
import trewa.bd.tpo.TpoDate;
import trewa.bd.tpo.TpoPK;
import trewa.bd.trapi.trapiui.TrAPIUI;
import trewa.bd.trapi.trapiui.tpo.TrDocumentoExpediente;
import trewa.bd.trapi.trapiui.tpo.TrFase;
import trewa.bd.trapi.trapiui.tpo.TrInteresado;
import trewa.bd.trapi.trapiui.tpo.TrTareaExpediente;
import trewa.bd.trapi.trapiui.tpo.TrTareaPermitida;
import trewa.bd.trapi.trapiui.tpo.TrTransicion;
import trewa.exception.TrException;

public class TrewaServiceTest {

	private static final String SISTEMA = "DEPOSITOLG";

	private static final String USUARIO = "12345678Z";

	/**
	 * RECEPCION is the phase name, with id 21, that a fresh expediente reaches after its first
	 * transition.
	 */
	private static final String RECEPCION = "RECEPCION MATERIAL B PB SEVILLA";

	private static ITrewaService trewa;

	private static TrAPIUI api;

	@BeforeClass
	public static void arrancar() throws Exception {
		Servidores.arrancar();
		trewa = (ITrewaService) ServiceLocator.getInstance(TrewaService.class);
		// The session must be created and initialised before any test, since faseActual and many
		// calls use it.
		api = trewa.crearTrApiUi(SISTEMA);
		trewa.inicializarTrewa(api, "87654321X");
	}

	/** Un expediente nuevo, iniciado por la transicion inicial de esa etiqueta */
	private static TpoPK expediente(String etiqueta) throws Exception {
		// The returned key, not the "DL-" number, identifies the expediente afterwards, so
		// repeated labels still yield separate expedientes.
		return trewa.iniciarExpediente(trewa.crearExpediente("DL-" + etiqueta, "Prueba"), null, etiqueta, USUARIO);
	}

	/**
	 * Joins ComboDTO codes with single spaces and trims the trailing space. Codes 5 and 3 give "5
	 * 3", and an empty collection gives "".
	 */
	private static String codigos(Collection combos) {
		String r = "";
		for (Iterator it = combos.iterator(); it.hasNext();)
			r += ((ComboDTO) it.next()).getCodigo() + " ";
		return r.trim();
	}

	private static String faseActual(TpoPK exp) throws Exception {
		// Only the first current phase is read. After REQUERIR an expediente has two phases, and
		// this helper reads index 0.
		return trewa.fasesActualesExpediente(api, exp)[0].getFASE().getNOMBRE();
	}

	@Test
	public void sesionYLogin() throws Exception {
		TrAPIUI sesion = trewa.crearTrApiUi(SISTEMA);
		// The password overload and the single-argument certificate overload both return the user
		// record.
		assertEquals("María", trewa.login(sesion, USUARIO, "deposito1").getNOMBRE());
		assertEquals("87654321X", trewa.login(sesion, "87654321X").getCODUSUARIO());
		trewa.cerrarTrApiUi(sesion);
		// Closing the session leaves hayConexion() false.
		assertFalse(sesion.hayConexion());
	}

	@Test
	public void usuariosYPerfiles() throws Exception {
		assertEquals("11111111H", trewa.altaUsuario("Ana", "Ruiz", null, "11111111H"));
		assertTrue(trewa.existeUsuario("11111111H"));
		assertEquals("Ruiz", trewa.login(api, "11111111H").getAPELLIDO1());
		trewa.asignarPerfilUsuario("72", "11111111H");
		trewa.asignarPerfilUsuario("70", "11111111H");
		// Two profiles are assigned, and the list holds only "TRAMITADOR_DEPOSITO".
		assertEquals(Arrays.asList("TRAMITADOR_DEPOSITO"), trewa.getListaPerfiles(api, "11111111H"));
		trewa.borrarPerfilesUsuario("11111111H");
		assertTrue(trewa.getListaPerfiles(api, "11111111H").isEmpty());
	}

	@Test
	public void catalogos() throws Exception {
		List provincias = new ArrayList(trewa.getProvincias(api));
		// The codes come back in this order. Index 8 is code 99, whose description is "ANDALUCÍA".
		assertEquals("04 11 14 18 21 23 29 41 99", codigos(provincias));
		assertEquals("ANDALUC\u00cdA", ((ComboDTO) provincias.get(8)).getDescripcion());
		assertEquals("7 6 4", codigos(trewa.getOrganismos(api)));
		assertEquals("5 3", codigos(trewa.getTiposExpediente(api)));
		assertEquals(2, trewa.obtenerRazonesdeInteres(SISTEMA, USUARIO, "REP%").length);
	}

	@Test
	public void consultasDelProcedimiento() throws Exception {
		// Phase names and ids map both ways: RECEPCION is "21" and key 22 is SUBSANACION.
		assertEquals("21", trewa.obtenerIdFase(RECEPCION));
		assertEquals("SUBSANACION", trewa.obtenerNombreFase(new TpoPK("22")));
		assertEquals(4, trewa.obtenerFasesProcedimientoAdministrativo(SISTEMA, "1").size());
		assertEquals("ARCHIVO", trewa.obtenerFaseFin(api, new TpoPK("33"))[0].getNOMBRE());
		TrFase[] fases = trewa.obtenerFasesPorTransicion(SISTEMA, USUARIO, "32");
		assertEquals("SOLICITUD " + RECEPCION, fases[0].getNOMBRE() + " " + fases[1].getNOMBRE());
		assertEquals("RECIBIR", trewa.obtenerDatosTransicion(SISTEMA, USUARIO, new TpoPK("32"))[0].getETIQUETA());
		assertEquals(2, trewa.obtenerTransicionesDefProcedimiento(SISTEMA, USUARIO, new TpoPK("2"), RECEPCION).length);
		assertEquals("8", trewa.obtenerIdTipoDocumento("SOLICITUD"));
		assertEquals("40", trewa.obtenerIdTarea("21", "2", null, "COMPROBAR MATERIAL"));
	}

	@Test
	public void cicloDeUnExpediente() throws Exception {
		TpoPK exp = trewa.crearExpediente("DL-1", "Ciclo");
		trewa.iniciarExpediente(exp, null, USUARIO);
		assertEquals("SOLICITUD", faseActual(exp));
		// expedientesEnFase returns the count as a String, not a number.
		assertEquals("1", trewa.expedientesEnFase("1", api, new TpoPK("20")));
		assertEquals("0", trewa.expedientesEnFase("1", api, new TpoPK("22")));
		trewa.modificarExpediente(api, exp, "DL-1B");
		assertEquals("DL-1B", trewa.obtenerDatosExpedientes(exp, USUARIO).getNUMEXP());
		// After deletion the lookup throws with "No existe EXPEDIENTE".
		trewa.eliminarExpediente(api, exp);
		try {
			trewa.obtenerDatosExpedientes(api, exp);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("No existe EXPEDIENTE"));
		}
	}

	@Test
	public void tramitacionYDeshacer() throws Exception {
		TpoPK exp = expediente("INICIAR");
		TrTransicion[] posibles = trewa.getTransicionesExpediente(api, null, null, exp);
		// A fresh INICIAR expediente has exactly one possible transition, and it leads to
		// RECEPCION.
		assertEquals(1, posibles.length);
		trewa.tramitarExpediente(api, exp, null, posibles[0].getREFTRANSICION(), null);
		assertEquals(RECEPCION, faseActual(exp));
		TrTransicion[] eventos = trewa.obtenerEventosExpedientes(api, exp, null);
		assertEquals("REQUERIR", eventos[0].getETIQUETA());
		// The system-code overload runs the REQUERIR event. Its first message ends in SUBSANACION,
		// and the expediente then has two current phases.
		assertTrue(trewa.tramitarExpediente(SISTEMA, USUARIO, exp, null, eventos[0].getREFTRANSICION(), null,
				new TpoDate(), null, null, null, true)[0].getMENSAJE().endsWith("SUBSANACION"));
		assertEquals(2, trewa.fasesActualesExpediente(SISTEMA, USUARIO, exp).length);
		assertEquals("EJEMPLARES", trewa.obtenerBloquesPermitidos("DATOS_DEPOSITO", USUARIO, "21", exp.toString(),
				null, SISTEMA)[0].getCODBLOQUE());
		// Two steps were taken, and each of the two undo overloads reverses one. Together they
		// return the expediente to SOLICITUD with a single phase.
		trewa.deshacerTramitacion(SISTEMA, USUARIO, exp);
		trewa.deshacerTramitacionExpediente(api, exp);
		assertEquals("SOLICITUD", faseActual(exp));
		assertEquals(1, trewa.fasesActualesExpediente(api, exp).length);
	}

	@Test
	public void historicoDeFases() throws Exception {
		TpoPK exp = expediente("INICIAR");
		// Source phase 20 and transition 32 are given explicitly, which produces two history
		// entries.
		trewa.tramitarExpediente(api, exp, new TpoPK("20"), new TpoPK("32"), null);
		List historico = new ArrayList(trewa.obtenerHistoricoDeFases(api, exp));
		EvolucionDTO primera = (EvolucionDTO) historico.get(0);
		EvolucionDTO segunda = (EvolucionDTO) historico.get(1);
		assertEquals("SOLICITUD INICIO Mar\u00eda L\u00f3pez Garc\u00eda",
				primera.getFase() + " " + primera.getMetafase() + " " + primera.getUsuarioTramita());
		// The entries are contiguous: the first ends when the second starts, and the current one
		// has no end date.
		assertEquals(primera.getFechaFin(), segunda.getFechaInicio());
		assertNull(segunda.getFechaFin());
		assertEquals("Juan P\u00e9rez Ruiz", segunda.getUsuarioTramita());
		assertEquals(new BigDecimal(21), segunda.getIdFase());
		assertEquals(2, trewa.obtenerHistoricoDeFases(SISTEMA, USUARIO, exp.toString()).size());
		// "DESC" puts the newest entry first, here RECEPCION.
		assertEquals(RECEPCION, ((EvolucionDTO) trewa.obtenerHistoricoDeFases(SISTEMA, USUARIO, exp.toString(), "DESC")
				.iterator().next()).getFase());
	}

	@Test
	public void tareas() throws Exception {
		TpoPK exp = expediente("RECIBIR_DIRECTO");
		TrTareaPermitida[] permitidas = trewa.getTareasExpediente(null, null, exp);
		assertEquals(2, permitidas.length);
		assertEquals("REGISTRAR ENTRADA", permitidas[0].getETIQUETA());
		// Two tasks are started with the modes "O" and "M". The realized-task query then lists the
		// second one first.
		TpoPK tarea = trewa.iniciarTarea(exp, permitidas[0].getREFTAREAFASE(), "O", USUARIO, null);
		TpoPK otra = trewa.iniciarTarea(exp, permitidas[1].getREFTAREAFASE(), "M", USUARIO, null);
		String evolucion = trewa.fasesActualesExpediente(api, exp)[0].getREFEXPXFAS().toString();
		assertEquals(otra, trewa.getTareasRealizadasExpedienteEnFase(exp.toString(), evolucion)[0].getREFTAREAEXP());
		try {
			// Transition 33 is refused while a started task is unfinished, and the message ends
			// with "no esta terminada".
			trewa.tramitarExpediente(api, exp, null, new TpoPK("33"), null);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().endsWith("no esta terminada"));
		}
		// Finishing one task and deleting the other leaves one done task in state "F", and only
		// then does transition 33 reach ARCHIVO.
		trewa.finalizarTarea(tarea, "O");
		trewa.eliminarTarea(otra, "M", USUARIO);
		TrTareaExpediente[] hechas = trewa.getTareasRealizadasExpedienteEnFase(exp, USUARIO, evolucion);
		assertEquals(1, hechas.length);
		assertEquals("F", hechas[0].getESTADO());
		trewa.tramitarExpediente(api, exp, null, new TpoPK("33"), null);
		assertEquals("ARCHIVO", faseActual(exp));
	}

	@Test
	public void documentos() throws Exception {
		TpoPK exp = expediente("RECIBIR_DIRECTO");
		String e = exp.toString();
		assertEquals(2, trewa.getDocumentosExpediente(null, null, exp, USUARIO).length);
		assertEquals("JUSTIFICANTE", trewa.getDocumentosExpedienteIncorporar(null, null, exp, USUARIO)[0].getETIQUETA());
		TpoPK doc = trewa.incorporarFicheroExpediente(SISTEMA, "2", USUARIO, e, "21", "JUSTIFICANTE");
		// The zero byte and 0xff make the round trip check binary content. The length 6 passed
		// below must equal the array length.
		byte[] pdf = { '%', 'P', 'D', 'F', 0, (byte) 0xff };
		trewa.adjuntaFicheroFisico(SISTEMA, USUARIO, doc, "recibo.pdf", new ByteArrayInputStream(pdf), "application/pdf", 6);
		assertArrayEquals(pdf, trewa.recuperarDocumentoExpediente(SISTEMA, USUARIO, e, null, "recibo.pdf"));
		assertTrue(trewa.estaDocumentoIncorporado("21", e, USUARIO));
		trewa.modificarEstadoDocumento(SISTEMA, USUARIO, doc, "V", new TpoDate());
		TrAPIUI firma = trewa.crearTrApiUi(SISTEMA);
		trewa.firmarExpediente(firma, doc, trewa.obtenerUsuario(firma, USUARIO), e, "Justificante", "Para firmar");
		TrDocumentoExpediente leido = trewa.obtenerDocumentosIncorporadosPorFase(SISTEMA, USUARIO, e, "21")[0];
		assertEquals("recibo.pdf V S", leido.getNOMBREFICHERO() + " " + leido.getESTADO() + " " + leido.getFIRMADO());
		// The dates are the epoch and one day later (24*60*60*1000 = 86400000 ms), so both
		// timestamps can be compared exactly.
		TpoDate fecha = new TpoDate(new Date(0));
		TpoDate limite = new TpoDate(new Date(86400000L));
		// The key is passed empty, then compared with the stored document's key and used to delete
		// that document.
		TpoPK otro = new TpoPK();
		trewa.incorporarDocumentoNoDefinido(SISTEMA, USUARIO, e, 10, "21", fecha, "S", "S", limite, "", otro);
		TrDocumentoExpediente[] enEvolucion = trewa.obtenerDocumentosIncorporadosPorEvolucion(SISTEMA, USUARIO, e,
				leido.getREFEXPXFAS().toString());
		assertEquals(otro, enEvolucion[1].getREFDOCEXP());
		assertEquals(fecha.getTimestamp(), enEvolucion[1].getFECHA());
		assertEquals(limite.getTimestamp(), enEvolucion[1].getFECHALIMITE());
		trewa.eliminarDocumentoExpediente(otro, USUARIO);
		// After deleting the undefined document, one incorporated document remains.
		assertEquals(1, trewa.obtenerDocumentosIncorporados(SISTEMA, USUARIO, e).length);
	}

	@Test
	public void interesados() throws Exception {
		// Modification matches the same anagram and identity number, so the later lookup by "GIMR"
		// returns the original key with the new name and street.
		TpoPK id = trewa.insertaInteresado(SISTEMA, USUARIO, "Rosa", "Gil", "Mora", "GIMR", "22222222J", new Date(0),
				"41091", "41", "CL", "Sierpes", "rosa@correo.example", "12", "41004");
		trewa.modificaInteresado(SISTEMA, USUARIO, "Rosa Mar\u00eda", "Gil", "Mora", "GIMR", "22222222J", null,
				"41091", "41", "AV", "Constituci\u00f3n", "rosa@correo.example", "3", "41001");
		TrInteresado rosa = trewa.obtenerInteresado(SISTEMA, USUARIO, "GIMR");
		assertEquals(id, rosa.getREFINTERESADO());
		assertEquals("Rosa Mar\u00eda", rosa.getNOMBRE());
		assertEquals("Constituci\u00f3n", trewa.obtenerDatosContactoInteresado(SISTEMA, USUARIO, id.toString())[0]
				.getNOMBREVIA());
		TrInteresado nuevo = new TrInteresado();
		nuevo.setNOMBRE("Luis");
		nuevo.setNUMIDENT("33333333P");
		nuevo.setANAGRAMAFISCAL("LUIS");
		// Relating an unsaved TrInteresado also creates it, since "LUIS" can be found afterwards.
		trewa.relacionarInteresadoExpediente(SISTEMA, USUARIO, nuevo, new TpoPK("5011"), new TpoPK("11"), null, "");
		assertEquals("Luis", trewa.obtenerInteresado(SISTEMA, USUARIO, "LUIS").getNOMBRE());
	}

	@Test
	public void erroresQueElCodigoComprueba() throws Exception {
		// The code rejects a wrong password and an unknown certificate user with distinct
		// messages. An unknown document type gives "" and an unknown interested party gives null
		// instead of throwing. An unknown system raises TrException.
		try {
			trewa.login(api, USUARIO, "otra");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("La combinaci"));
		}
		try {
			trewa.login(api, "00000000T");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("El Certificado Digital"));
		}
		assertFalse(trewa.existeUsuario("00000000T"));
		assertEquals("", trewa.obtenerIdTipoDocumento("NO EXISTE"));
		assertNull(trewa.obtenerInteresado(SISTEMA, USUARIO, "NADIE"));
		try {
			trewa.obtenerDatosContactoInteresado("NOEXISTE", USUARIO, "1");
			fail();
		} catch (TrException e) {
			assertTrue(e.getMessage().contains("No existe SISTEMA"));
		}
	}
}
