package es.pelvovio.cultura.ae.negocio;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Clase que gestiona la creación e instanciación de los servicios a integrar en
 * la plataforma
 * 
 */
public class ServiceLocator {

	/**
	 * Cache para almacenar las referencias a las instancias de los servicios
	 */
	private static HashMap bussinesObjects = new HashMap();

	private static Logger log = Logger.getLogger(ServiceLocator.class);

	/**
	 * Devuelve la instancia del servicio o lo crea si no existe
	 * 
	 * @return la instancia del servicio
	 * @param classname
	 *            la clase del servicio
	 */
	public static synchronized Service getInstance(Class classname) {
		// The cache key is Class.toString(), for example "class a.b.X", so each class gets one
		// shared instance.
		Service service = (Service)bussinesObjects.get(classname.toString()); 
		if (service == null) {
			try {
				// The class needs an accessible no-argument constructor and must extend Service.
				// Any failure, including the cast, becomes an IllegalArgumentException. Nothing is
				// cached on failure, so the next call tries again.
				service = (Service) classname.newInstance();
				bussinesObjects.put(classname.toString(), service);
			} catch (Exception e) {
				String error = "Error al instanciar la Lógica de negocio: "
						+ classname + ". " + e.getMessage();
				log.error(error, e);
				throw new IllegalArgumentException(error);
			}
		}

		return service;
	}
}
