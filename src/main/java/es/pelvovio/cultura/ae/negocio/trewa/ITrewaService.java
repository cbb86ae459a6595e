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

/**
 * Operations over the Trewa case-processing API, taking either an existing TrAPIUI session or a
 * system code plus user so that the implementation opens its own session.
 */
public interface ITrewaService {

	/**
	 * Authenticates a system with its key against the given API session.
	 */
	public TrUsuario login(TrAPIUI apiUI, String codSistema, String clave)
			throws Exception;

	public TrUsuario login(TrAPIUI apiUI, String usuario) throws Exception;

	/**
	 * Prepares the given API session for the system code before other calls use it.
	 */
	public void inicializarTrewa(TrAPIUI apiUI, String codSistema)
			throws Exception;

	public TpoPK crearExpediente(String idSistema, String idExpTrew)
			throws Exception;

	/**
	 * Overloads differ in what identifies the new case: an external case key, an organism with
	 * expected handling days, or an explicit user.
	 */
	public TpoPK iniciarExpediente(TpoPK tipoExpediente, TpoPK idExpTrew,
			String codSistema) throws Exception;

	public TpoPK iniciarExpediente(TpoPK tipoExpediente, TpoPK idOrganismo,
			int diasGastionPrevistos, String codSistema) throws Exception;

	public TpoPK iniciarExpediente(TpoPK tipoExpediente, TpoPK idExpTrew,
			String usuario, String codSistema) throws Exception;

	public Collection getProvincias(TrAPIUI apiUI) throws Exception;

	public Collection getOrganismos(TrAPIUI apiUI) throws Exception;


	public Collection getTiposExpediente(TrAPIUI apiUI) throws Exception;

	public TrFaseActualExpediente[] fasesActualesExpediente(TrAPIUI apiUI,
			TpoPK idExpediente) throws Exception;

	public TrFase[] faseActualExpediente(TrAPIUI apiUI, TpoPK idExpediente)
			throws Exception;

	public TrTransicion[] getTransicionesExpediente(TrAPIUI apiUI,
			TpoPK idExpediente, TpoPK user, TpoPK idFase) throws Exception;

	/**
	 * Returns the tasks allowed for the case in the given phase for the user.
	 */
	public TrTareaPermitida[] getTareasExpediente(TpoPK idExpediente,
			TpoPK idFase, TpoPK usuario) throws Exception;

	public TrTareaExpediente[] getTareasRealizadasExpedienteEnFase(
			TpoPK idExpediente, String codSistema, String usuario)
			throws Exception;

	public TrTareaPermitida[] getTareasExpediente(TpoPK idExpediente,
			TpoPK idFase, TpoPK idDefProc, String usuario) throws Exception;

	public Collection getListaPerfiles(TrAPIUI apiUI, String usuario)
			throws Exception;

	public TpoPK iniciarTarea(TpoPK tarea, TpoPK expTrewa, String usuario,
			String observaciones, TpoPK defProc) throws Exception;

	public TpoPK finalizarTarea(TpoPK idTarea, String usuario) throws Exception;

	/**
	 * Applies a transition to move the case out of the given phase under the given procedure
	 * definition.
	 */
	public void tramitarExpediente(TrAPIUI apiUI, TpoPK tranTrewa,
			TpoPK codFase, TpoPK idExpediente, TpoPK idDefinicionProc)
			throws Exception;

	public void eliminarExpediente(TrAPIUI apiUI, TpoPK idExpediente)
			throws Exception;

	public void eliminarTarea(TpoPK idTarea, String usuario, String idExpTrewa)
			throws Exception;

	public void eliminarDocumentoExpediente(TpoPK documento, String expTrewa)
			throws Exception;

	public Collection obtenerHistoricoDeFases(TrAPIUI apiUI, TpoPK idExpediente)
			throws Exception;

	public Collection obtenerHistoricoDeFases(String codSistema,
			String usuario, String idExpTrewa) throws Exception;

	public Collection obtenerHistoricoDeFases(String codSistema,
			String usuario, String idExpTrewa, String idFase) throws Exception;

	public void modificarExpediente(TrAPIUI apiUI, TpoPK idExpediente,
			String usuario) throws Exception;

	public void deshacerTramitacionExpediente(TrAPIUI apiUI, TpoPK idExpediente)
			throws Exception;

	public TrFase[] obtenerFaseFin(TrAPIUI apiUI, TpoPK idExpediente)
			throws Exception;


	public TpoPK insertaInteresado(String codSistema, String usuario,
			String nif, String nombre, String apellido1, String apellido2,
			String sexo, Date fechaNacimiento, String domicilio,
			String idMunicipio, String idProvincia, String cPostal,
			String telefono, String email, String observaciones)
			throws Exception;

	public void modificaInteresado(String codSistema, String usuario,
			String nif, String nombre, String apellido1, String apellido2,
			String sexo, Date fechaNacimiento, String domicilio,
			String idMunicipio, String idProvincia, String cPostal,
			String telefono, String email, String observaciones)
			throws Exception;

	public TrInteresado obtenerInteresado(String codSistema, String usuario,
			String idInt) throws Exception;

	/**
	 * Unlike its neighbours, this declares only TrException.
	 */
	public TrDatosContacto[] obtenerDatosContactoInteresado(String codSistema,
			String usuario, String idInt) throws TrException;

	public void relacionarInteresadoExpediente(String codSistema,
			String usuario, TrInteresado interesado, TpoPK expTrewa,
			TpoPK tipoInt, TrDatosContacto datosCont, String observaciones)
			throws Exception;

	public TrRazonInteres[] obtenerRazonesdeInteres(String codSistema,
			String usuario, String idExpTrew) throws Exception;

	/**
	 * Registers a document slot on the case; the content is added afterwards with
	 * adjuntaFicheroFisico using the returned key.
	 */
	public TpoPK incorporarFicheroExpediente(TrAPIUI apiUI, TpoPK expediente,
			TpoPK docPermExp) throws Exception;

	public TpoPK incorporarFicheroExpediente(String codSistema, String usuario,
			String idExpedienteTrew, String nombre, String descripcion,
			String tipoDoc) throws Exception;

	/**
	 * Attaches the file content to an already incorporated case document; the size is passed
	 * explicitly alongside the stream.
	 */
	public void adjuntaFicheroFisico(TrAPIUI apiUI, TpoPK idDocExp,
			String descripcion, InputStream declaracion, String nombre,
			long tamano) throws Exception;

	public void adjuntaFicheroFisico(String codSistema, String usuario,
			TpoPK idDocExp, String descripcion,
			InputStream fileDeclarante, String fileName, long fileSize)
			throws Exception;

	public void firmarExpediente(TrAPIUI apiUI, TpoPK expediente,
			TrUsuario usuario, String observaciones, String idFase,
			String idOpeExpTrewa) throws Exception;

	/**
	 * Both passwords are passed so the new user's password can be confirmed.
	 */
	public String altaUsuario(String codSistema, String usuario,
			String password, String password2) throws Exception;

	/**
	 * Declares no checked exception, so it reports only through the boolean.
	 */
	public boolean existeUsuario(String usuario);

	public TrUsuario obtenerUsuario(TrAPIUI apiUI, String idUser)
			throws Exception;

	public void asignarPerfilUsuario(String usuario, String perfilUsuario)
			throws Exception;

	public Collection obtenerFasesProcedimientoAdministrativo(
			String idSistema, String usuario) throws Exception;


	/**
	 * The caller owns the returned session and closes it with cerrarTrApiUi.
	 */
	public TrAPIUI crearTrApiUi(String idSistema) throws Exception;

	public void cerrarTrApiUi(TrAPIUI apiUI) throws Exception;

	public String expedientesEnFase(String idSistema, TrAPIUI apiUI,
			TpoPK idFase) throws Exception;

	public TrTransicion[] obtenerTransicionesPermitida(String idSistema,
			String user, String idExpTrewa, String codFase, String idDefProc)
			throws Exception;

	/**
	 * Returns the condition and action messages raised by the transition; desFase is passed
	 * through to the processing.
	 */
	public TrMensajeCondicionAccion[] tramitarExpediente(String userTrewa,
			String idSistema, TpoPK idExpTrewa, TpoPK CodFase, TpoPK idTranTrewa,
			TpoPK idDefProc, TpoDate fechaInicio, TpoDate fechaFin,
			String observaciones, String firma, boolean desFase)
			throws Exception;


	public String obtenerNombreFase(TpoPK idFase) throws Exception;

	public TrFaseActualExpediente[] fasesActualesExpediente(String idSistema,
			String userTrew, TpoPK expTrewa) throws Exception;

	/**
	 * Filters and sorts current phases with Trewa where and order-by clauses.
	 */
	public TrFaseActualExpediente[] fasesActualesExpediente(TrAPIUI apiUIM,
			TpoPK prcTrewa, ClausulaWhere where, ClausulaOrderBy orden)
			throws Exception;

	/**
	 * Reverts the last processing step of the case and returns the resulting messages.
	 */
	public TrMensajeCondicionAccion[] deshacerTramitacion(String userTrewa,
			String idSistema, TpoPK expTrewa) throws Exception;

	public TrMensajeCondicionAccion[] deshacerTramitacion(TrAPIUI apiUI,
			TpoPK expTrewa) throws Exception;

	public TrExpediente obtenerDatosExpedientes(TrAPIUI apiUI, TpoPK idExpTrewa)
			throws Exception;

	public TrExpediente obtenerDatosExpedientes(TpoPK idExpTrewa, String user)
			throws Exception;

	public TrTransicion[] obtenerEventosExpedientes(TrAPIUI apiUI,
			TpoPK idExpTrewa, TpoPK idFase) throws Exception;

	public TrTransicion[] obtenerEventosExpedientes(String sistema,
			String user, TpoPK expTrewa, String idFase) throws Exception;

	public void borrarPerfilesUsuario(String usuarioTrewa) throws Exception;

	public TrDocumentoPermitido[] getDocumentosExpediente(TpoPK idExpTrewa,
			TpoPK sFase, TpoPK defProc, String user) throws Exception;


	public TrDocumentoPermitido[] getDocumentosExpedienteIncorporar(
			TpoPK idExpTrewa, TpoPK sFase, TpoPK defProc, String user)
			throws Exception;

	public TrBloquePermitido[] obtenerBloquesPermitidos(String idSistema,
			String userTrewa, String idExpTraewa, String idFasePermDoc,
			String idDocPermFase, String idFase) throws Exception;

	public TrDocumentoExpediente[] obtenerDocumentosIncorporados(
			String idSistema, String usuario, String idExpTrewa)
			throws Exception;

	public TrDocumentoExpediente[] obtenerDocumentosIncorporadosPorFase(
			String idSistema, String usuario, String idExpTrewa, String idFase)
			throws Exception;

	public TrDocumentoExpediente[] obtenerDocumentosIncorporadosPorEvolucion(
			String idSistema, String usuario, String idExpTrewa, String idFase)
			throws Exception;

	/**
	 * Returns the stored document content as bytes.
	 */
	public byte[] recuperarDocumentoExpediente(String idSistema,
			String usuario, String idExpTrewa, String idDocExp, String fileName)
			throws Exception;

	public boolean estaDocumentoIncorporado(String idSistema, String usuario,
			String idExpTrewa) throws Exception;

	public void modificarEstadoDocumento(String idSistema, String usuario,
			TpoPK idDocExp, String estado, TpoDate fechaCaducidad)
			throws Exception;

	public TrFase[] obtenerFasesPorTransicion(
			String idSistema, String usuario, String idTransicion)
			throws Exception;

	public TrTransicionDefProcedimiento[] obtenerTransicionesDefProcedimiento(
			String idSistema, String usuario, TpoPK idDefProc, String idFase)
			throws Exception;

	public TrTransicion[] obtenerDatosTransicion(String idSistema,
			String usuario, TpoPK idTransicion) throws Exception;

	public String obtenerIdTarea(String idSistema, String userTrewa,
			String idExpTrewa, String nombreTarea) throws Exception;

	public String obtenerIdFase(String nombreFase) throws Exception;

	public void incorporarDocumentoNoDefinido(String idSistema,
			String userTrewa, String idExpTrewa, int idTipoDoc,
			String nombreFichero, TpoDate fechaDocumento, String descripcion,
			String autor, TpoDate fechaModificacion, String observaciones,
			TpoPK idFase) throws Exception;

	public String obtenerIdTipoDocumento(String nombreTipo) throws Exception;

	public TrTareaExpediente[] getTareasRealizadasExpedienteEnFase(
			String codSistema, String usuario) throws Exception;

}
