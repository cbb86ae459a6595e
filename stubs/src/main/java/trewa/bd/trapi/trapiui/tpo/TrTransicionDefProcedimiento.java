/*
 * Sustituto de la biblioteca Trewa: la transicion de un procedimiento, con el nombre de su fase de origen.
 * Vista (campo -> valor) que da el motor sustituto, stubs.trewa.Sesion.
 */
package trewa.bd.trapi.trapiui.tpo;

import java.util.HashMap;

public class TrTransicionDefProcedimiento extends HashMap {

	public static final String CAMPO_FASE = "FASE";
}
