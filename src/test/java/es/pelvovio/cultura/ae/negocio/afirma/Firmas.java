/*
 * Test helper that holds one RSA key pair for the test run and uses it to make self-signed X.509
 * certificates, detached CMS signatures and a two-page PDF. The static block registers the Bouncy
 * Castle provider first, since certificado and firmar both ask for the provider "BC" by name.
 * navegador is the default certificate used by firmar(String). Every certificate made here shares
 * the same key pair and differs only in its name and validity.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/** La clave de prueba del navegador, sus certificados autofirmados, firmas CMS y un PDF de prueba. */
class Firmas {

	static KeyPair claves;

	static X509Certificate navegador;

	static {
		try {
			Security.addProvider(new BouncyCastleProvider());
			// A new key pair is generated each time the class loads, so signatures differ from run
			// to run.
			claves = KeyPairGenerator.getInstance("RSA").generateKeyPair();
			// Valid from one day ago for 365 days, so it is current on the day the tests run.
			navegador = certificado("NOMBRE PEREZ DIAZ JUAN - NIF 00000000T", -1, 365);
		} catch (Exception e) {
			// Any failure is rethrown unchecked, which fails class initialisation and with it
			// every test that uses Firmas.
			throw new IllegalStateException(e);
		}
	}

	/** Certificado de la clave de prueba valido desde/hasta tantos dias a partir de hoy */
	static X509Certificate certificado(String cn, int desde, int hasta) throws Exception {
		X509V3CertificateGenerator g = new X509V3CertificateGenerator();
		// The serial comes from System.nanoTime, so certificates made during one run get different
		// serials in practice.
		g.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
		// Issuer and subject carry the same name and the certificate is signed with the shared
		// private key, making it self-signed.
		g.setIssuerDN(new X500Principal("CN=" + cn + ", O=CULTURA PRUEBAS, C=ES"));
		g.setSubjectDN(new X500Principal("CN=" + cn + ", O=CULTURA PRUEBAS, C=ES"));
		// Offsets are whole days times 86400000 ms, computed as long to avoid int overflow; for
		// example, desde -30 and hasta -1 give a window that ended a day ago.
		g.setNotBefore(new Date(System.currentTimeMillis() + desde * 86400000L));
		g.setNotAfter(new Date(System.currentTimeMillis() + hasta * 86400000L));
		g.setPublicKey(claves.getPublic());
		g.setSignatureAlgorithm("SHA1WithRSAEncryption");
		return g.generate(claves.getPrivate(), "BC");
	}

	/** Firma CMS (sin contenido) en base 64 de los datos en base 64 */
	static String firmar(String datos, X509Certificate certificado) throws Exception {
		CMSSignedDataGenerator g = new CMSSignedDataGenerator();
		// The signer is the shared private key with a SHA-1 digest, and the given certificate is
		// also added to the certificate store so a verifier can find it.
		g.addSigner(claves.getPrivate(), certificado, CMSSignedDataGenerator.DIGEST_SHA1);
		g.addCertificatesAndCRLs(CertStore.getInstance("Collection", new CollectionCertStoreParameters(Collections.singleton(certificado))));
		// false leaves the content out, giving a detached signature over the decoded bytes of
		// datos, not over the Base64 text.
		byte[] cms = g.generate(new CMSProcessableByteArray(Base64.getDecoder().decode(datos)), false, "BC").getEncoded();
		return Base64.getEncoder().encodeToString(cms);
	}

	static String firmar(String datos) throws Exception {
		return firmar(datos, navegador);
	}

	/** PDF de dos paginas en un fichero temporal */
	static File pdf() throws Exception {
		File f = File.createTempFile("prueba", ".pdf");
		// The file is deleted when the JVM exits, so tests may keep using its path until then.
		f.deleteOnExit();
		Document d = new Document();
		PdfWriter.getInstance(d, new FileOutputStream(f));
		d.open();
		d.add(new Paragraph("Primera"));
		// newPage before the second paragraph produces the two pages that the report tests count.
		d.newPage();
		d.add(new Paragraph("Segunda"));
		d.close();
		return f;
	}
}
