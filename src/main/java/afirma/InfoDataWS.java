package afirma;

import java.io.FileInputStream;
import java.util.Properties;

public class InfoDataWS {

    /**
     * Lazily created by getInstance; there is no locking, so two threads calling it first at the
     * same time can each build an instance and each reload the shared properties.
     */
    private static InfoDataWS	datos = null;
    private static Properties	propiedades = null;
    
	private InfoDataWS() {
				try {
						propiedades = new Properties();
						// The path is relative, so the file is looked up in the process working
						// directory, not on the classpath.
						FileInputStream file = new FileInputStream("demoWS.properties");
						propiedades.load(file);
						file.close();
					}
				catch (Exception ex) {  
					ex.printStackTrace(); 
					}					
		}

	public static InfoDataWS getInstance() {
		if (datos==null)
				datos = new InfoDataWS();
		return datos;
				
	}

   	/**
   	 * Returns null when the key is absent or the file could not be read.
   	 */
   	public String getData(String key) {
			return (String) propiedades.get(key);
			
	}

}
