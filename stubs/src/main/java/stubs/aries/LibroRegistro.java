/*
 * Sustituto del libro de registro de @ries, comun a los servicios SOAP de Intranet y telematico y a
 * las paginas ASP: comprueba usuario y clave y el asunto contra sus datos (registro.properties), las
 * unidades, los textos y el NIF/NIE/CIF del remitente telematico; numera cada asiento por libro
 * (entrada o salida) y año, lo fecha y lo guarda con sus documentos anexos.
 */
package stubs.aries;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.axis.AxisFault;

public class LibroRegistro {

	private static final Properties datos = new Properties();

	private static final Map asientos = new HashMap();

	private static final Map contadores = new HashMap();

	static {
		try {
			datos.load(LibroRegistro.class.getResourceAsStream("registro.properties"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Asiento guardado en el libro */
	public static class Asiento {
		public String numero, asunto, origen, destino, interesado, idRemitente, extracto;
		public Calendar fecha = Calendar.getInstance();
		public List anexos = new ArrayList();
	}

	/**
	 * Rechazo de un asiento: llega a los clientes SOAP como fallo con su codigo; las paginas ASP
	 * responden su codigo numerico.
	 */
	public static class Rechazo extends AxisFault {
		public final String codigoASP;

		Rechazo(String codigoASP, String codigo, String texto) {
			super(codigo, texto, null, null);
			this.codigoASP = codigoASP;
		}
	}

	/**
	 * Registra un asiento de entrada (se comprueba la unidad destino) o de salida (la unidad origen).
	 * El idRemitente, si no es null, ha de ser un NIF, NIE o CIF valido.
	 */
	public static synchronized Asiento registrar(boolean entrada, String usuario, String clave, String asunto, String origen,
			String destino, String interesado, String idRemitente, String extracto) throws Rechazo {
		autenticar(usuario, clave);
		if (vacio(interesado) || vacio(extracto) || (idRemitente != null && vacio(idRemitente))) {
			throw new Rechazo("2", "ERR_DATOS", "Faltan datos obligatorios del asiento");
		}
		if (datos.getProperty("asunto." + asunto) == null) {
			throw new Rechazo("3", "ERR_ASUNTO", "C\u00f3digo de asunto desconocido");
		}
		String unidad = entrada ? destino : origen;
		if (unidad == null || !unidad.matches("\\d{4}/\\d{5}/\\d{5}")) {
			throw new Rechazo("4", "ERR_UNIDAD", "C\u00f3digo de unidad no v\u00e1lido");
		}
		if (idRemitente != null && !documentoValido(idRemitente.trim().toUpperCase())) {
			throw new Rechazo("5", "ERR_NIF", "Identificaci\u00f3n del remitente no v\u00e1lida");
		}
		Asiento asiento = new Asiento();
		String libro = (entrada ? "E/" : "S/") + asiento.fecha.get(Calendar.YEAR);
		Integer n = (Integer) contadores.get(libro);
		n = new Integer(n == null ? 1 : n.intValue() + 1);
		contadores.put(libro, n);
		asiento.numero = libro + "/" + String.format("%08d", n);
		asiento.asunto = asunto;
		asiento.origen = origen;
		asiento.destino = destino;
		asiento.interesado = interesado;
		asiento.idRemitente = idRemitente;
		asiento.extracto = extracto;
		asientos.put(asiento.numero, asiento);
		return asiento;
	}

	/**
	 * Anexa un documento a un asiento guardado del libro indicado y da su justificante.
	 */
	public static synchronized String anexar(boolean entrada, String usuario, String clave, String numero, String nombre,
			byte[] contenido) throws Rechazo {
		autenticar(usuario, clave);
		Asiento asiento = (Asiento) asientos.get(numero);
		if (asiento == null || !numero.startsWith(entrada ? "E/" : "S/")) {
			throw new Rechazo("6", "ERR_ASIENTO", "No existe el asiento " + numero);
		}
		if (vacio(nombre) || contenido == null || contenido.length == 0) {
			throw new Rechazo("2", "ERR_DATOS", "Documento sin nombre o sin contenido");
		}
		asiento.anexos.add(new Object[] { nombre, contenido });
		return "Anexo " + asiento.anexos.size() + " del asiento " + numero + ": " + nombre + " (" + contenido.length + " bytes)";
	}

	private static void autenticar(String usuario, String clave) throws Rechazo {
		if (vacio(usuario) || clave == null || !clave.equals(datos.getProperty("usuario." + usuario))) {
			throw new Rechazo("1", "ERR_AUTH", "Usuario o clave incorrectos");
		}
	}

	private static boolean vacio(String texto) {
		return texto == null || texto.trim().length() == 0;
	}

	/**
	 * NIF (8 cifras y letra), NIE (X, Y o Z, 7 cifras y letra) o CIF (letra, 7 cifras y control).
	 */
	private static boolean documentoValido(String id) {
		String letras = "TRWAGMYFPDXBNJZSQVHLCKE";
		if (id.matches("(\\d{8}|[XYZ]\\d{7})[A-Z]")) {
			int numero = Integer.parseInt("XYZ".indexOf(id.charAt(0)) >= 0 ? "XYZ".indexOf(id.charAt(0)) + id.substring(1, 8) : id.substring(0, 8));
			return id.charAt(8) == letras.charAt(numero % 23);
		}
		if (id.matches("[ABCDEFGHJNPQRSUVW]\\d{7}[0-9A-J]")) {
			int suma = 0;
			for (int i = 1; i <= 7; i++) {
				int cifra = id.charAt(i) - '0';
				suma += i % 2 == 0 ? cifra : cifra * 2 / 10 + cifra * 2 % 10;
			}
			int control = (10 - suma % 10) % 10;
			return id.charAt(8) == (char) ('0' + control) || id.charAt(8) == "JABCDEFGHI".charAt(control);
		}
		return false;
	}
}
