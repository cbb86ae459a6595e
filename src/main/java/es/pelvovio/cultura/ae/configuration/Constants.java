package es.pelvovio.cultura.ae.configuration;

/**
 * The leading slash on each path makes Class.getResourceAsStream look it up from the classpath
 * root, not from this package.
 */
public interface Constants {
	/** Fichero de propiedades de la aplicacion */
	String APPLICATION_PROPERTIES = "/admonElectronica.properties";
	/** Fichero con la configuración de afirma nativo */
	String AFRIMA_PROPERTIES = "/afirma.properties";
	/** Fichero con la configuración de la V5 de afirma */
	String AFRIMA_V5_PROPERTIES = "/securityConfiguration.properties";
}
