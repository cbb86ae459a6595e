package afirma;

/**
 * Identificadores de un bloque (sin campos que se lean en el proyecto).
 */
public class DTOIDs {
}
