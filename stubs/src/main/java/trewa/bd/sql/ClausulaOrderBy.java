/*
 * Sustituto de la clausula de ordenacion de la biblioteca Trewa: campos por su nombre, cada uno
 * ascendente o descendente, que el sustituto del motor usa para ordenar las filas.
 */
package trewa.bd.sql;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ClausulaOrderBy implements Comparator {

	private final List campos = new ArrayList();

	private final List sentidos = new ArrayList();

	public void addExpresion(String campo, OperadorOrderBy sentido) {
		campos.add(campo);
		sentidos.add(sentido);
	}

	/** Compara dos filas (campo -> valor) por los campos de la clausula; los nulos van al final. */
	public int compare(Object a, Object b) {
		for (int i = 0; i < campos.size(); i++) {
			Comparable x = (Comparable) ((Map) a).get(campos.get(i));
			Comparable y = (Comparable) ((Map) b).get(campos.get(i));
			int c = x == null ? (y == null ? 0 : 1) : y == null ? -1 : x.compareTo(y);
			if (c != 0)
				return x != null && y != null && sentidos.get(i) == OperadorOrderBy.DESCENDENTE ? -c : c;
		}
		return 0;
	}
}
