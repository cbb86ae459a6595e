package es.pelvovio.cultura.ae.util;

import java.io.File;
import java.io.FileInputStream;

/**
 * Clase de utilidad para obtener el contenido de un fichero
 */
public class FIleUtil {

    /**
     * Obtener contenido de un fichero dada su ruta
     * @param ruta
     * @return
     * @throws Exception
     */
    public static byte[] obtnerContenidoFichero(String ruta) throws Exception {
        File f = null;

        byte[] datosfichero = null;
        try {

            f = new File(ruta);
            // The stream is closed only on the normal path; if read throws, it stays open until
            // collected.
            FileInputStream in = new FileInputStream(f);
            
            //Leer contenido del fichero
            if (in != null) {
                int last = 0;
                int read = 0;
                int size = 1024;
                
                byte[] bytes = new byte[size];
                
                // Each read fills at offset read with up to size bytes; after every chunk the
                // buffer grows by size, so there are always size free bytes past read. A
                // 2,500-byte file reads 1024+1024+452 into buffers of 1024, 2048, 3072 and 4,024
                // bytes.
                while ((last = in.read(bytes, read, size)) > 0) {                    
                    read += last;
                    
                    //Ampliar el array de bytes
                    byte[] largerArray = new byte[read + size];
                    System.arraycopy(bytes, 0, largerArray, 0, read);
                    bytes = largerArray;
                }
                //Ajustar el array de bytes al numero de bytes leidos
                byte[] smallerArray = new byte[read];
                System.arraycopy(bytes, 0, smallerArray, 0, read);
                bytes = smallerArray;
                
                datosfichero = bytes;
                
                
            }

            in.close();

            return datosfichero;

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Obtener contenido de un fichero dado un FileInputStream del fichero
     * @param fis
     * @return
     * @throws Exception
     */
    public static byte[] obtnerContenidoFichero(FileInputStream fis) throws Exception {

        // A null stream skips the reading, and fis.close() then throws NullPointerException.
        byte[] datosfichero = null;
        
        try {

            //Leer contenido del fichero
            if (fis != null) {
                int last = 0;
                int read = 0;
                int size = 1024;
                
                byte[] bytes = new byte[size];
                
                while ((last = fis.read(bytes, read, size)) > 0) {                    
                    read += last;
                    
                    //Ampliar el array de bytes
                    byte[] largerArray = new byte[read + size];
                    System.arraycopy(bytes, 0, largerArray, 0, read);
                    bytes = largerArray;
                }
                //Ajustar el array de bytes al numero de bytes leidos
                byte[] smallerArray = new byte[read];
                System.arraycopy(bytes, 0, smallerArray, 0, read);
                bytes = smallerArray;
                
                datosfichero = bytes;
                
                
            }

            // The stream passed in is closed here, so the caller must not use it again.
            fis.close();

            return datosfichero;

        } catch (Exception e) {
            throw e;
        }
    }

}
