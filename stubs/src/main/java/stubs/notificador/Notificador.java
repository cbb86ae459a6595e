/*
 * Sustituto del servicio SOAP de Notific@ (NotificadorWS): los servicios y la tabla de estados
 * vienen de notificador.properties; guarda en memoria los abonados de cada servicio, los hash
 * emitidos y las notificaciones, una por destinatario.
 */
package stubs.notificador;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import notificador.services.Adjunto;

import org.apache.axis.AxisFault;

public class Notificador {

	public static final int ACTIVO = 0, NO_ABONADO = 1, NIF_ERRONEO = 2, ANAGRAMA_ERRONEO = 3, CORREO_ERRONEO = 4;

	public static final int PENDIENTE = 10, RECOGIDA = 11;

	private static final Properties datos = new Properties();

	/** servicio|anagrama -> datos del abonado */
	private static final Map abonados = new HashMap();

	private static final Set emitidos = new HashSet();

	private static final Set usados = new HashSet();

	/** servicio|anagrama|hash -> {fecha de envio, fecha de recogida} */
	private static final Map notificaciones = new HashMap();

	static {
		try {
			datos.load(Notificador.class.getResourceAsStream("notificador.properties"));
		} catch (Exception e) {
			throw new IllegalStateException("No se pudo leer notificador.properties", e);
		}
	}

	public static synchronized String generadorIDNotificacion() {
		String hash = UUID.randomUUID().toString().replaceAll("-", "");
		emitidos.add(hash);
		return hash;
	}

	public static synchronized void checkServicioAbonados(int idServicio) throws AxisFault {
		if (datos.getProperty("servicio." + idServicio) == null) {
			throw new AxisFault("SERVICIO", "Servicio desconocido: " + idServicio, null, null);
		}
	}

	public static synchronized int checkAbonado(int idServicio, String anagrama) throws AxisFault {
		checkServicioAbonados(idServicio);
		return abonados.containsKey(idServicio + "|" + anagrama) ? ACTIVO : NO_ABONADO;
	}

	public static synchronized int altaAbonado(int idServicio, String anagrama, String nif, String nombre, String apellido1,
			String apellido2, String correo, String movil, String mensajeAlta, String urlAlta) throws AxisFault {
		checkServicioAbonados(idServicio);
		if (nif == null || !nif.matches("[0-9]{8}[A-Z]")
				|| "TRWAGMYFPDXBNJZSQVHLCKE".charAt(Integer.parseInt(nif.substring(0, 8)) % 23) != nif.charAt(8)) {
			return NIF_ERRONEO;
		}
		if (anagrama == null || !anagrama.startsWith(nif)) {
			return ANAGRAMA_ERRONEO;
		}
		if (correo == null || !correo.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			return CORREO_ERRONEO;
		}
		abonados.put(idServicio + "|" + anagrama, new String[] { nif, nombre, apellido1, apellido2, correo, movil });
		return ACTIVO;
	}

	public static synchronized String estadoAbonadoDescripcion(int estado) throws AxisFault {
		String descripcion = datos.getProperty("estado." + estado);
		if (descripcion == null) {
			throw new AxisFault("ESTADO", "Estado desconocido: " + estado, null, null);
		}
		return descripcion;
	}

	public static void notifica(int idServicio, String anagrama, String asunto, String cuerpo, String hash, Adjunto[] adjuntos)
			throws AxisFault {
		notificaMultiple(idServicio, new String[] { anagrama }, asunto, cuerpo, hash, adjuntos);
	}

	/**
	 * Notifica a todos los abonados o a ninguno; responde cuantos han sido notificados.
	 */
	public static synchronized int notificaMultiple(int idServicio, String[] anagramas, String asunto, String texto, String hash,
			Adjunto[] adjuntos) throws AxisFault {
		checkServicioAbonados(idServicio);
		if (anagramas == null || anagramas.length == 0) {
			throw new AxisFault("DESTINATARIO", "Sin destinatarios", null, null);
		}
		for (int i = 0; i < anagramas.length; i++) {
			if (checkAbonado(idServicio, anagramas[i]) != ACTIVO) {
				throw new AxisFault("DESTINATARIO", "No es abonado activo del servicio: " + anagramas[i], null, null);
			}
		}
		if (!emitidos.contains(hash) || usados.contains(hash)) {
			throw new AxisFault("HASH", "Hash no emitido o ya usado: " + hash, null, null);
		}
		for (int i = 0; adjuntos != null && i < adjuntos.length; i++) {
			if (!hash.equals(adjuntos[i].getHash()) || adjuntos[i].getContenido() == null || adjuntos[i].getContenido().length == 0) {
				throw new AxisFault("ADJUNTO", "Adjunto sin contenido o de otro hash: " + adjuntos[i].getNombre(), null, null);
			}
		}
		usados.add(hash);
		for (int i = 0; i < anagramas.length; i++) {
			// Nothing is delivered: after the checks the subject, text and attachments are
			// dropped, and only the send time is stored for each recipient, with a null pickup
			// time until recoger is called.
			notificaciones.put(idServicio + "|" + anagramas[i] + "|" + hash, new Calendar[] { Calendar.getInstance(), null });
		}
		return anagramas.length;
	}

	public static synchronized int notificacionEstado(int idServicio, String anagrama, String hash) throws AxisFault {
		return notificacion(idServicio, anagrama, hash)[1] == null ? PENDIENTE : RECOGIDA;
	}

	public static synchronized Calendar notificacionFecha(int idServicio, String anagrama, String hash) throws AxisFault {
		return notificacion(idServicio, anagrama, hash)[1];
	}

	/**
	 * Operacion propia del sustituto: el abonado recoge la notificacion ahora.
	 */
	public static synchronized void recoger(int idServicio, String anagrama, String hash) throws AxisFault {
		notificacion(idServicio, anagrama, hash)[1] = Calendar.getInstance();
	}

	private static Calendar[] notificacion(int idServicio, String anagrama, String hash) throws AxisFault {
		Calendar[] fechas = (Calendar[]) notificaciones.get(idServicio + "|" + anagrama + "|" + hash);
		if (fechas == null) {
			throw new AxisFault("NOTIFICACION", "Notificacion desconocida", null, null);
		}
		return fechas;
	}
}
