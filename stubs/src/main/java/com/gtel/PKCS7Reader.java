/*
 * Sustituto del lector de firmas PKCS#7 de la biblioteca com.gtel: lee los certificados de una
 * firma PKCS#7 (DER) con la CertificateFactory del JDK.
 */
package com.gtel;

import com.gtel.domain.Certificate;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PKCS7Reader {

	private List certificados = new ArrayList();

	public PKCS7Reader(byte[] pkcs7) throws Exception {
		List leidos = CertificateFactory.getInstance("X.509").generateCertPath(new ByteArrayInputStream(pkcs7), "PKCS7").getCertificates();
		for (Iterator it = leidos.iterator(); it.hasNext();) {
			certificados.add(new Certificate((X509Certificate) it.next()));
		}
	}

	/** Certificados de la firma, como com.gtel.domain.Certificate */
	public List getCertificates() {
		return certificados;
	}
}
