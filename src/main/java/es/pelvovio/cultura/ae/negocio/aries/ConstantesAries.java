package es.pelvovio.cultura.ae.negocio.aries;

/**
 * Clase que contiene las constantes para el envio de información hacia @ries (codigos de OK y ERROR)
 *
 */
public class ConstantesAries {

    /**
     * Not final, so any code can reassign these values at run time.
     */
    public static String CODIGO_OK = "0";
    public static String CODIGO_ERROR = "1";
    public static String DESCRIPCION_OK = "Asiento realizado correctamente";


}
