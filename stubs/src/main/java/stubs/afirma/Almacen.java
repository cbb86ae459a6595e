/*
 * Sustituto del almacen de transacciones del servidor de firma @firma, que comparten los servicios
 * sustitutos FirmaFicheros, FirmaBloques y los nativos: guarda documentos y firmas CMS, comprueba
 * las firmas hechas en el navegador y firma en el servidor con certificados de una autoridad de
 * pruebas que crea al arrancar (firmantes.properties da el nombre de cada NIF). Guarda tambien una
 * transaccion de muestra (muestra.pdf firmado) con el id que usa el driver negocio/afirma/Test.
 */
package stubs.afirma;

import com.gtel.domain.Certificate;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.security.auth.x500.X500Principal;

import org.apache.axis.AxisFault;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;

public class Almacen {

	static final String FIRMA = "firma", COFIRMA = "cofirma", CONTRAFIRMA = "contrafirma";

	/** Documento, firma CMS, firmantes y la operacion que queda pendiente */
	static class Transaccion {
		double id;
		byte[] documento, firma;
		/** Valor de la ultima firma de primer nivel: la que se contrafirma */
		byte[] ultima;
		String nombre, aplicacion, tipo, pendiente = FIRMA;
		Vector firmantes = new Vector();
		Calendar fecha;
		List documentos;
	}

	private static final Map transacciones = new HashMap();

	private static long ultimoId = System.currentTimeMillis() * 1000;

	private static final Properties nombres = new Properties();

	/** NIF -> { clave privada, certificado } de los firmantes del servidor */
	private static final Map claves = new HashMap();

	private static KeyPair claveAC;

	private static X509Certificate certificadoAC;

	static {
		try {
			Security.addProvider(new BouncyCastleProvider());
			nombres.load(Almacen.class.getResourceAsStream("firmantes.properties"));
			claveAC = KeyPairGenerator.getInstance("RSA").generateKeyPair();
			X500Principal ac = new X500Principal("CN=AC Pruebas, O=CULTURA PRUEBAS, C=ES");
			certificadoAC = emitir(ac, ac, claveAC.getPublic());
			InputStream in = Almacen.class.getResourceAsStream("muestra.pdf");
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			for (int n; (n = in.read()) != -1;) {
				pdf.write(n);
			}
			Transaccion t = new Transaccion();
			t.documento = pdf.toByteArray();
			t.nombre = "muestra.pdf";
			t.id = 1235558401144615d;
			transacciones.put(new Double(t.id), t);
			completar(t, firmar(t.documento, "12345678Z"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static AxisFault fallo(String codigo, String mensaje) {
		return new AxisFault(codigo, mensaje, null, null);
	}

	static synchronized Transaccion nueva(byte[] documento, String nombre, String aplicacion, String tipo) {
		Transaccion t = new Transaccion();
		t.documento = documento;
		t.nombre = nombre;
		t.aplicacion = aplicacion;
		t.tipo = tipo;
		t.id = ++ultimoId;
		transacciones.put(new Double(t.id), t);
		return t;
	}

	static synchronized Transaccion buscar(double id) throws AxisFault {
		Transaccion t = (Transaccion) transacciones.get(new Double(id));
		if (t == null) {
			throw fallo("TransaccionDesconocida", "No existe la transaccion " + (long) id);
		}
		return t;
	}

	static Transaccion firmada(double id) throws AxisFault {
		Transaccion t = buscar(id);
		if (t.firma == null) {
			throw fallo("TransaccionSinFirma", "La transaccion " + (long) id + " no esta firmada");
		}
		return t;
	}

	/** Transacciones de una aplicacion */
	static synchronized List deAplicacion(String aplicacion) {
		List lista = new ArrayList();
		for (Iterator it = transacciones.values().iterator(); it.hasNext();) {
			Transaccion t = (Transaccion) it.next();
			if (aplicacion != null && aplicacion.equals(t.aplicacion)) {
				lista.add(t);
			}
		}
		return lista;
	}

	/** Los datos que firma la operacion pendiente: el documento, o la firma que se contrafirma */
	static byte[] datos(Transaccion t) {
		return CONTRAFIRMA.equals(t.pendiente) ? t.ultima : t.documento;
	}

	/** Deja pendiente una cofirma o contrafirma de la transaccion firmada y da sus datos a firmar */
	static synchronized byte[] iniciar(double id, String operacion) throws AxisFault {
		Transaccion t = firmada(id);
		t.pendiente = operacion;
		return datos(t);
	}

	/** Termina la operacion pendiente con la firma CMS dada, ya comprobada */
	static synchronized void completar(Transaccion t, byte[] cms) throws Exception {
		if (t.pendiente == null) {
			throw fallo("SinFirmaPendiente", "La transaccion " + (long) t.id + " no tiene firma pendiente");
		}
		List certificados = comprobar(cms, datos(t));
		CMSSignedData nueva = new CMSSignedData(cms);
		if (!FIRMA.equals(t.pendiente)) {
			CMSSignedData vieja = new CMSSignedData(t.firma);
			List firmantes = new ArrayList(vieja.getSignerInfos().getSigners());
			if (COFIRMA.equals(t.pendiente)) {
				firmantes.addAll(nueva.getSignerInfos().getSigners());
			}
			for (int i = 0; i < firmantes.size() && CONTRAFIRMA.equals(t.pendiente); i++) {
				SignerInformation f = (SignerInformation) firmantes.get(i);
				if (Arrays.equals(f.getSignature(), t.ultima)) {
					ASN1EncodableVector atributos = f.getUnsignedAttributes() == null ? new ASN1EncodableVector() : f.getUnsignedAttributes().toASN1EncodableVector();
					for (Iterator it = nueva.getSignerInfos().getSigners().iterator(); it.hasNext();) {
						atributos.add(new Attribute(CMSAttributes.counterSignature, new DERSet(((SignerInformation) it.next()).toSignerInfo())));
					}
					firmantes.set(i, SignerInformation.replaceUnsignedAttributes(f, new AttributeTable(atributos)));
				}
			}
			List todos = new ArrayList(vieja.getCertificatesAndCRLs("Collection", "BC").getCertificates(null));
			todos.addAll(certificados);
			nueva = CMSSignedData.replaceCertificatesAndCRLs(CMSSignedData.replaceSigners(vieja, new SignerInformationStore(firmantes)), almacen(todos));
		}
		if (!CONTRAFIRMA.equals(t.pendiente)) {
			t.ultima = ((SignerInformation) new CMSSignedData(cms).getSignerInfos().getSigners().iterator().next()).getSignature();
		}
		t.firma = nueva.getEncoded();
		for (Iterator it = certificados.iterator(); it.hasNext();) {
			t.firmantes.add(new Certificate((X509Certificate) it.next()).getCN());
		}
		t.fecha = Calendar.getInstance();
		t.pendiente = null;
	}

	/**
	 * Comprueba cada firmante de la firma CMS contra su certificado (con el contenido, tambien su
	 * resumen; sin el, la firma de los atributos firmados) y devuelve sus certificados.
	 */
	static List comprobar(byte[] cms, byte[] contenido) throws Exception {
		CMSSignedData s = contenido == null ? new CMSSignedData(cms) : new CMSSignedData(new CMSProcessableByteArray(contenido), cms);
		CertStore almacen = s.getCertificatesAndCRLs("Collection", "BC");
		List certificados = new ArrayList();
		for (Iterator it = s.getSignerInfos().getSigners().iterator(); it.hasNext();) {
			SignerInformation f = (SignerInformation) it.next();
			X509Certificate c = (X509Certificate) almacen.getCertificates(f.getSID()).iterator().next();
			boolean valida;
			if (contenido != null) {
				valida = f.verify(c, "BC");
			} else {
				Signature firma = Signature.getInstance("SHA1withRSA");
				firma.initVerify(c);
				firma.update(f.getEncodedSignedAttributes());
				valida = firma.verify(f.getSignature());
			}
			if (!valida) {
				throw fallo("FirmaNoValida", "La firma de " + c.getSubjectX500Principal() + " no es valida");
			}
			certificados.add(c);
		}
		return certificados;
	}

	/** Firma CMS (SHA1, sin el contenido) de los datos, con la clave del firmante en el servidor */
	static byte[] firmar(byte[] datos, String usuario) throws Exception {
		Object[] clave = firmante(usuario);
		CMSSignedDataGenerator generador = new CMSSignedDataGenerator();
		generador.addSigner((PrivateKey) clave[0], (X509Certificate) clave[1], CMSSignedDataGenerator.DIGEST_SHA1);
		generador.addCertificatesAndCRLs(almacen(Collections.singletonList(clave[1])));
		return generador.generate(new CMSProcessableByteArray(datos), false, "BC").getEncoded();
	}

	/** Clave y certificado del firmante (por su NIF), emitido por la autoridad de pruebas */
	private static synchronized Object[] firmante(String usuario) throws Exception {
		String nif = String.valueOf(usuario).toUpperCase();
		Object[] clave = (Object[]) claves.get(nif);
		if (clave == null) {
			if (nombres.getProperty(nif) == null) {
				throw fallo("FirmanteDesconocido", "El firmante " + usuario + " no tiene certificado en el servidor");
			}
			KeyPair par = KeyPairGenerator.getInstance("RSA").generateKeyPair();
			X500Principal titular = new X500Principal("CN=NOMBRE " + nombres.getProperty(nif) + " - NIF " + nif + ", O=CULTURA PRUEBAS, C=ES");
			clave = new Object[] { par.getPrivate(), emitir(certificadoAC.getSubjectX500Principal(), titular, par.getPublic()) };
			claves.put(nif, clave);
		}
		return clave;
	}

	private static X509Certificate emitir(X500Principal emisor, X500Principal titular, PublicKey clave) throws Exception {
		X509V3CertificateGenerator generador = new X509V3CertificateGenerator();
		generador.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
		generador.setIssuerDN(emisor);
		generador.setSubjectDN(titular);
		generador.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
		generador.setNotAfter(new Date(System.currentTimeMillis() + 730 * 86400000L));
		generador.setPublicKey(clave);
		generador.setSignatureAlgorithm("SHA1WithRSAEncryption");
		return generador.generate(claveAC.getPrivate(), "BC");
	}

	private static CertStore almacen(Collection certificados) throws Exception {
		return CertStore.getInstance("Collection", new CollectionCertStoreParameters(certificados));
	}
}
