/*
 * Sustituto de las utilidades de ficheros de la biblioteca cliente de @firma (afirmaws): lee un
 * fichero en base 64 y da su nombre y extension a partir de la ruta (separadores / o \).
 */
package afirmaws.services.utils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

public class UtilsFileSystem {

	public static byte[] readFileFromFileSystemBase64Encoded(String ruta) throws Exception {
		return Base64.getEncoder().encode(Files.readAllBytes(Paths.get(ruta)));
	}

	public static String getNameFromFilePath(String ruta) {
		return ruta.substring(Math.max(ruta.lastIndexOf('/'), ruta.lastIndexOf('\\')) + 1);
	}

	public static String getExtensionFromFilePath(String ruta) {
		String nombre = getNameFromFilePath(ruta);
		return nombre.lastIndexOf('.') < 0 ? "" : nombre.substring(nombre.lastIndexOf('.') + 1);
	}
}
