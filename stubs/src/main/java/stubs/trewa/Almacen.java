/*
 * Almacen en memoria del sustituto del motor de tramitacion Trewa: tablas de filas (campo -> valor),
 * cargadas al arrancar de datos.txt, con una sola secuencia de claves para todas las tablas.
 */
package stubs.trewa;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import trewa.bd.tpo.TpoPK;
import trewa.exception.TrException;

class Almacen {

	private static final Map<String, List<Map>> tablas = new HashMap<String, List<Map>>();

	private static BigDecimal ultimaClave = BigDecimal.ZERO;

	static {
		try {
			BufferedReader datos = new BufferedReader(new InputStreamReader(
					Almacen.class.getResourceAsStream("datos.txt"), "UTF-8"));
			for (String linea = datos.readLine(); linea != null; linea = datos.readLine()) {
				if (linea.length() == 0 || linea.startsWith("#"))
					continue;
				String[] partes = linea.split("\\|");
				Map fila = new HashMap();
				for (int i = 1; i < partes.length; i++) {
					String campo = partes[i].substring(0, partes[i].indexOf('='));
					fila.put(campo, valor(campo, partes[i].substring(campo.length() + 1)));
				}
				tabla(partes[0]).add(fila);
			}
			datos.close();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Valor de un campo del fichero: REF* claves, FECHA* fechas, ORDEN numeros, CONTENIDO bytes */
	private static Object valor(String campo, String texto) throws Exception {
		if (campo.startsWith("REF")) {
			ultimaClave = ultimaClave.max(new BigDecimal(texto));
			return new TpoPK(texto);
		}
		if (campo.startsWith("FECHA"))
			return Timestamp.valueOf(texto);
		if (campo.equals("ORDEN"))
			return Integer.valueOf(texto);
		return campo.equals("CONTENIDO") ? texto.getBytes("UTF-8") : texto;
	}

	static synchronized TpoPK nuevaClave() {
		ultimaClave = ultimaClave.add(BigDecimal.ONE);
		return new TpoPK(ultimaClave);
	}

	static synchronized List<Map> tabla(String nombre) {
		if (!tablas.containsKey(nombre))
			tablas.put(nombre, new ArrayList<Map>());
		return tablas.get(nombre);
	}

	/** Filas cuyo campo vale valor (un valor vacio solo casa con un campo vacio) */
	static List<Map> filas(String tabla, String campo, Object valor) {
		List<Map> r = new ArrayList<Map>();
		for (Map f : tabla(tabla))
			if (igual(f.get(campo), valor))
				r.add(f);
		return r;
	}

	/** Todas las filas si no se da valor; si no, las de ese valor */
	static List<Map> seleccion(String tabla, String campo, Object valor) {
		return vacio(valor) ? new ArrayList<Map>(tabla(tabla)) : filas(tabla, campo, valor);
	}

	static Map primera(String tabla, String campo, Object valor) {
		List<Map> r = filas(tabla, campo, valor);
		return vacio(valor) || r.isEmpty() ? null : r.get(0);
	}

	static Map fila(String tabla, String campo, Object valor) throws TrException {
		Map f = primera(tabla, campo, valor);
		if (f == null)
			throw new TrException("No existe " + tabla + " con " + campo + " = " + valor);
		return f;
	}

	/** Crea una fila con una clave nueva en campoClave y los pares campo, valor dados */
	static Map nueva(String tabla, String campoClave, Object... campos) {
		Map f = new HashMap();
		for (int i = 0; i < campos.length; i += 2)
			if (campos[i + 1] != null)
				f.put(campos[i], campos[i + 1]);
		f.put(campoClave, nuevaClave());
		tabla(tabla).add(f);
		return f;
	}

	/** Borra las filas de la tabla (de todas si es null) cuyo campo vale valor */
	static void borrar(String tabla, String campo, Object valor) {
		List<String> nombres = tabla == null ? new ArrayList<String>(tablas.keySet()) : Arrays.asList(tabla);
		for (String t : nombres)
			tabla(t).removeAll(filas(t, campo, valor));
	}

	static boolean vacio(Object valor) {
		return valor == null || "".equals(valor) || valor instanceof TpoPK && ((TpoPK) valor).getPkVal() == null;
	}

	static boolean igual(Object a, Object b) {
		return vacio(a) ? vacio(b) : a.equals(b);
	}
}
