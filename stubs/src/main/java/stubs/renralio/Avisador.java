/*
 * Sustituto del servicio web de avisos Avis@dor (ArServicioWS): guarda los avisos en memoria bajo un
 * hash que genera, con sus correos y moviles destinatarios, y los activa. Solo las operaciones que
 * llama RenralioService; los errores de negocio se contestan con una cadena, como el servicio.
 */
package stubs.renralio;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import renralio.ws.ArAvisoWS;

public class Avisador {

	public static final String OK = "OK";
	public static final String REDACCION = "REDACCION";
	public static final String ACTIVACION = "ACTIVACION";

	private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
	private static final String MOVIL = "(\\+34|0034)?[67]\\d{8}";

	/** Avisos por su hash */
	private static final Map avisos = new HashMap();

	/** Correos y moviles destinatarios de cada aviso, por su hash */
	private static final Map destinatarios = new HashMap();

	public synchronized String avisoNuevo(ArAvisoWS aviso) {
		String hash = UUID.randomUUID().toString().replace("-", "");
		ArAvisoWS nuevo = aviso == null ? new ArAvisoWS() : aviso;
		nuevo.setC_hash(hash);
		nuevo.setC_estado(REDACCION);
		avisos.put(hash, nuevo);
		destinatarios.put(hash, new HashSet());
		return hash;
	}

	public String avisoNuevo(String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, BigDecimal n_avisosmaximos) {
		ArAvisoWS aviso = new ArAvisoWS();
		datos(aviso, t_aviso, n_periodicidad, c_tipo, n_prioridad, d_asunto, n_avisosmaximos);
		return avisoNuevo(aviso);
	}

	public String avisoAnadeEmail(String d_email, String c_hash) {
		return anade(d_email, EMAIL, "El correo no es valido: ", c_hash);
	}

	public String avisoEliminaEmail(String d_email, String c_hash) {
		return elimina(d_email, c_hash);
	}

	public String avisoAnadeMovil(String d_movil, String c_hash) {
		return anade(d_movil, MOVIL, "El movil no es valido: ", c_hash);
	}

	public String avisoEliminaMovil(String d_movil, String c_hash) {
		return elimina(d_movil, c_hash);
	}

	/**
	 * Modifica el aviso en su sitio: el hash se mantiene.
	 */
	public synchronized String avisoModifica(String c_hash, String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, BigDecimal n_avisosmaximos, boolean b_changehash) {
		ArAvisoWS aviso = (ArAvisoWS) avisos.get(c_hash);
		if (aviso == null) {
			return "ERROR: no existe el aviso " + c_hash;
		}
		datos(aviso, t_aviso, n_periodicidad, c_tipo, n_prioridad, d_asunto, n_avisosmaximos);
		return OK;
	}

	public synchronized ArAvisoWS avisoConsulta(String c_hash) {
		return (ArAvisoWS) avisos.get(c_hash);
	}

	public synchronized String avisoEstadoActivacion(String c_hash) {
		ArAvisoWS aviso = (ArAvisoWS) avisos.get(c_hash);
		if (aviso == null) {
			return "ERROR: no existe el aviso " + c_hash;
		}
		if (aviso.getD_asunto() == null || aviso.getD_asunto().trim().length() == 0) {
			return "ERROR: el aviso no tiene asunto";
		}
		if (((Set) destinatarios.get(c_hash)).isEmpty()) {
			return "ERROR: el aviso no tiene destinatarios";
		}
		aviso.setC_estado(ACTIVACION);
		return OK;
	}

	/**
	 * El nombre del estado del aviso; null si no se conoce el hash.
	 */
	public synchronized String avisoEstadoConsulta(String c_hash) {
		ArAvisoWS aviso = (ArAvisoWS) avisos.get(c_hash);
		return aviso == null ? null : aviso.getC_estado();
	}

	private static void datos(ArAvisoWS aviso, String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, BigDecimal n_avisosmaximos) {
		aviso.setT_aviso(t_aviso);
		aviso.setN_periodicidad(n_periodicidad);
		aviso.setC_tipo(c_tipo);
		aviso.setN_prioridad(n_prioridad);
		aviso.setD_asunto(d_asunto);
		aviso.setN_avisosmaximos(n_avisosmaximos);
	}

	private synchronized String anade(String destino, String formato, String error, String c_hash) {
		Set lista = (Set) destinatarios.get(c_hash);
		if (lista == null) {
			return "ERROR: no existe el aviso " + c_hash;
		}
		if (destino == null || !destino.matches(formato)) {
			return "ERROR: " + error + destino;
		}
		lista.add(destino);
		return OK;
	}

	private synchronized String elimina(String destino, String c_hash) {
		Set lista = (Set) destinatarios.get(c_hash);
		if (lista == null) {
			return "ERROR: no existe el aviso " + c_hash;
		}
		if (!lista.remove(destino)) {
			return "ERROR: el aviso no tiene el destinatario " + destino;
		}
		return OK;
	}
}
