/*
 * Reads key/value settings from a demoWS.properties file into a shared Properties table when
 * getInstance first builds the single instance, then answers lookups from it through getData.
 */
package afirma;

import java.io.FileInputStream;
import java.util.Properties;

public class InfoDataWS {

    /**
     * Lazily created by getInstance, which is synchronized so that only one instance is built.
     */
    private static InfoDataWS	datos = null;
    private static Properties	propiedades = null;
    
	private InfoDataWS() {
				try {
						propiedades = new Properties();
						// The name is resolved against the process's working directory, not the
						// classpath; the inner finally closes the stream even when load throws.
						FileInputStream file = new FileInputStream("demoWS.properties");
						try {
							propiedades.load(file);
						} finally {
							file.close();
						}
					}
				catch (Exception ex) {  
					// The failure is only printed, and propiedades stays the empty table created
					// above, so getData returns null for every key.
					ex.printStackTrace(); 
					}					
		}

	public static synchronized InfoDataWS getInstance() {
		if (datos==null)
				datos = new InfoDataWS();
		return datos;
				
	}

   	public String getData(String key) {
			return (String) propiedades.get(key);
			
	}

}
