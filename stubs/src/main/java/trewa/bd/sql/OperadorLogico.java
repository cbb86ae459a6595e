/*
 * Sustituto del operador que une las expresiones de una clausula de la biblioteca Trewa.
 */
package trewa.bd.sql;

public enum OperadorLogico {
	AND, OR
}
