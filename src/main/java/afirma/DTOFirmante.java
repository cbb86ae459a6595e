package afirma;

/**
 * Firmantes de un documento de un bloque (sin campos que se lean en el proyecto).
 */
public class DTOFirmante {
}
