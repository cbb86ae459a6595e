/*
 * Loads afirma.properties from the root of the classpath into a Properties table and serves values
 * through getPropiedad, which turns an absent key into a checked FaltaPropiedadException instead
 * of returning null.
 */
package afirma;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class Propiedades {
	private static Propiedades instancia = null;
	private Properties props = null;
	
	private static Logger logger =
		Logger.getLogger(Properties.class);
	
	private Propiedades() {
		props = new Properties();
		try (InputStream in = Propiedades.class.getResourceAsStream(
				"/afirma.properties")) { 
			// A missing resource makes getResourceAsStream return null, so load throws and lands
			// in the same catch; props then stays empty and every lookup throws
			// FaltaPropiedadException.
			props.load(in);
		} catch(Exception e) {
			logger.error("No se puede leer el fichero de " +
					"propiedades", e);
		}			
	}
	
	public static Propiedades getInstance(){
		if(instancia == null){
			return new Propiedades();				
		}			
		return instancia;
	}
	
	public String getPropiedad(String nombre)
		throws FaltaPropiedadException {
		String valor = props.getProperty(nombre);
		if(valor == null){	
			throw new FaltaPropiedadException(nombre);
		}	
		return valor;
	}			
}
