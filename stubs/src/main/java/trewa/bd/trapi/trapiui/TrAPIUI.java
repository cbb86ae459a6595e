/*
 * Sustituto de la interfaz de usuario de la biblioteca Trewa: las operaciones que el proyecto llama,
 * que atiende el motor en memoria stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui;

import java.io.InputStream;
import java.math.BigDecimal;

import trewa.bd.sql.ClausulaOrderBy;
import trewa.bd.sql.ClausulaWhere;
import trewa.bd.tpo.TpoDate;
import trewa.bd.tpo.TpoPK;
import trewa.bd.tpo.TpoString;
import trewa.bd.trapi.trapiui.tpo.*;
import trewa.exception.TrException;

public interface TrAPIUI {

	void setAutoCommit(boolean autoCommit) throws TrException;

	boolean getAutoCommit() throws TrException;

	boolean hayConexion() throws TrException;

	void commit() throws TrException;

	void cerrarSesion() throws TrException;

	void cerrarSesion(boolean commit) throws TrException;

	void establecerUsuarioSistema(String codUsuario) throws TrException;

	void establecerConfiguracionSistema(String report, String conexion, TpoPK idSistema) throws TrException;

	TrUsuario[] obtenerUsuarios(String codUsuario, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrPerfilUsuario[] obtenerPerfilesUsuario(String codUsuario, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrProvincia[] obtenerProvincias(String codProvincia, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrOrganismo[] obtenerOrganismos(TpoPK idOrganismo, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrTipoExpediente[] obtenerTiposExpediente(TpoPK idSistema, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrRazonInteres[] obtenerRazonesInteres(ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TpoPK crearExpediente(TpoPK tipoExp, TpoPK defProc, TpoDate fecha, String numExp, String titulo,
			String observaciones, TpoPK organismo1, TpoPK organismo2) throws TrException;

	void modificarDatosExpediente(TpoPK idExp, String numExp, String titulo, String observaciones,
			TpoPK organismo1, TpoPK organismo2) throws TrException;

	void eliminarExpediente(TpoPK idExp) throws TrException;

	TrExpediente obtenerDatosExpediente(TpoPK idExp) throws TrException;

	TrExpediente[] obtenerExpedientesEnFase(TpoPK idSistema, TpoPK idFase) throws TrException;

	TrFaseActualExpediente[] obtenerFaseActualExpediente(TpoPK idExp, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException;

	TrFase[] obtenerDatosFase(TpoPK idFase, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrEvolucionExpediente[] obtenerEvolucionExpediente(TpoPK idExp, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException;

	TrTransicion[] obtenerTransicionesPermitidas(TpoPK idFase, TpoPK defProc, TpoPK idExp, TpoDate fecha,
			String modo, boolean b, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrTransicion[] obtenerEventosPosibles(TpoPK defProc, TpoPK idExp, TpoDate fecha, String modo, boolean b,
			ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrMensajeCondicionAccion[] tramitarExpediente(TpoPK idExp, TpoPK idFase, TpoPK idTransicion, TpoPK defProc,
			TpoDate fecha, TpoDate fechaLimite, String bloqueo, String observaciones, boolean comprobarTerminadas)
			throws TrException;

	TrMensajeCondicionAccion[] deshacerTramitacion(TpoPK id) throws TrException;

	TrFase[] obtenerFasesFinTransicion(TpoPK idTransicion, TpoPK defProc, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException;

	TrTransicion[] obtenerDatosTransicion(TpoPK idTransicion, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrTransicionDefProcedimiento[] obtenerTransicionesDefProcedimiento(TpoPK defProc, ClausulaWhere w,
			ClausulaOrderBy o) throws TrException;

	TrBloquePermitido[] obtenerBloquesPermitidos(String bloqueLlamante, TpoPK idFase, TpoPK defProc, TpoPK idExp,
			TpoDate fecha, String modo, boolean b, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrTareaPermitida[] obtenerTareasPermitidas(TpoPK idFase, TpoPK defProc, TpoPK idExp, TpoDate fecha,
			TpoDate fechaLimite, String modo, boolean b, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrTareaExpediente[] obtenerTareasExpediente(TpoPK idExp, boolean b, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException;

	void iniciarTareaExpediente(TpoPK idExp, TpoPK idTareaFase, TpoPK defProc, String tipoTarea, TpoDate inicio,
			TpoDate limite, String observaciones, TpoPK idTarea) throws TrException;

	void finalizarTareaExpediente(TpoPK idTarea, String tipoTarea, TpoDate fecha) throws TrException;

	void modificarEstadoOtrasTareas(TpoPK idTarea, String estado, TpoDate fecha) throws TrException;

	void eliminarTareaExpediente(TpoPK idTarea, String tipoTarea) throws TrException;

	TrDocumentoPermitido[] obtenerDocumentosPermitidos(TpoPK idFase, TpoPK defProc, TpoPK idExp, TpoDate fecha,
			String modo, boolean b, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	void incorporarDocumento(TpoPK idExp, TpoPK idDocPer, TpoPK defProc, TpoDate fecha, String presentado,
			String correcto, TpoDate fechaLimite, String observaciones, TpoPK idDocExp) throws TrException;

	void incorporarDocumentoNoDefinido(TpoPK idExp, TpoPK idTipoDoc, TpoPK idFase, TpoDate fecha, String presentado,
			String correcto, TpoDate fechaLimite, String observaciones, TpoPK idDocExp) throws TrException;

	void adjuntarFicheroDocumento(TpoPK idDocExp, InputStream fichero, String nombre, String tipoMime, long tamano)
			throws TrException;

	InputStream recuperarDocumentoExpediente(TpoPK id, TpoString formato, TpoString nombreFichero)
			throws TrException;

	TrDocumentoExpediente[] obtenerDocumentosExpediente(TpoPK idExp, boolean b, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException;

	void modificarEstadoDocumento(TpoPK idDocExp, String estado, TpoDate fecha) throws TrException;

	void eliminarDocumento(TpoPK idDocExp) throws TrException;

	void firmarDocumento(TpoPK idDocExp, String a, String b, String c, String d, String e, String f, String g)
			throws TrException;

	String[] obtenerEstadosPortafirmas() throws TrException;

	void enviaDocumentoExpediente(TpoPK idDocExp, String codStma, String tipo, boolean a, boolean b,
			String[] estados, TpoDate fecha, TpoDate fechaLimite, String remitente, String email, String numExp,
			String asunto, BigDecimal prioridad, String texto) throws TrException;

	TpoPK insertarInteresado(TrInteresado interesado, TrDatosContacto contacto) throws TrException;

	void modificarInteresado(TrInteresado interesado, TrDatosContacto contacto) throws TrException;

	TrInteresado[] obtenerInteresados(ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	void insertarInteresadoExpediente(TpoPK idExp, TpoPK idRazonInteres, TrInteresado interesado,
			TrDatosContacto contacto, String observaciones) throws TrException;

	TrDatosContacto[] obtenerDatosContactoInteresado(TpoPK idInteresado, ClausulaWhere w, ClausulaOrderBy o)
			throws TrException;
}
