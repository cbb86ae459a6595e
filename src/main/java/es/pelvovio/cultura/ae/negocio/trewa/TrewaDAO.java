/*
 * Holds a TrAPIUI session plus identifiers read from Configuration. The no-argument and user
 * constructors take the system code from trewa.codSistema and load the system, organism, procedure
 * and expediente-type TpoPKs from their properties. The (codSistema, usuario) constructor only
 * creates the API and sets the user, so those fields stay null. beginTransaction and commit toggle
 * auto-commit, and both do nothing when the API reports no connection.
 */
package es.pelvovio.cultura.ae.negocio.trewa;

import es.pelvovio.cultura.ae.configuration.Configuration;

import org.apache.log4j.Logger;

import trewa.bd.tpo.TpoPK;
import trewa.bd.trapi.trapiui.TrAPIUI;
import trewa.bd.trapi.trapiui.TrAPIUIFactory;

public class TrewaDAO {
	
	

	private TrAPIUI apiUI = null;
	private String codSistema = null;
	private String conexion = null;
	private String report = null;
	private TpoPK idSistema = null;
	private TpoPK tipoExp = null;
	private TpoPK defProc = null;
	private TpoPK idOrganismo = null;
	private Logger log = Logger.getLogger(TrewaDAO.class);

	public TrewaDAO() throws Exception {
		setCodSistema();

		this.apiUI = TrAPIUIFactory.crearAPIUI(codSistema);

		if (this.apiUI == null) {
			log
					.error("No se ha podido crear una instancia del API de Trewa");
			throw new Exception(
					"No se ha podido crear una instancia del API de Trewa");
		}

		// With auto-commit on, each call commits on its own until beginTransaction turns it off.
		// The other constructors do not set it.
		this.apiUI.setAutoCommit(true);
		try {
			setIdSistema();
			setIdOrganismo();
			setDefProc();
			setTipoExp();
		} catch (Exception e) {
			throw new Exception(e);
		}
	}
	
	public TrewaDAO (String codSistema, String usuario) throws Exception {
		this.apiUI = TrAPIUIFactory.crearAPIUI(codSistema);
		if (this.apiUI == null) {
			log.error("No se ha podido crear una instancia del API de Trewa");
			throw new Exception("No se ha podido crear una instancia del API de Trewa");
		}
		// The codSistema field is not assigned here, so getCodSistema returns null for instances
		// built this way.
		this.apiUI.establecerUsuarioSistema(usuario);
	}
	
	public TrewaDAO (String usuario) throws Exception {
		setCodSistema();

		this.apiUI = TrAPIUIFactory.crearAPIUI(codSistema);

		if (this.apiUI == null) {
			log
					.error("No se ha podido crear una instancia del API de Trewa");
			throw new Exception(
					"No se ha podido crear una instancia del API de Trewa");
		}
		this.apiUI.establecerUsuarioSistema(usuario);

		try {
			setIdSistema();
			setIdOrganismo();
			setDefProc();
			setTipoExp();
		} catch (Exception e) {
			throw new Exception(e);
		}
	}
 
	/**
	 * Returns a bare TrAPIUI bound to the user without keeping it in a TrewaDAO, so the caller
	 * holds the only reference.
	 */
	public static TrAPIUI crearAPIUI(String codSistema, String usuario) throws Exception {
		TrAPIUI API=TrAPIUIFactory.crearAPIUI(codSistema);
		if (API == null) {
			new TrewaDAO().log.error("No se ha podido crear una instancia del API de Trew");
			throw new Exception("No se ha podido crear una instancia del API de Trewa");
		}
		API.establecerUsuarioSistema(usuario);
		return API;
	}
	
	public TrAPIUI getApiTrewa() throws Exception {
		return apiUI;
	}

	public void cerrarSession() throws Exception {
		apiUI.cerrarSesion();
	}

	public void cerrarSession(boolean commit) throws Exception {
		apiUI.cerrarSesion(commit);
	}

	public void beginTransaction() throws Exception {

		if (apiUI.hayConexion()) {
			if (!apiUI.getAutoCommit())
				throw new Exception("Ya hay una transaccion abierta");
			apiUI.setAutoCommit(false);
		}
	}

	/**
	 * Throws only when connected and still in auto-commit, meaning beginTransaction did not come
	 * first.
	 */
	public void commit() throws Exception {
		if (apiUI.hayConexion()) {
			if (apiUI.getAutoCommit())
				throw new Exception("No hay ninguna transacci\ufffdn abierta");
			apiUI.commit();
		}
	}

	public String getCodSistema() {
		return codSistema;
	}
	
	private void setCodSistema() {
		codSistema = Configuration.getInstance().getProperty("trewa.codSistema");
	}

	private void setDefProc() {
		// The property value goes straight into a TpoPK. The other setters follow the same pattern
		// with their own keys.
		defProc = new TpoPK(Configuration.getInstance().getProperty(
				"trewa.procedimiento"));
	}

	public String getConexion() {
		return conexion;
	}


	public TpoPK getDefProc() {
		return defProc;
	}


	public TpoPK getIdOrganismo() {
		return idOrganismo;
	}

	public TpoPK getIdSistema() {
		return idSistema;
	}
	

	private void setTipoExp() {
		this.tipoExp = new TpoPK(Configuration.getInstance().getProperty("trewa.tipoExpediente"));
	}

	private void setIdSistema() {
		idSistema = new TpoPK(Configuration.getInstance().getProperty("trewa.idSistema"));
	}
	
	private void setIdOrganismo() {
		idOrganismo = new TpoPK(Configuration.getInstance().getProperty("trewa.organismo"));
	}

	public TpoPK getTipoExp() {
		return tipoExp;
	}


	public String getReport() {
		return report;
	}

	

}
