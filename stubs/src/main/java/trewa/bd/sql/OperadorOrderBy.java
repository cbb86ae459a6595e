/*
 * Sustituto del sentido de ordenacion de la biblioteca Trewa.
 */
package trewa.bd.sql;

public enum OperadorOrderBy {
	ASCENDENTE, DESCENDENTE
}
