package es.pelvovio.cultura.ae.util;

import es.pelvovio.cultura.ae.configuration.Configuration;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Cifrado DES con la clave de la configuracion (afirma.claveCSV), salida en base 64: el mismo texto
 * da siempre el mismo codigo (codigo seguro de verificacion).
 */
public class StaticDesEncrypter {

	private static StaticDesEncrypter instancia = null;

	private Cipher cifrador;

	private StaticDesEncrypter() throws Exception {
		// DESKeySpec uses only the first 8 bytes and rejects a key shorter than 8 bytes.
		byte[] clave = Configuration.getInstance().getProperty("afirma.claveCSV").getBytes("UTF-8");
		cifrador = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cifrador.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(clave)));
	}

	public static synchronized StaticDesEncrypter getInstance() throws Exception {
		if (instancia == null) {
			instancia = new StaticDesEncrypter();
		}
		return instancia;
	}

	/**
	 * Synchronized because the single Cipher is shared. PKCS5 pads to 8-byte blocks, so 10 bytes
	 * of text give 16 bytes, which is 24 base64 characters.
	 */
	public synchronized String encode(String texto) throws Exception {
		return Base64.getEncoder().encodeToString(cifrador.doFinal(texto.getBytes("UTF-8")));
	}
}
