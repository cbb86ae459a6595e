/*
 * Sustituto del motor de tramitacion Trewa: una sesion (de usuario, con su sistema, o de
 * administracion, sin el) sobre el Almacen en memoria. Reglas que siguen las llamadas del proyecto:
 * - un expediente esta en las fases de sus evoluciones abiertas (sin fecha de salida); sin ninguna,
 *   solo admite las transiciones iniciales (sin fase de origen);
 * - tramitar una transicion normal ('N') cierra la evolucion de origen y abre otra en la fase final;
 *   un evento ('E') abre otra sin cerrar; deshacer quita la ultima y reabre su origen;
 * - tareas, documentos y bloques permitidos son los definidos en las fases actuales (o en la fase
 *   dada); sin expediente, los de la fase dada. Un procedimiento vacio es el del expediente;
 * - los argumentos modo ("T"/"S") y el booleano de las consultas no cambian el resultado;
 * - las escrituras se aplican al momento: commit solo cierra la transaccion abierta.
 */
package stubs.trewa;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import trewa.bd.sql.ClausulaOrderBy;
import trewa.bd.sql.ClausulaWhere;
import trewa.bd.tpo.TpoDate;
import trewa.bd.tpo.TpoPK;
import trewa.bd.tpo.TpoString;
import trewa.bd.trapi.tpo.TrTipoDocumento;
import trewa.bd.trapi.tpo.TrUsuarioPerfilUsuario;
import trewa.bd.trapi.trapiadm.TrAPIADM;
import trewa.bd.trapi.trapiui.TrAPIUI;
import trewa.bd.trapi.trapiui.tpo.*;
import trewa.exception.TrException;

public class Sesion implements TrAPIUI, TrAPIADM {

	private Map sistema;

	private String usuario;

	private boolean conexion = true;

	private boolean autoCommit = true;

	/** Sesion de administracion */
	public Sesion() {
	}

	/** Sesion de usuario del sistema de ese codigo */
	public Sesion(String codSistema) throws TrException {
		sistema = Almacen.fila("SISTEMA", "CODSTMA", codSistema);
	}

	public void setAutoCommit(boolean autoCommit) {
		this.autoCommit = autoCommit;
	}

	public boolean getAutoCommit() {
		return autoCommit;
	}

	public boolean hayConexion() {
		return conexion;
	}

	public void commit() {
		autoCommit = true;
	}

	public void cerrarSesion() {
		conexion = false;
	}

	public void cerrarSesion(boolean commit) {
		conexion = false;
	}

	public void establecerUsuarioSistema(String codUsuario) {
		usuario = codUsuario;
	}

	public void establecerConfiguracionSistema(String report, String conexion, TpoPK idSistema) throws TrException {
		sistema = Almacen.fila("SISTEMA", "REFSTMA", idSistema);
	}

	// Usuarios y catalogos

	public TrUsuario[] obtenerUsuarios(String codUsuario, ClausulaWhere w, ClausulaOrderBy o) {
		return (TrUsuario[]) vistas(Almacen.seleccion("USUARIO", "CODUSUARIO", codUsuario), TrUsuario.class, w, o);
	}

	public TrPerfilUsuario[] obtenerPerfilesUsuario(String codUsuario, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException {
		List<Map> perfiles = new ArrayList<Map>();
		for (Map up : Almacen.filas("USUARIOPERFIL", "CODUSUARIO", codUsuario))
			perfiles.add(Almacen.fila("PERFIL", "REFPERFILUSU", up.get("REFPERFILUSU")));
		return (TrPerfilUsuario[]) vistas(perfiles, TrPerfilUsuario.class, w, o);
	}

	public TrProvincia[] obtenerProvincias(String codProvincia, ClausulaWhere w, ClausulaOrderBy o) {
		return (TrProvincia[]) vistas(Almacen.seleccion("PROVINCIA", "CODPROVINCIA", codProvincia),
				TrProvincia.class, w, o);
	}

	public TrOrganismo[] obtenerOrganismos(TpoPK idOrganismo, ClausulaWhere w, ClausulaOrderBy o) {
		return (TrOrganismo[]) vistas(Almacen.seleccion("ORGANISMO", "REFORGANISMO", idOrganismo),
				TrOrganismo.class, w, o);
	}

	public TrTipoExpediente[] obtenerTiposExpediente(TpoPK idSistema, ClausulaWhere w, ClausulaOrderBy o) {
		return (TrTipoExpediente[]) vistas(Almacen.filas("TIPOEXPEDIENTE", "REFSTMA", idSistema),
				TrTipoExpediente.class, w, o);
	}

	public TrRazonInteres[] obtenerRazonesInteres(ClausulaWhere w, ClausulaOrderBy o) {
		return (TrRazonInteres[]) vistas(Almacen.tabla("RAZONINTERES"), TrRazonInteres.class, w, o);
	}

	// Expedientes y fases

	public TpoPK crearExpediente(TpoPK tipoExp, TpoPK defProc, TpoDate fecha, String numExp, String titulo,
			String observaciones, TpoPK organismo1, TpoPK organismo2) throws TrException {
		Almacen.fila("TIPOEXPEDIENTE", "REFTIPOEXP", tipoExp);
		Almacen.fila("DEFPROC", "REFDEFPROC", defProc);
		return (TpoPK) Almacen.nueva("EXPEDIENTE", "REFEXP", "REFSTMA", sistema.get("REFSTMA"), "REFTIPOEXP", tipoExp,
				"REFDEFPROC", defProc, "NUMEXP", numExp, "TITULO", titulo, "OBSERVACIONES", observaciones).get("REFEXP");
	}

	public void modificarDatosExpediente(TpoPK idExp, String numExp, String titulo, String observaciones,
			TpoPK organismo1, TpoPK organismo2) throws TrException {
		Map exp = caso(idExp);
		exp.put("NUMEXP", numExp);
		exp.put("TITULO", titulo);
		exp.put("OBSERVACIONES", observaciones);
	}

	public void eliminarExpediente(TpoPK idExp) throws TrException {
		Almacen.borrar(null, "REFEXP", caso(idExp).get("REFEXP"));
	}

	public TrExpediente obtenerDatosExpediente(TpoPK idExp) throws TrException {
		return (TrExpediente) vista(TrExpediente.class, caso(idExp));
	}

	/** Expedientes del sistema con una evolucion abierta en la fase; null si no hay ninguno */
	public TrExpediente[] obtenerExpedientesEnFase(TpoPK idSistema, TpoPK idFase) {
		List<Map> r = new ArrayList<Map>();
		for (Map exp : Almacen.filas("EXPEDIENTE", "REFSTMA", idSistema))
			if (fases(abiertas(exp.get("REFEXP"))).contains(idFase))
				r.add(exp);
		return (TrExpediente[]) nulo(vistas(r, TrExpediente.class, null, null));
	}

	public TrFaseActualExpediente[] obtenerFaseActualExpediente(TpoPK idExp, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException {
		return (TrFaseActualExpediente[]) vistas(abiertas(caso(idExp).get("REFEXP")), TrFaseActualExpediente.class,
				w, o);
	}

	public TrFase[] obtenerDatosFase(TpoPK idFase, ClausulaWhere w, ClausulaOrderBy o) {
		return (TrFase[]) vistas(Almacen.seleccion("FASE", "REFFASE", idFase), TrFase.class, w, o);
	}

	public TrEvolucionExpediente[] obtenerEvolucionExpediente(TpoPK idExp, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException {
		return (TrEvolucionExpediente[]) vistas(Almacen.filas("EVOLUCION", "REFEXP", caso(idExp).get("REFEXP")),
				TrEvolucionExpediente.class, w, o);
	}

	// Transiciones

	public TrTransicion[] obtenerTransicionesPermitidas(TpoPK idFase, TpoPK defProc, TpoPK idExp, TpoDate fecha,
			String modo, boolean b, ClausulaWhere w, ClausulaOrderBy o) throws TrException {
		return (TrTransicion[]) vistas(transiciones(idFase, defProc, idExp, "N"), TrTransicion.class, w, o);
	}

	public TrTransicion[] obtenerEventosPosibles(TpoPK defProc, TpoPK idExp, TpoDate fecha, String modo, boolean b,
			ClausulaWhere w, ClausulaOrderBy o) throws TrException {
		return (TrTransicion[]) vistas(transiciones(null, defProc, idExp, "E"), TrTransicion.class, w, o);
	}

	public TrMensajeCondicionAccion[] tramitarExpediente(TpoPK idExp, TpoPK idFase, TpoPK idTransicion,
			TpoPK defProc, TpoDate fecha, TpoDate fechaLimite, String bloqueo, String observaciones,
			boolean comprobarTerminadas) throws TrException {
		Map t = Almacen.fila("TRANSICION", "REFTRANSICION", idTransicion);
		boolean evento = "E".equals(t.get("TIPO"));
		if (!transiciones(idFase, defProc, idExp, (String) t.get("TIPO")).contains(t))
			throw new TrException("La transicion " + t.get("ETIQUETA") + " no es posible en el expediente " + idExp);
		Object exp = caso(idExp).get("REFEXP");
		Map origen = null;
		for (Map e : abiertas(exp))
			if (e.get("REFFASE").equals(t.get("REFFASEINI")))
				origen = e;
		if (origen != null && comprobarTerminadas)
			for (Map tarea : Almacen.filas("TAREAEXP", "REFEXPFASE", origen.get("REFEXPXFAS")))
				if (!"F".equals(tarea.get("ESTADO")))
					throw new TrException("La tarea " + tarea.get("REFTAREAEXP") + " no esta terminada");
		Timestamp entrada = posterior(fecha, "EVOLUCION", "REFEXP", exp, "FECHAENTRADA");
		if (origen != null && !evento)
			origen.put("FECHASALIDA", entrada);
		Almacen.nueva("EVOLUCION", "REFEXPXFAS", "REFEXP", exp, "REFFASE", t.get("REFFASEFIN"), "REFORIGEN",
				evento || origen == null ? null : origen.get("REFEXPXFAS"), "FECHAENTRADA", entrada, "CODUSUARIO",
				usuario);
		return mensaje("Expediente " + exp + " tramitado por " + t.get("ETIQUETA") + " a la fase "
				+ Almacen.fila("FASE", "REFFASE", t.get("REFFASEFIN")).get("NOMBRE"));
	}

	/** Quita la evolucion abierta de esa clave, o la ultima del expediente de esa clave, y reabre su origen */
	public TrMensajeCondicionAccion[] deshacerTramitacion(TpoPK id) throws TrException {
		Map e = Almacen.primera("EVOLUCION", "REFEXPXFAS", id);
		if (e == null)
			for (Map x : Almacen.filas("EVOLUCION", "REFEXP", caso(id).get("REFEXP")))
				e = x;
		if (e == null || e.get("FECHASALIDA") != null)
			throw new TrException("No hay tramitacion que deshacer en " + id);
		Almacen.tabla("EVOLUCION").remove(e);
		Map origen = Almacen.primera("EVOLUCION", "REFEXPXFAS", e.get("REFORIGEN"));
		if (origen != null)
			origen.remove("FECHASALIDA");
		return mensaje("Deshecha la entrada del expediente " + e.get("REFEXP") + " en la fase "
				+ Almacen.fila("FASE", "REFFASE", e.get("REFFASE")).get("NOMBRE"));
	}

	public TrFase[] obtenerFasesFinTransicion(TpoPK idTransicion, TpoPK defProc, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException {
		List<Map> fases = new ArrayList<Map>();
		for (Map t : Almacen.filas("TRANSICION", "REFTRANSICION", idTransicion))
			fases.add(Almacen.fila("FASE", "REFFASE", t.get("REFFASEFIN")));
		return (TrFase[]) vistas(fases, TrFase.class, w, o);
	}

	public TrTransicion[] obtenerDatosTransicion(TpoPK idTransicion, ClausulaWhere w, ClausulaOrderBy o) {
		return (TrTransicion[]) vistas(Almacen.filas("TRANSICION", "REFTRANSICION", idTransicion), TrTransicion.class,
				w, o);
	}

	public TrTransicionDefProcedimiento[] obtenerTransicionesDefProcedimiento(TpoPK defProc, ClausulaWhere w,
			ClausulaOrderBy o) {
		return (TrTransicionDefProcedimiento[]) vistas(Almacen.filas("TRANSICION", "REFDEFPROC", defProc),
				TrTransicionDefProcedimiento.class, w, o);
	}

	public TrBloquePermitido[] obtenerBloquesPermitidos(String bloqueLlamante, TpoPK idFase, TpoPK defProc,
			TpoPK idExp, TpoDate fecha, String modo, boolean b, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException {
		List<Map> bloques = definidas("BLOQUE", "REFFASE", idFase, defProc, idExp, false);
		bloques.retainAll(Almacen.filas("BLOQUE", "BLOQUEPADRE", bloqueLlamante));
		return (TrBloquePermitido[]) vistas(bloques, TrBloquePermitido.class, w, o);
	}

	// Tareas

	public TrTareaPermitida[] obtenerTareasPermitidas(TpoPK idFase, TpoPK defProc, TpoPK idExp, TpoDate fecha,
			TpoDate fechaLimite, String modo, boolean b, ClausulaWhere w, ClausulaOrderBy o) throws TrException {
		return (TrTareaPermitida[]) vistas(definidas("TAREAFASE", "REFFASE", idFase, defProc, idExp, false),
				TrTareaPermitida.class, w, o);
	}

	public TrTareaExpediente[] obtenerTareasExpediente(TpoPK idExp, boolean b, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException {
		return (TrTareaExpediente[]) vistas(Almacen.filas("TAREAEXP", "REFEXP", caso(idExp).get("REFEXP")),
				TrTareaExpediente.class, w, o);
	}

	public void iniciarTareaExpediente(TpoPK idExp, TpoPK idTareaFase, TpoPK defProc, String tipoTarea,
			TpoDate inicio, TpoDate limite, String observaciones, TpoPK idTarea) throws TrException {
		Map tarea = Almacen.fila("TAREAFASE", "REFTAREAFASE", idTareaFase);
		Map e = null;
		for (Map x : abiertas(caso(idExp).get("REFEXP")))
			if (x.get("REFFASE").equals(tarea.get("REFFASE")))
				e = x;
		if (e == null)
			throw new TrException("El expediente " + idExp + " no esta en la fase de la tarea " + tarea.get("ETIQUETA"));
		Map t = Almacen.nueva("TAREAEXP", "REFTAREAEXP", "REFEXP", e.get("REFEXP"), "REFEXPFASE",
				e.get("REFEXPXFAS"), "REFTAREAFASE", idTareaFase, "ESTADO", "A", "FECHACOMIENZO",
				posterior(inicio, "TAREAEXP", "REFEXPFASE", e.get("REFEXPXFAS"), "FECHACOMIENZO"));
		idTarea.setPkVal(((TpoPK) t.get("REFTAREAEXP")).getPkVal());
	}

	public void finalizarTareaExpediente(TpoPK idTarea, String tipoTarea, TpoDate fecha) throws TrException {
		Map t = Almacen.fila("TAREAEXP", "REFTAREAEXP", idTarea);
		t.put("ESTADO", "F");
		t.put("FECHAFIN", fecha(fecha));
	}

	public void modificarEstadoOtrasTareas(TpoPK idTarea, String estado, TpoDate fecha) throws TrException {
		Almacen.fila("TAREAEXP", "REFTAREAEXP", idTarea).put("ESTADO", estado);
	}

	public void eliminarTareaExpediente(TpoPK idTarea, String tipoTarea) throws TrException {
		Almacen.tabla("TAREAEXP").remove(Almacen.fila("TAREAEXP", "REFTAREAEXP", idTarea));
	}

	// Documentos

	public TrDocumentoPermitido[] obtenerDocumentosPermitidos(TpoPK idFase, TpoPK defProc, TpoPK idExp,
			TpoDate fecha, String modo, boolean b, ClausulaWhere w, ClausulaOrderBy o) throws TrException {
		return (TrDocumentoPermitido[]) vistas(definidas("DOCPERMITIDO", "REFFASE", idFase, defProc, idExp, false),
				TrDocumentoPermitido.class, w, o);
	}

	public void incorporarDocumento(TpoPK idExp, TpoPK idDocPer, TpoPK defProc, TpoDate fecha, String presentado,
			String correcto, TpoDate fechaLimite, String observaciones, TpoPK idDocExp) throws TrException {
		Map dp = Almacen.fila("DOCPERMITIDO", "REFDOCPER", idDocPer);
		incorporar(idExp, dp.get("REFTIPODOC"), dp.get("REFFASE"), idDocPer, fecha, fechaLimite, idDocExp);
	}

	public void incorporarDocumentoNoDefinido(TpoPK idExp, TpoPK idTipoDoc, TpoPK idFase, TpoDate fecha,
			String presentado, String correcto, TpoDate fechaLimite, String observaciones, TpoPK idDocExp)
			throws TrException {
		Almacen.fila("TIPODOCUMENTO", "REFTIPODOC", idTipoDoc);
		incorporar(idExp, idTipoDoc, idFase, null, fecha, fechaLimite, idDocExp);
	}

	/** Nuevo documento en la evolucion abierta del expediente en la fase (o en la ultima que tuvo en ella) */
	private void incorporar(TpoPK idExp, Object tipoDoc, Object fase, Object docPer, TpoDate fecha,
			TpoDate fechaLimite, TpoPK idDocExp) throws TrException {
		Map e = null;
		for (Map x : Almacen.filas("EVOLUCION", "REFEXP", caso(idExp).get("REFEXP")))
			if (x.get("REFFASE").equals(fase) && (e == null || e.get("FECHASALIDA") != null))
				e = x;
		if (e == null)
			throw new TrException("El expediente " + idExp + " no ha pasado por la fase " + fase);
		Map d = Almacen.nueva("DOCEXP", "REFDOCEXP", "REFEXP", e.get("REFEXP"), "REFEXPXFAS", e.get("REFEXPXFAS"),
				"REFFASE", e.get("REFFASE"), "REFDOCPER", docPer, "REFTIPODOC", tipoDoc, "FECHA",
				fecha == null ? new Timestamp(System.currentTimeMillis()) : fecha(fecha), "FECHALIMITE", fecha(fechaLimite));
		idDocExp.setPkVal(((TpoPK) d.get("REFDOCEXP")).getPkVal());
	}

	public void adjuntarFicheroDocumento(TpoPK idDocExp, InputStream fichero, String nombre, String tipoMime,
			long tamano) throws TrException {
		Map d = Almacen.fila("DOCEXP", "REFDOCEXP", idDocExp);
		ByteArrayOutputStream contenido = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			for (int n = fichero.read(buffer); n >= 0; n = fichero.read(buffer))
				contenido.write(buffer, 0, n);
		} catch (IOException e) {
			throw new TrException("No se pudo leer el fichero " + nombre + ": " + e.getMessage());
		}
		d.put("NOMBREFICHERO", nombre);
		d.put("CONTENIDO", contenido.toByteArray());
	}

	/** El documento de esa clave, o el del expediente de esa clave cuya clave es formato o cuyo fichero es nombre */
	public InputStream recuperarDocumentoExpediente(TpoPK id, TpoString formato, TpoString nombreFichero)
			throws TrException {
		Map d = Almacen.primera("DOCEXP", "REFDOCEXP", id);
		if (d == null)
			for (Map x : Almacen.filas("DOCEXP", "REFEXP", id))
				if (x.get("REFDOCEXP").toString().equals(formato.getValor())
						|| x.get("NOMBREFICHERO") != null && x.get("NOMBREFICHERO").equals(nombreFichero.getValor()))
					d = x;
		if (d == null || d.get("CONTENIDO") == null)
			throw new TrException("No hay fichero del documento " + id);
		return new ByteArrayInputStream((byte[]) d.get("CONTENIDO"));
	}

	public TrDocumentoExpediente[] obtenerDocumentosExpediente(TpoPK idExp, boolean b, ClausulaWhere w,
			ClausulaOrderBy o) throws TrException {
		return (TrDocumentoExpediente[]) vistas(Almacen.filas("DOCEXP", "REFEXP", caso(idExp).get("REFEXP")),
				TrDocumentoExpediente.class, w, o);
	}

	public void modificarEstadoDocumento(TpoPK idDocExp, String estado, TpoDate fecha) throws TrException {
		Almacen.fila("DOCEXP", "REFDOCEXP", idDocExp).put("ESTADO", estado);
	}

	public void eliminarDocumento(TpoPK idDocExp) throws TrException {
		Almacen.tabla("DOCEXP").remove(Almacen.fila("DOCEXP", "REFDOCEXP", idDocExp));
	}

	public void firmarDocumento(TpoPK idDocExp, String a, String b, String c, String d, String e, String f, String g)
			throws TrException {
		Almacen.fila("DOCEXP", "REFDOCEXP", idDocExp).put("FIRMADO", "S");
	}

	public String[] obtenerEstadosPortafirmas() {
		List<Map> estados = Almacen.tabla("ESTADOPORTAFIRMAS");
		String[] r = new String[estados.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = (String) estados.get(i).get("CODIGO");
		return r;
	}

	/** Solo comprueba que el documento es de un expediente de ese sistema: del envio el proyecto no lee nada */
	public void enviaDocumentoExpediente(TpoPK idDocExp, String codStma, String tipo, boolean a, boolean b,
			String[] estados, TpoDate fecha, TpoDate fechaLimite, String remitente, String email, String numExp,
			String asunto, BigDecimal prioridad, String texto) throws TrException {
		Map d = Almacen.fila("DOCEXP", "REFDOCEXP", idDocExp);
		Map exp = Almacen.fila("EXPEDIENTE", "REFEXP", d.get("REFEXP"));
		if (!Almacen.fila("SISTEMA", "REFSTMA", exp.get("REFSTMA")).get("CODSTMA").equals(codStma))
			throw new TrException("El documento " + idDocExp + " no es de un expediente del sistema " + codStma);
	}

	// Interesados

	public TpoPK insertarInteresado(TrInteresado interesado, TrDatosContacto contacto) throws TrException {
		if (!Almacen.filas("INTERESADO", "NUMIDENT", interesado.get("NUMIDENT")).isEmpty())
			throw new TrException("Ya existe el interesado " + interesado.get("NUMIDENT"));
		TpoPK id = Almacen.nuevaClave();
		interesado.put("REFINTERESADO", id);
		Almacen.tabla("INTERESADO").add(new HashMap(interesado));
		contacto(id, contacto);
		return id;
	}

	public void modificarInteresado(TrInteresado interesado, TrDatosContacto contacto) throws TrException {
		Almacen.fila("INTERESADO", "REFINTERESADO", interesado.get("REFINTERESADO")).putAll(interesado);
		contacto(interesado.get("REFINTERESADO"), contacto);
	}

	public TrInteresado[] obtenerInteresados(ClausulaWhere w, ClausulaOrderBy o) {
		return (TrInteresado[]) vistas(Almacen.tabla("INTERESADO"), TrInteresado.class, w, o);
	}

	/** Relaciona el interesado con el expediente, dandolo de alta si aun no tiene clave */
	public void insertarInteresadoExpediente(TpoPK idExp, TpoPK idRazonInteres, TrInteresado interesado,
			TrDatosContacto contacto, String observaciones) throws TrException {
		Object exp = caso(idExp).get("REFEXP");
		Almacen.fila("RAZONINTERES", "REFRAZONINT", idRazonInteres);
		if (Almacen.vacio(interesado.get("REFINTERESADO")))
			insertarInteresado(interesado, contacto);
		Almacen.nueva("INTERESADOEXP", "REF", "REFEXP", exp, "REFINTERESADO", interesado.get("REFINTERESADO"),
				"REFRAZONINT", idRazonInteres, "OBSERVACIONES", observaciones);
	}

	public TrDatosContacto[] obtenerDatosContactoInteresado(TpoPK idInteresado, ClausulaWhere w, ClausulaOrderBy o) {
		return (TrDatosContacto[]) vistas(Almacen.filas("CONTACTO", "REFINTERESADO", idInteresado),
				TrDatosContacto.class, w, o);
	}

	// Administracion

	public String insertarUsuario(trewa.bd.trapi.tpo.TrUsuario usuario) throws TrException {
		Object cod = usuario.get("CODUSUARIO");
		if (Almacen.vacio(cod) || Almacen.primera("USUARIO", "CODUSUARIO", cod) != null)
			throw new TrException("El usuario " + cod + " ya existe o no tiene codigo");
		Map f = new HashMap(usuario);
		if (Almacen.vacio(f.get("IDENTIFICADOR")))
			f.put("IDENTIFICADOR", cod);
		Almacen.tabla("USUARIO").add(f);
		return (String) cod;
	}

	public trewa.bd.trapi.tpo.TrUsuario[] obtenerUsuario(String codUsuario, ClausulaWhere w, ClausulaOrderBy o) {
		return (trewa.bd.trapi.tpo.TrUsuario[]) vistas(Almacen.seleccion("USUARIO", "CODUSUARIO", codUsuario),
				trewa.bd.trapi.tpo.TrUsuario.class, w, o);
	}

	public trewa.bd.trapi.tpo.TrPerfilUsuario[] obtenerPerfilUsuario(TpoPK idPerfil, ClausulaWhere w,
			ClausulaOrderBy o) {
		return (trewa.bd.trapi.tpo.TrPerfilUsuario[]) vistas(Almacen.seleccion("PERFIL", "REFPERFILUSU", idPerfil),
				trewa.bd.trapi.tpo.TrPerfilUsuario.class, w, o);
	}

	public void insertarUsuarioPerfilUsuario(TrUsuarioPerfilUsuario usuarioPerfil, TpoPK id, TpoString mensaje)
			throws TrException {
		Object cod = Almacen.fila("USUARIO", "CODUSUARIO", usuarioPerfil.get("CODUSUARIO")).get("CODUSUARIO");
		Object perfil = Almacen.fila("PERFIL", "REFPERFILUSU", usuarioPerfil.get("REFPERFILUSU")).get("REFPERFILUSU");
		if (usuarioPerfiles(perfil, cod).size() > 0)
			throw new TrException("El usuario " + cod + " ya tiene el perfil " + perfil);
		Almacen.nueva("USUARIOPERFIL", "REF", "CODUSUARIO", cod, "REFPERFILUSU", perfil);
	}

	public TrUsuarioPerfilUsuario[] obtenerUsuarioPerfilUsuario(TpoPK idPerfil, String codUsuario, ClausulaWhere w,
			ClausulaOrderBy o) {
		return (TrUsuarioPerfilUsuario[]) vistas(usuarioPerfiles(idPerfil, codUsuario), TrUsuarioPerfilUsuario.class,
				w, o);
	}

	public void eliminarUsuarioPerfilUsuario(TpoPK idPerfil, String codUsuario) {
		Almacen.tabla("USUARIOPERFIL").removeAll(usuarioPerfiles(idPerfil, codUsuario));
	}

	public trewa.bd.trapi.tpo.TrFase[] obtenerFase(TpoPK idFase, ClausulaWhere w, ClausulaOrderBy o) {
		return (trewa.bd.trapi.tpo.TrFase[]) vistas(Almacen.seleccion("FASE", "REFFASE", idFase),
				trewa.bd.trapi.tpo.TrFase.class, w, o);
	}

	public TrTipoDocumento[] obtenerTipoDocumento(TpoPK idTipoDoc, ClausulaWhere w, ClausulaOrderBy o) {
		return (TrTipoDocumento[]) vistas(Almacen.seleccion("TIPODOCUMENTO", "REFTIPODOC", idTipoDoc),
				TrTipoDocumento.class, w, o);
	}

	// Apoyo

	private static Map caso(TpoPK idExp) throws TrException {
		return Almacen.fila("EXPEDIENTE", "REFEXP", idExp);
	}

	/** Evoluciones abiertas (sin fecha de salida) del expediente */
	private static List<Map> abiertas(Object exp) {
		List<Map> r = Almacen.filas("EVOLUCION", "REFEXP", exp);
		r.retainAll(Almacen.filas("EVOLUCION", "FECHASALIDA", null));
		return r;
	}

	private static List<Object> fases(List<Map> evoluciones) {
		List<Object> r = new ArrayList<Object>();
		for (Map e : evoluciones)
			r.add(e.get("REFFASE"));
		return r;
	}

	/**
	 * Filas de la tabla definidas en el procedimiento para las fases desde las que se actua: las actuales
	 * del expediente (solo idFase si se da), ninguna (null) si aun no tiene, o idFase sin expediente.
	 * Con conNula tambien las que no tienen fase.
	 */
	private static List<Map> definidas(String tabla, String campoFase, TpoPK idFase, TpoPK defProc, TpoPK idExp,
			boolean conNula) throws TrException {
		List<Object> origenes = new ArrayList<Object>();
		if (Almacen.vacio(idExp))
			origenes.add(idFase);
		else {
			List<Object> actuales = fases(abiertas(caso(idExp).get("REFEXP")));
			for (Object fase : actuales)
				if (Almacen.vacio(idFase) || idFase.equals(fase))
					origenes.add(fase);
			if (conNula || actuales.isEmpty())
				origenes.add(null);
		}
		Object proc = Almacen.vacio(defProc) && !Almacen.vacio(idExp) ? caso(idExp).get("REFDEFPROC") : defProc;
		List<Map> r = new ArrayList<Map>();
		for (Map f : Almacen.filas(tabla, "REFDEFPROC", proc))
			if (origenes.contains(f.get(campoFase)))
				r.add(f);
		return r;
	}

	/** Transiciones del tipo ('N' normal, 'E' evento) posibles */
	private static List<Map> transiciones(TpoPK idFase, TpoPK defProc, TpoPK idExp, String tipo) throws TrException {
		List<Map> r = definidas("TRANSICION", "REFFASEINI", idFase, defProc, idExp, "E".equals(tipo));
		r.retainAll(Almacen.filas("TRANSICION", "TIPO", tipo));
		return r;
	}

	private static List<Map> usuarioPerfiles(Object idPerfil, Object codUsuario) {
		List<Map> r = Almacen.filas("USUARIOPERFIL", "CODUSUARIO", codUsuario);
		if (!Almacen.vacio(idPerfil))
			r.retainAll(Almacen.filas("USUARIOPERFIL", "REFPERFILUSU", idPerfil));
		return r;
	}

	private static void contacto(Object idInteresado, TrDatosContacto contacto) {
		Almacen.borrar("CONTACTO", "REFINTERESADO", idInteresado);
		if (contacto != null) {
			Map f = new HashMap(contacto);
			f.put("REFINTERESADO", idInteresado);
			Almacen.tabla("CONTACTO").add(f);
		}
	}

	private static Timestamp fecha(TpoDate fecha) {
		return fecha == null ? null : fecha.getTimestamp();
	}

	/** La fecha dada (o la actual), posterior a las de campoFecha en las filas de la tabla con ese campo y valor */
	private static Timestamp posterior(TpoDate fecha, String tabla, String campo, Object valor, String campoFecha) {
		long t = fecha == null ? System.currentTimeMillis() : fecha.getTimestamp().getTime();
		for (Map f : Almacen.filas(tabla, campo, valor))
			t = Math.max(t, ((Date) f.get(campoFecha)).getTime() + 1);
		return new Timestamp(t);
	}

	private static TrMensajeCondicionAccion[] mensaje(String texto) {
		TrMensajeCondicionAccion m = new TrMensajeCondicionAccion();
		m.put("TIPO", "A");
		m.put("MENSAJE", texto);
		return new TrMensajeCondicionAccion[] { m };
	}

	private static Object nulo(Object[] vistas) {
		return vistas.length == 0 ? null : vistas;
	}

	/** Vistas de la clase de las filas que cumplen la clausula, en el orden pedido */
	private static Object[] vistas(List<Map> filas, Class clase, ClausulaWhere w, ClausulaOrderBy o) {
		List<Map> r = new ArrayList<Map>();
		for (Map f : filas) {
			Map v = vista(clase, f);
			if (w == null || w.cumple(v))
				r.add(v);
		}
		if (o != null)
			Collections.sort(r, o);
		return r.toArray((Object[]) Array.newInstance(clase, r.size()));
	}

	/** Copia de la fila en la clase, con los objetos relacionados que la clase da */
	private static Map vista(Class clase, Map fila) {
		try {
			Map v = (Map) clase.newInstance();
			v.putAll(fila);
			if (v instanceof TrFase)
				v.put("METAFASE", vista(TrMetaFase.class, Almacen.fila("METAFASE", "REFMETAFASE", fila.get("REFMETAFASE"))));
			if (v instanceof TrEvolucionExpediente || v instanceof TrFaseActualExpediente) {
				v.put("FASE", vista(TrFase.class, Almacen.fila("FASE", "REFFASE", fila.get("REFFASE"))));
				Map u = Almacen.primera("USUARIO", "CODUSUARIO", fila.get("CODUSUARIO"));
				v.put("NOMBREUSU", u == null ? fila.get("CODUSUARIO")
						: u.get("NOMBRE") + " " + u.get("APELLIDO1") + " " + u.get("APELLIDO2"));
			}
			if (v instanceof TrTransicion)
				v.put("FASEFIN", vista(TrFase.class, Almacen.fila("FASE", "REFFASE", fila.get("REFFASEFIN"))));
			if (v instanceof TrTransicionDefProcedimiento && fila.get("REFFASEINI") != null)
				v.put("FASE", Almacen.fila("FASE", "REFFASE", fila.get("REFFASEINI")).get("NOMBRE"));
			if (v instanceof TrExpediente)
				v.put("STMA", vista(TrSistema.class, Almacen.fila("SISTEMA", "REFSTMA", fila.get("REFSTMA"))));
			if (v instanceof TrUsuarioPerfilUsuario) {
				v.put("PERFILUSU", vista(trewa.bd.trapi.tpo.TrPerfilUsuario.class,
						Almacen.fila("PERFIL", "REFPERFILUSU", fila.get("REFPERFILUSU"))));
				v.put("USUARIO", vista(trewa.bd.trapi.tpo.TrUsuario.class,
						Almacen.fila("USUARIO", "CODUSUARIO", fila.get("CODUSUARIO"))));
			}
			return v;
		} catch (Exception e) {
			throw new IllegalStateException("Datos de Trewa incompletos: " + e.getMessage(), e);
		}
	}
}
