package afirma;

/**
 * Falta una propiedad en el fichero de configuracion de afirma.
 */
public class FaltaPropiedadException extends Exception {

	public FaltaPropiedadException(String nombre) {
		// The message names the property, e.g. "Falta la propiedad afirma.firmaBloques.url".
		super("Falta la propiedad " + nombre);
	}
}
