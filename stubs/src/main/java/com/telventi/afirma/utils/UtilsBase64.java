/*
 * Sustituto de las utilidades de base 64 de @firma v5, sobre java.util.Base64.
 */
package com.telventi.afirma.utils;

import java.util.Base64;

public class UtilsBase64 {

	public String encodeBytes(byte[] datos) {
		return Base64.getEncoder().encodeToString(datos);
	}

	public byte[] decode(String texto) {
		return Base64.getMimeDecoder().decode(texto);
	}
}
