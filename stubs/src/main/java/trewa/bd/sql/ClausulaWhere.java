/*
 * Sustituto de la clausula de filtro de la biblioteca Trewa: expresiones sobre campos por su nombre,
 * unidas por AND (u OR si se indica), que el sustituto del motor evalua sobre cada fila.
 */
package trewa.bd.sql;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ClausulaWhere {

	private final List expresiones = new ArrayList();

	private OperadorLogico opLogico = OperadorLogico.AND;

	public void addExpresion(String campo, OperadorWhere operador, String valor) {
		expresiones.add(new Object[] { campo, operador, valor });
	}

	public void addExpresionIn(String campo, List valores) {
		addExpresionIn(campo, OperadorWhere.OP_IN, valores);
	}

	public void addExpresionIn(String campo, OperadorWhere operador, List valores) {
		expresiones.add(new Object[] { campo, operador, valores });
	}

	public void setOpLogico(OperadorLogico opLogico) {
		this.opLogico = opLogico;
	}

	/**
	 * Dice si la fila (campo -> valor) cumple la clausula. Los valores se comparan como texto; un
	 * campo nulo no cumple ninguna expresion, como en SQL.
	 */
	public boolean cumple(Map fila) {
		for (int i = 0; i < expresiones.size(); i++) {
			Object[] e = (Object[]) expresiones.get(i);
			Object campo = fila.get(e[0]);
			String texto = campo == null ? null : campo.toString();
			boolean cumple;
			if (e[1] == OperadorWhere.OP_IN || e[1] == OperadorWhere.OP_NOT_IN)
				cumple = texto != null && ((List) e[2]).contains(texto) == (e[1] == OperadorWhere.OP_IN);
			else if (e[1] == OperadorWhere.OP_LIKE)
				cumple = texto != null && e[2] != null && texto.matches(patron((String) e[2]));
			else
				cumple = texto != null && texto.equals(e[2]);
			if (cumple == (opLogico == OperadorLogico.OR))
				return cumple;
		}
		return opLogico == OperadorLogico.AND || expresiones.isEmpty();
	}

	/** Expresion regular del patron LIKE: % cualquier texto, _ un caracter */
	private static String patron(String like) {
		StringBuffer r = new StringBuffer();
		for (int i = 0; i < like.length(); i++) {
			char c = like.charAt(i);
			r.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
		}
		return r.toString();
	}
}
