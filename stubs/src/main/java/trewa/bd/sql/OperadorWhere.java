/*
 * Sustituto del operador de comparacion de las clausulas de la biblioteca Trewa.
 */
package trewa.bd.sql;

public enum OperadorWhere {
	OP_IGUAL, OP_IN, OP_NOT_IN, OP_LIKE
}
