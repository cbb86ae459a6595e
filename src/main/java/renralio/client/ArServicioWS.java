/*
 * Declares the remote operations of the notification service as an RMI-style interface, so every
 * method may throw RemoteException. Most operations take a c_hash string. They add or remove
 * recipients by email, movil, usuario or grupo, change states, and query recipients, envios and
 * mensajes. Results are Strings or renralio.ws value objects and arrays of them.
 */
package renralio.client;

import renralio.ws.ArAvisoWS;
import renralio.ws.ArEmailDestinatarioWS;
import renralio.ws.ArEnvioEmailWS;
import renralio.ws.ArEnvioMovilWS;
import renralio.ws.ArGrupoDestinatarioWS;
import renralio.ws.ArGrupoWS;
import renralio.ws.ArMensajeWS;
import renralio.ws.ArMovilDestinatarioWS;
import renralio.ws.ArUsuarioDestinatarioWS;
import renralio.ws.ArUsuarioWS;

import java.math.BigDecimal;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ArServicioWS extends Remote {
	/**
	 * Same parameter shape as mensajeMovilCambiaEstado, with d_email in place of d_movil.
	 */
	public String mensajeCambiaEstado(String c_mensaje, String d_email, String c_estado, String t_observaciones) throws RemoteException;
	public String avisoAnadeEmail(String d_email, String c_hash) throws RemoteException;
	/**
	 * Two overloads: a grupo given by numeric x_grupo plus c_sistema, or by the string c_grupo.
	 * avisoEliminaGrupo mirrors both.
	 */
	public String avisoAnadeGrupo(BigDecimal x_grupo, String c_sistema, String c_hash) throws RemoteException;
	public String avisoAnadeGrupo(String c_grupo, String c_hash) throws RemoteException;
	public String avisoAnadeMovil(String d_movil, String c_hash) throws RemoteException;
	public String avisoAnadeUsuario(String x_usuario, String c_hash) throws RemoteException;
	/**
	 * These queries return the aviso itself or one array per recipient kind. Each is keyed only by
	 * c_hash.
	 */
	public ArAvisoWS avisoConsulta(String c_hash) throws RemoteException;
	public ArEmailDestinatarioWS[] avisoConsultaEmail(String c_hash) throws RemoteException;
	public ArMovilDestinatarioWS[] avisoConsultaMovil(String c_hash) throws RemoteException;
	public ArUsuarioDestinatarioWS[] avisoConsultaUsuario(String c_hash) throws RemoteException;
	public ArGrupoDestinatarioWS[] avisoConsultaGrupo(String c_hash) throws RemoteException;
	public String avisoEliminaEmail(String d_email, String c_hash) throws RemoteException;
	public String avisoEliminaGrupo(BigDecimal x_grupo, String c_sistema, String c_hash) throws RemoteException;
	public String avisoEliminaGrupo(String c_grupo, String c_hash) throws RemoteException;
	public String avisoEliminaMovil(String d_movil, String c_hash) throws RemoteException;
	public String avisoEliminaUsuario(String x_usuario, String c_hash) throws RemoteException;
	/**
	 * The four avisoEstado calls take only c_hash and return a String.
	 */
	public String avisoEstadoActivacion(String c_hash) throws RemoteException;
	public String avisoEstadoConsulta(String c_hash) throws RemoteException;
	public String avisoEstadoEnviado(String c_hash) throws RemoteException;
	public String avisoEstadoRedaccion(String c_hash) throws RemoteException;
	/**
	 * Overloads accept either a whole ArAvisoWS or its fields one by one. Both forms take
	 * b_changehash.
	 */
	public String avisoModifica(ArAvisoWS aviso, boolean b_changehash) throws RemoteException;
	public String avisoModifica(String c_hash, String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, java.math.BigDecimal n_avisosmaximos, boolean b_changehash) throws RemoteException;
	/**
	 * The field form of avisoNuevo takes the same fields as the field form of avisoModifica, minus
	 * c_hash and b_changehash.
	 */
	public String avisoNuevo(ArAvisoWS aviso) throws RemoteException;
	public String avisoNuevo(String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, java.math.BigDecimal n_avisosmaximos) throws RemoteException;
	/**
	 * Unlike most calls, these take a plain string named aviso rather than c_hash.
	 */
	public String envioEstadoConsulta(String aviso, String mensaje) throws RemoteException;
	public String envioEstadoLeido(String aviso, String d_email) throws RemoteException;
	public String envioEstadoRechazado(String aviso, String d_email) throws RemoteException;
	public String envioMovilEstadoConsulta(String c_hashaviso, String c_hash) throws RemoteException;
	public ArEnvioEmailWS[] enviosEmailConsulta(String c_hash) throws RemoteException;
	/**
	 * Parameter order differs: enviosEstado takes c_hashaviso first, while enviosMovilEstado takes
	 * c_hash first, so callers must match positions.
	 */
	public String enviosEstado(String c_hashaviso, String c_hash) throws RemoteException;
	public ArEnvioMovilWS[] enviosMovilConsulta(String c_hash) throws RemoteException;
	public String enviosMovilEstado(String c_hash, String c_hashaviso) throws RemoteException;
	/**
	 * Looks up a single grupo by the same x_grupo and c_sistema pair used by the numeric
	 * avisoAnadeGrupo overload.
	 */
	public ArGrupoWS grupoConsulta(BigDecimal x_grupo, String c_sistema) throws RemoteException;
	public ArGrupoWS[] gruposConsulta(String dummy) throws RemoteException;
	public ArMensajeWS mensajeConsulta(BigDecimal x_mensaje) throws RemoteException;
	public String mensajeMovilCambiaEstado(String c_mensaje, String d_movil, String c_estado, String t_observaciones) throws RemoteException;
	public ArMensajeWS[] mensajesConsulta(String c_hash) throws RemoteException;
	/**
	 * Both take n_periodicidad and c_estado. The movil variant is keyed by d_email and the other
	 * by x_usuario.
	 */
	public ArMensajeWS[] mensajesMovilUsuario(String d_email, BigDecimal n_periodicidad, String c_estado) throws RemoteException;
	public ArMensajeWS[] mensajesUsuario(String x_usuario, BigDecimal n_periodicidad, String c_estado) throws RemoteException;
	public ArUsuarioWS usuarioConsulta(String x_usuario) throws RemoteException;
	public ArUsuarioWS[] usuariosConsulta(String dummy) throws RemoteException;
}
