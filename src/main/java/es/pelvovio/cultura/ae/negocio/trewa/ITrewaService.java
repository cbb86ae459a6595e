/*
 * Declares the business operations over the trewa API types: users and profiles, expedientes with
 * their phases, transitions and tasks, interesados with their contact data, and documents. Many
 * operations come in two forms. One form works on a TrAPIUI supplied by the caller, and the other
 * takes a system code and user name, or only a user, instead. Identifiers are TpoPK in most
 * methods and plain Strings in others. Lists come back as arrays of trewa types or as raw
 * Collections, and nearly every method declares a checked exception.
 */
package es.pelvovio.cultura.ae.negocio.trewa;

import java.io.InputStream;
import java.util.Collection;
import java.util.Date;

import trewa.bd.sql.ClausulaOrderBy;
import trewa.bd.sql.ClausulaWhere;
import trewa.bd.tpo.TpoDate;
import trewa.bd.tpo.TpoPK;
import trewa.bd.trapi.trapiui.TrAPIUI;
import trewa.bd.trapi.trapiui.tpo.TrBloquePermitido;
import trewa.bd.trapi.trapiui.tpo.TrDatosContacto;
import trewa.bd.trapi.trapiui.tpo.TrDocumentoExpediente;
import trewa.bd.trapi.trapiui.tpo.TrDocumentoPermitido;
import trewa.bd.trapi.trapiui.tpo.TrExpediente;
import trewa.bd.trapi.trapiui.tpo.TrFase;
import trewa.bd.trapi.trapiui.tpo.TrFaseActualExpediente;
import trewa.bd.trapi.trapiui.tpo.TrInteresado;
import trewa.bd.trapi.trapiui.tpo.TrMensajeCondicionAccion;
import trewa.bd.trapi.trapiui.tpo.TrRazonInteres;
import trewa.bd.trapi.trapiui.tpo.TrTareaExpediente;
import trewa.bd.trapi.trapiui.tpo.TrTareaPermitida;
import trewa.bd.trapi.trapiui.tpo.TrTransicion;
import trewa.bd.trapi.trapiui.tpo.TrTransicionDefProcedimiento;
import trewa.bd.trapi.trapiui.tpo.TrUsuario;
import trewa.exception.TrException;

public interface ITrewaService {

	/**
	 * Authenticates a user with its key against the given API session.
	 */
	public TrUsuario login(TrAPIUI apiUI, String usuario, String clave)
			throws Exception;

	public TrUsuario login(TrAPIUI apiUI, String usuario) throws Exception;

	/**
	 * Prepares the given API session for the user before other calls use it.
	 */
	public void inicializarTrewa(TrAPIUI apiUI, String usuario)
			throws Exception;

	/**
	 * Takes no session or user. The TpoPK it returns has the type that iniciarExpediente accepts
	 * as idExp.
	 */
	public TpoPK crearExpediente(String numExp, String titulo)
			throws Exception;

	/**
	 * Overloads differ in which initial transition starts the case: the first, the one at the given
	 * index, or the first whose label matches.
	 */
	public TpoPK iniciarExpediente(TpoPK idExp, TpoPK idDefProc,
			String usuario) throws Exception;

	public TpoPK iniciarExpediente(TpoPK idExp, TpoPK idDefProc,
			int numeroTransicion, String usuario) throws Exception;

	public TpoPK iniciarExpediente(TpoPK idExp, TpoPK idDefProc,
			String etiquetaTransicion, String usuario) throws Exception;

	/**
	 * These methods, like the other Collection-returning ones, give raw collections, so the
	 * compiler does not check element types and callers must cast each element.
	 */
	public Collection getProvincias(TrAPIUI apiUI) throws Exception;

	public Collection getOrganismos(TrAPIUI apiUI) throws Exception;


	public Collection getTiposExpediente(TrAPIUI apiUI) throws Exception;

	/**
	 * Takes an expediente id, unlike faseActualExpediente, which takes a phase id.
	 */
	public TrFaseActualExpediente[] fasesActualesExpediente(TrAPIUI apiUI,
			TpoPK idExpediente) throws Exception;

	/**
	 * Returns an array of TrFase even though the name is singular.
	 */
	public TrFase[] faseActualExpediente(TrAPIUI apiUI, TpoPK idFase)
			throws Exception;

	/**
	 * Needs the phase, the procedure definition and the expediente together.
	 */
	public TrTransicion[] getTransicionesExpediente(TrAPIUI apiUI,
			TpoPK idFase, TpoPK defProc, TpoPK idExpediente) throws Exception;

	/**
	 * Returns the tasks allowed for the case in the given phase under the given procedure definition.
	 */
	public TrTareaPermitida[] getTareasExpediente(TpoPK idFase,
			TpoPK defProc, TpoPK idExpediente) throws Exception;

	/**
	 * The evolucion filter is a String. The overload at the end takes the expediente id as a
	 * String and no user.
	 */
	public TrTareaExpediente[] getTareasRealizadasExpedienteEnFase(
			TpoPK idExpediente, String usuario, String evolucion)
			throws Exception;

	/**
	 * Same query as the three-id overload, with the user name added.
	 */
	public TrTareaPermitida[] getTareasExpediente(TpoPK idFase,
			TpoPK defProc, TpoPK idExpediente, String usuario) throws Exception;

	public Collection getListaPerfiles(TrAPIUI apiUI, String usuario)
			throws Exception;

	/**
	 * Returns a TpoPK of the type that finalizarTarea and eliminarTarea take as idTarea. Both also
	 * take a tipoTarea string.
	 */
	public TpoPK iniciarTarea(TpoPK idExp, TpoPK tareaEnFase, String tipoTarea,
			String usuario, TpoPK defProc) throws Exception;

	public TpoPK finalizarTarea(TpoPK idTarea, String tipoTarea) throws Exception;

	/**
	 * Void form that takes a session. The codSistema overload further down returns the condition
	 * and action messages instead.
	 */
	public void tramitarExpediente(TrAPIUI apiUI, TpoPK idExpediente,
			TpoPK idFase, TpoPK idTransicion, TpoPK idDefinicionProc)
			throws Exception;

	public void eliminarExpediente(TrAPIUI apiUI, TpoPK idExpediente)
			throws Exception;

	public void eliminarTarea(TpoPK idTarea, String tipoTarea, String usuario)
			throws Exception;

	public void eliminarDocumentoExpediente(TpoPK documento, String usuario)
			throws Exception;

	/**
	 * The three forms take either a session and a TpoPK, or a system code, user and string id. The
	 * last form adds an orden string.
	 */
	public Collection obtenerHistoricoDeFases(TrAPIUI apiUI, TpoPK idExpediente)
			throws Exception;

	public Collection obtenerHistoricoDeFases(String codSistema,
			String usuario, String idExpTrewa) throws Exception;

	public Collection obtenerHistoricoDeFases(String codSistema,
			String usuario, String idExpTrewa, String orden) throws Exception;

	/**
	 * Takes the new numExp string together with the expediente TpoPK.
	 */
	public void modificarExpediente(TrAPIUI apiUI, TpoPK idExpediente,
			String numExp) throws Exception;

	/**
	 * Returns nothing, while both deshacerTramitacion forms return TrMensajeCondicionAccion
	 * arrays.
	 */
	public void deshacerTramitacionExpediente(TrAPIUI apiUI, TpoPK idExpediente)
			throws Exception;

	public TrFase[] obtenerFaseFin(TrAPIUI apiUI, TpoPK idTransicion)
			throws Exception;


	/**
	 * insertaInteresado and modificaInteresado take the same fifteen parameters, fourteen of them
	 * Strings. The compiler cannot catch two swapped Strings, so the order must be kept exactly.
	 * Only insertaInteresado returns a TpoPK.
	 */
	public TpoPK insertaInteresado(String codSistema, String usuario,
			String nombre, String apellido1, String apellido2, String anagrama,
			String nif, Date fechaNacimiento, String codMunicipio,
			String codProvincia, String codTipoVia, String nombreVia,
			String email, String numeroVia, String codPostalVia)
			throws Exception;

	public void modificaInteresado(String codSistema, String usuario,
			String nombre, String apellido1, String apellido2, String anagrama,
			String nif, Date fechaNacimiento, String codMunicipio,
			String codProvincia, String codTipoVia, String nombreVia,
			String email, String numeroVia, String codPostalVia)
			throws Exception;

	/**
	 * Looks up by anagrama. The TrInteresado it returns is the type that
	 * relacionarInteresadoExpediente takes.
	 */
	public TrInteresado obtenerInteresado(String codSistema, String usuario,
			String anagrama) throws Exception;

	/**
	 * Declares TrException rather than Exception, so callers can catch that narrower type.
	 */
	public TrDatosContacto[] obtenerDatosContactoInteresado(String codSistema,
			String usuario, String idInt) throws TrException;

	/**
	 * Takes the reason as a TpoPK, not as the TrRazonInteres objects that obtenerRazonesdeInteres
	 * returns.
	 */
	public void relacionarInteresadoExpediente(String codSistema,
			String usuario, TrInteresado interesado, TpoPK expTrewa,
			TpoPK razonInteres, TrDatosContacto datosCont, String observaciones)
			throws Exception;

	public TrRazonInteres[] obtenerRazonesdeInteres(String codSistema,
			String usuario, String abreviatura) throws Exception;

	/**
	 * Returns a TpoPK of the type that adjuntaFicheroFisico takes as idDocExp.
	 */
	public TpoPK incorporarFicheroExpediente(TrAPIUI apiUI, TpoPK expediente,
			TpoPK idFase) throws Exception;

	public TpoPK incorporarFicheroExpediente(String codSistema, String idDefProc,
			String usuario, String idExpediente, String idFase,
			String etiqueta) throws Exception;

	/**
	 * The size is a long, passed with the stream and MIME type. The second form replaces the
	 * session with a system code and user.
	 */
	public void adjuntaFicheroFisico(TrAPIUI apiUI, TpoPK idDocExp,
			String nombre, InputStream fichero, String tipoMime,
			long tamano) throws Exception;

	public void adjuntaFicheroFisico(String codSistema, String usuario,
			TpoPK idDocExp, String nombre,
			InputStream fichero, String tipoMime, long tamano)
			throws Exception;

	/**
	 * Takes a TrUsuario object, such as a login result, rather than a user name string.
	 */
	public void firmarExpediente(TrAPIUI apiUI, TpoPK idDocExp,
			TrUsuario usuario, String numExp, String asunto,
			String texto) throws Exception;

	/**
	 * The NIF becomes the new user's code; the API's key for the new user is returned.
	 */
	public String altaUsuario(String nombre, String apellido1,
			String apellido2, String nif) throws Exception;

	/**
	 * The only method here that declares no exception.
	 */
	public boolean existeUsuario(String usuario);

	public TrUsuario obtenerUsuario(TrAPIUI apiUI, String idUser)
			throws Exception;

	/**
	 * Both ids are Strings. borrarPerfilesUsuario takes only the user.
	 */
	public void asignarPerfilUsuario(String idPerfil, String idUsuario)
			throws Exception;

	public Collection obtenerFasesProcedimientoAdministrativo(
			String codSistema, String idSistema) throws Exception;


	/**
	 * Builds a TrAPIUI from a system code, which is the type every apiUI parameter expects.
	 * cerrarTrApiUi takes such an instance.
	 */
	public TrAPIUI crearTrApiUi(String codSistema) throws Exception;

	public void cerrarTrApiUi(TrAPIUI apiUI) throws Exception;

	/**
	 * Returns a single String rather than a collection.
	 */
	public String expedientesEnFase(String idSistema, TrAPIUI apiUI,
			TpoPK idFase) throws Exception;

	/**
	 * All five identifiers are Strings, including the procedure definition.
	 */
	public TrTransicion[] obtenerTransicionesPermitida(String idUsuario,
			String idFase, String idExpediente, String defProcedimiento, String codSistema)
			throws Exception;

	/**
	 * Returns the condition and action messages raised by the transition; comprobarTerminadas is passed
	 * through to the processing.
	 */
	public TrMensajeCondicionAccion[] tramitarExpediente(String codSistema,
			String userTrewa, TpoPK idExpTrewa, TpoPK idFase, TpoPK idTranTrewa,
			TpoPK idDefProc, TpoDate fechaInicio, TpoDate fechaLimite,
			String bloqueo, String observaciones, boolean comprobarTerminadas)
			throws Exception;


	/**
	 * Maps a phase TpoPK to a name. obtenerIdFase and obtenerIdTipoDocumento go the other way,
	 * from a name to a String id.
	 */
	public String obtenerNombreFase(TpoPK idFase) throws Exception;

	/**
	 * Form without a session, keyed by system code and user.
	 */
	public TrFaseActualExpediente[] fasesActualesExpediente(String codSistema,
			String userTrew, TpoPK expTrewa) throws Exception;

	/**
	 * Adds a ClausulaWhere and a ClausulaOrderBy to filter and order the result.
	 */
	public TrFaseActualExpediente[] fasesActualesExpediente(TrAPIUI apiUI,
			TpoPK idExpediente, ClausulaWhere where, ClausulaOrderBy orden)
			throws Exception;

	public TrMensajeCondicionAccion[] deshacerTramitacion(String codSistema,
			String userTrewa, TpoPK expTrewa) throws Exception;

	public TrMensajeCondicionAccion[] deshacerTramitacion(TrAPIUI apiUI,
			TpoPK expTrewa) throws Exception;

	/**
	 * One form reads through a session and the other through a user name.
	 */
	public TrExpediente obtenerDatosExpedientes(TrAPIUI apiUI, TpoPK idExpTrewa)
			throws Exception;

	public TrExpediente obtenerDatosExpedientes(TpoPK idExpTrewa, String user)
			throws Exception;

	public TrTransicion[] obtenerEventosExpedientes(TrAPIUI apiUI,
			TpoPK idExpTrewa, TpoPK defProc) throws Exception;

	public TrTransicion[] obtenerEventosExpedientes(String user,
			String expTrewa, TpoPK defProc, String codSistema) throws Exception;

	public void borrarPerfilesUsuario(String usuarioTrewa) throws Exception;

	/**
	 * getDocumentosExpediente and getDocumentosExpedienteIncorporar take the same four arguments
	 * and both return TrDocumentoPermitido arrays.
	 */
	public TrDocumentoPermitido[] getDocumentosExpediente(TpoPK idFase,
			TpoPK defProc, TpoPK idExpTrewa, String user) throws Exception;


	public TrDocumentoPermitido[] getDocumentosExpedienteIncorporar(
			TpoPK idFase, TpoPK defProc, TpoPK idExpTrewa, String user)
			throws Exception;

	/**
	 * Takes a bloqueLlamante string ahead of the user and the String ids.
	 */
	public TrBloquePermitido[] obtenerBloquesPermitidos(String bloqueLlamante,
			String userTrewa, String idFase, String idExpTrewa,
			String defProcedimiento, String codSistema) throws Exception;

	/**
	 * The three document listings differ only in their extra filter: none, a phase id or an
	 * evolution id.
	 */
	public TrDocumentoExpediente[] obtenerDocumentosIncorporados(
			String codSistema, String usuario, String idExpTrewa)
			throws Exception;

	public TrDocumentoExpediente[] obtenerDocumentosIncorporadosPorFase(
			String codSistema, String usuario, String idExpTrewa, String idFase)
			throws Exception;

	public TrDocumentoExpediente[] obtenerDocumentosIncorporadosPorEvolucion(
			String codSistema, String usuario, String idExpTrewa, String idEvolucion)
			throws Exception;

	/**
	 * Returns the file content as a byte array, given the document id and a fileName.
	 */
	public byte[] recuperarDocumentoExpediente(String codSistema,
			String usuario, String idExpTrewa, String idDocExp, String fileName)
			throws Exception;

	/**
	 * Takes the phase first, then the expediente and the user.
	 */
	public boolean estaDocumentoIncorporado(String fase, String idExpTrewa,
			String usuario) throws Exception;

	public void modificarEstadoDocumento(String codSistema, String usuario,
			TpoPK idDocExp, String estado, TpoDate fecha)
			throws Exception;

	public TrFase[] obtenerFasesPorTransicion(
			String codSistema, String usuario, String idTransicion)
			throws Exception;

	public TrTransicionDefProcedimiento[] obtenerTransicionesDefProcedimiento(
			String codSistema, String usuario, TpoPK idDefProc, String nombreFase)
			throws Exception;

	public TrTransicion[] obtenerDatosTransicion(String codSistema,
			String usuario, TpoPK idTransicion) throws Exception;

	public String obtenerIdTarea(String idFase, String defProc,
			String idExpTrewa, String nombreTarea) throws Exception;

	public String obtenerIdFase(String nombreFase) throws Exception;

	/**
	 * idTipoDoc is an int, while obtenerIdTipoDocumento returns a String, so callers must convert
	 * between them.
	 */
	public void incorporarDocumentoNoDefinido(String codSistema,
			String userTrewa, String idExpTrewa, int idTipoDoc,
			String idFase, TpoDate fecha, String presentado,
			String correcto, TpoDate fechaLimite, String observaciones,
			TpoPK idDocExp) throws Exception;

	public String obtenerIdTipoDocumento(String nombreTipo) throws Exception;

	/**
	 * String-id overload of the task query, with no user argument.
	 */
	public TrTareaExpediente[] getTareasRealizadasExpedienteEnFase(
			String idExpediente, String evolucion) throws Exception;

}
