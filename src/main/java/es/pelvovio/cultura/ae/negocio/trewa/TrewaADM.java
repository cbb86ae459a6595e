/*
 * Wraps one TrAPIADM administration session, created in the constructor with auto-commit on, and
 * offers session close plus a small transaction scheme. beginTransaction switches auto-commit off.
 * commit refuses to run unless that has happened, so the expected order is begin, work, commit.
 */
package es.pelvovio.cultura.ae.negocio.trewa;

import org.apache.log4j.Logger;

import trewa.bd.tpo.TpoPK;
import trewa.bd.trapi.trapiadm.TrAPIADM;
import trewa.bd.trapi.trapiadm.TrAPIADMFactory;
import trewa.exception.TrException;

public class TrewaADM {
	
	

	private TrAPIADM apiADM = null;
	private String codSistema = null;
	private String conexion = null;
	private String report = null;
	private TpoPK idSistema = null;
	private TpoPK tipoExp = null;
	private TpoPK defProc = null;
	private TpoPK idOrganismo = null;
	private Logger log = Logger.getLogger(TrewaADM.class);

	/**
	 * A TrException from the factory is wrapped in a plain Exception. A null API raises a plain
	 * Exception directly, outside that wrapping.
	 */
	public TrewaADM() throws Exception {
		try {
			this.apiADM = TrAPIADMFactory.crearAPIADM();

			if (this.apiADM == null) {
				log.error("No se ha podido crear una instancia del API de Trewa");
				throw new Exception("No se ha podido crear una instancia del API de Trewa");
			}

			this.apiADM.setAutoCommit(true);

		} catch (TrException e) {
			throw new Exception(e);
		}
	}

	public TrAPIADM getApiTrewa() throws Exception {
		return apiADM;
	}

	public void cerrarSession() throws Exception {
		apiADM.cerrarSesion();
	}

	public void cerrarSession(boolean commit) throws Exception {
		apiADM.cerrarSesion(commit);
	}

	/**
	 * Does nothing when there is no connection. With a connection, a session already out of
	 * auto-commit counts as an open transaction and is rejected.
	 */
	public void beginTransaction() throws Exception {

		if (apiADM.hayConexion()) {
			if (!apiADM.getAutoCommit())
				throw new Exception("Ya hay una transaccion abierta");
			apiADM.setAutoCommit(false);
		}
	}

	/**
	 * Unlike beginTransaction, this does not check hayConexion before acting.
	 */
	public void commit() throws Exception {
		if (apiADM.getAutoCommit())
			throw new Exception("No hay ninguna transacci\ufffdn abierta");
		apiADM.commit();
	}

	public String getCodSistema() {
		return codSistema;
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

	public TpoPK getTipoExp() {
		return tipoExp;
	}

	public String getReport() {
		return report;
	}


}
