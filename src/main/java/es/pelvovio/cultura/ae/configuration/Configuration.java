package es.pelvovio.cultura.ae.configuration;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class Configuration {

    /** Contiene las propiedades leidas del fichero de properties */
    private Properties props = null;

    private static Configuration configuration = null; //singleton

    private static Logger logger = Logger.getLogger(Configuration.class);

    private Configuration() {
    	
        props = new Properties();

        try (InputStream is = Configuration.class.getResourceAsStream(Constants.APPLICATION_PROPERTIES)) {
            // The leading slash resolves the file from the classpath root. If loading fails the
            // error is only logged, so props stays empty and every lookup returns null.
            props.load(is);
        } catch (Exception e) {
        	logger.error("No se puede leer el fichero de propiedades", e);
        }           
    }

    /**
     * Devuelve una instancia de la clase
     * @return  la instancia
     */
    public static synchronized Configuration getInstance() {
        // The instance is created on the first call, and the properties file is read only then.
        // Later calls return that same instance.
        if (configuration == null) {
            configuration = new Configuration();
        }
        return configuration;
    }

    /**
     * Devuelve la URL para el servicio de SMS
     * @return  la url montada según las propiedades
     */
    public String getSMSurl() {
        String url = "http://" +
        props.getProperty("sms.servidor") + ":"
        		+ props.getProperty("sms.puerto")
        		+ props.getProperty("sms.pathCGI");

        return url;
    }    

	/**
	 * Devuelve la propiedad solicitada
	 * 
	 * @param key
	 *            la clave solicitada
	 * @return el valor de la propiedad
	 */
    public String getProperty(String key) {
        return props.getProperty(key);
    }
}
