/*
 * Sustituto de la interfaz de administracion de la biblioteca Trewa: las operaciones que el proyecto
 * llama, que atiende el motor en memoria stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiadm;

import trewa.bd.sql.ClausulaOrderBy;
import trewa.bd.sql.ClausulaWhere;
import trewa.bd.tpo.TpoPK;
import trewa.bd.tpo.TpoString;
import trewa.bd.trapi.tpo.*;
import trewa.exception.TrException;

public interface TrAPIADM {

	void setAutoCommit(boolean autoCommit) throws TrException;

	boolean getAutoCommit() throws TrException;

	boolean hayConexion() throws TrException;

	void commit() throws TrException;

	void cerrarSesion() throws TrException;

	void cerrarSesion(boolean commit) throws TrException;

	String insertarUsuario(TrUsuario usuario) throws TrException;

	TrUsuario[] obtenerUsuario(String codUsuario, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrPerfilUsuario[] obtenerPerfilUsuario(TpoPK idPerfil, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	void insertarUsuarioPerfilUsuario(TrUsuarioPerfilUsuario usuarioPerfil, TpoPK id, TpoString mensaje)
			throws TrException;

	TrUsuarioPerfilUsuario[] obtenerUsuarioPerfilUsuario(TpoPK idPerfil, String codUsuario, ClausulaWhere w,
			ClausulaOrderBy o) throws TrException;

	void eliminarUsuarioPerfilUsuario(TpoPK idPerfil, String codUsuario) throws TrException;

	TrFase[] obtenerFase(TpoPK idFase, ClausulaWhere w, ClausulaOrderBy o) throws TrException;

	TrTipoDocumento[] obtenerTipoDocumento(TpoPK idTipoDoc, ClausulaWhere w, ClausulaOrderBy o) throws TrException;
}
