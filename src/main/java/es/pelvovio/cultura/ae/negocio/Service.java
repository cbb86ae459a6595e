/*
 * Empty abstract base type: ServiceLocator creates and caches one instance per subclass.
 */
package es.pelvovio.cultura.ae.negocio;

public abstract class Service {
	
}
