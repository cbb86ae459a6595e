/*
 * Sustituto de los servicios web nativos de @firma (una operacion SOAP por servicio, XML de entrada
 * y de salida como cadenas), sobre el almacen comun de transacciones (Almacen): valida certificados
 * (vigencia y datos del titular; emisores.properties da el TIPOAFIRMA de cada organizacion
 * emisora), comprueba y guarda firmas en dos fases, custodia documentos, firma en el servidor y da
 * las transacciones de una aplicacion, la firma de una transaccion y las firmas de un bloque.
 */
package stubs.afirma;

import afirmaws.services.utils.UtilsWebService;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

import stubs.afirma.Almacen.Transaccion;

public class AfirmaNativo {

	private static final Properties emisores = new Properties();

	static {
		try {
			emisores.load(AfirmaNativo.class.getResourceAsStream("emisores.properties"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String FirmaUsuario2FasesF2(String peticion) {
		return atender("FirmaUsuario2FasesF2", peticion);
	}

	public String ValidarCertificado(String peticion) {
		return atender("ValidarCertificado", peticion);
	}

	public String AlmacenarDocumento(String peticion) {
		return atender("AlmacenarDocumento", peticion);
	}

	public String FirmaServidor(String peticion) {
		return atender("FirmaServidor", peticion);
	}

	public String ObtenerTransacciones(String peticion) {
		return atender("ObtenerTransacciones", peticion);
	}

	public String ObtenerFirmaTransaccion(String peticion) {
		return atender("ObtenerFirmaTransaccion", peticion);
	}

	public String ObtenerBloqueFirmas(String peticion) {
		return atender("ObtenerBloqueFirmas", peticion);
	}

	private static String atender(String servicio, String xml) {
		try {
			String aplicacion = leer(xml, "idAplicacion");
			String descripcion = "Operacion realizada";
			StringBuffer r = new StringBuffer();
			if (servicio.equals("FirmaUsuario2FasesF2")) {
				byte[] firma = Base64.getMimeDecoder().decode(leer(xml, "firmaElectronica"));
				X509Certificate c = (X509Certificate) Almacen.comprobar(firma, null).get(0);
				if (!Arrays.equals(c.getEncoded(), Base64.getMimeDecoder().decode(leer(xml, "certificadoFirmante")))) {
					throw Almacen.fallo("CertificadoDistinto", "La firma no es del certificado dado");
				}
				Transaccion t = Almacen.nueva(null, null, aplicacion, null);
				Almacen.completar(t, firma);
				r.append("<idTransaccion>").append((long) t.id).append("</idTransaccion>");
			} else if (servicio.equals("ValidarCertificado")) {
				String[] v = validar(leer(xml, "certificado"));
				descripcion = v[1];
				r.append("<codigoResultado>").append(v[0]).append("</codigoResultado>").append(v[2]);
			} else if (servicio.equals("AlmacenarDocumento")) {
				Transaccion t = Almacen.nueva(Base64.getMimeDecoder().decode(leer(xml, "documento")), leer(xml, "nombreDocumento"), aplicacion,
						leer(xml, "tipoDocumento"));
				r.append("<idDocumento>").append((long) t.id).append("</idDocumento>");
			} else if (servicio.equals("FirmaServidor")) {
				Transaccion t = Almacen.buscar(Double.parseDouble(leer(xml, "idDocumento")));
				Almacen.completar(t, Almacen.firmar(t.documento, leer(xml, "firmante")));
				r.append("<idTransaccion>").append((long) t.id).append("</idTransaccion>").append(firma(t));
			} else if (servicio.equals("ObtenerTransacciones")) {
				for (Iterator it = Almacen.deAplicacion(aplicacion).iterator(); it.hasNext();) {
					r.append("<idTransaccion>").append((long) ((Transaccion) it.next()).id).append("</idTransaccion>");
				}
			} else if (servicio.equals("ObtenerFirmaTransaccion")) {
				r.append(firma(Almacen.firmada(Double.parseDouble(leer(xml, "idTransaccion")))));
			} else {
				Transaccion bloque = Almacen.firmada(Double.parseDouble(leer(xml, "idTransaccionBloque")));
				if (bloque.documentos == null) {
					throw Almacen.fallo("NoEsBloque", "La transaccion " + (long) bloque.id + " no es un bloque");
				}
				for (Iterator it = bloque.documentos.iterator(); it.hasNext();) {
					r.append("<firma><idTransaccion>").append(((Double) it.next()).longValue()).append("</idTransaccion>").append(firma(bloque)).append("</firma>");
				}
			}
			return "<respuesta><estado>true</estado><descripcion>" + descripcion + "</descripcion>" + r + "</respuesta>";
		} catch (Exception e) {
			String codigo = e instanceof org.apache.axis.AxisFault ? ((org.apache.axis.AxisFault) e).getFaultCode().getLocalPart() : "ErrorInterno";
			return "<respuesta><estado>false</estado><codigoError>" + codigo + "</codigoError><descripcion>" + texto(e.getMessage())
					+ "</descripcion><excepcionAsociada>" + e.getClass().getName() + "</excepcionAsociada></respuesta>";
		}
	}

	static String leer(String xml, String etiqueta) {
		return UtilsWebService.getInfoFromDocumentNode(xml, etiqueta);
	}

	private static String firma(Transaccion t) {
		return "<firmaElectronica>" + Base64.getEncoder().encodeToString(t.firma) + "</firmaElectronica><formatoFirma>CMS</formatoFirma>";
	}

	/**
	 * Valida el certificado en base 64: da { codigo de resultado (0 vigente, 1 caducado, 2 aun no
	 * valido), su descripcion, el XML InfoCertificado con los datos del titular y del emisor }.
	 */
	static String[] validar(String certificado) throws Exception {
		X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(certificado)));
		String[] v = { "0", "Certificado valido", null };
		try {
			// Only the validity dates are checked here; the chain to a trusted issuer and
			// revocation are not, unlike @firma, which checks both before giving a result.
			c.checkValidity();
		} catch (CertificateExpiredException e) {
			v = new String[] { "1", "Certificado caducado", null };
		} catch (CertificateNotYetValidException e) {
			v = new String[] { "2", "Certificado aun no valido", null };
		}
		Map campos = new LinkedHashMap();
		String cn = String.valueOf(rdn(c.getSubjectX500Principal(), "CN"));
		int nif = cn.indexOf(" - NIF ");
		if (cn.startsWith("NOMBRE ") && nif > 0) {
			String[] nombre = cn.substring(7, nif).split(" ", 3);
			campos.put("NIFResponsable", cn.substring(nif + 7).trim());
			campos.put("ANAGRAMA", cn.substring(nif + 7).trim());
			campos.put("primerApellidoResponsable", nombre[0]);
			if (nombre.length == 3) {
				campos.put("segundoApellidoResponsable", nombre[1]);
				campos.put("nombreResponsable", nombre[2]);
				campos.put("ApellidosResponsable", nombre[0] + " " + nombre[1]);
			}
		}
		for (Iterator it = c.getSubjectAlternativeNames() == null ? null : c.getSubjectAlternativeNames().iterator(); it != null && it.hasNext();) {
			List nombre = (List) it.next();
			if (((Integer) nombre.get(0)).intValue() == 1) {
				campos.put("email", nombre.get(1));
			}
		}
		String organizacion = rdn(c.getIssuerX500Principal(), "O");
		campos.put("TIPOAFIRMA", organizacion == null ? null : emisores.getProperty(organizacion));
		campos.put("OrganizacionEmisora", organizacion);
		campos.put("idEmisor", c.getIssuerX500Principal().getName());
		campos.put("subject", c.getSubjectX500Principal().getName());
		campos.put("numeroSerie", c.getSerialNumber().toString());
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd EEE HH:mm:ss");
		campos.put("validoDesde", formato.format(c.getNotBefore()));
		campos.put("FECHACREACION", formato.format(c.getNotBefore()));
		campos.put("validoHasta", formato.format(c.getNotAfter()));
		campos.put("FECHACADUCIDAD", formato.format(c.getNotAfter()));
		StringBuffer info = new StringBuffer("<InfoCertificado>");
		for (Iterator it = campos.entrySet().iterator(); it.hasNext();) {
			Map.Entry campo = (Map.Entry) it.next();
			if (campo.getValue() != null) {
				info.append("<Campo><idCampo>").append(campo.getKey()).append("</idCampo><valorCampo>").append(texto(campo.getValue().toString()))
						.append("</valorCampo></Campo>");
			}
		}
		v[2] = info.append("</InfoCertificado>").toString();
		return v;
	}

	private static String rdn(X500Principal nombre, String tipo) throws Exception {
		for (Iterator it = new LdapName(nombre.getName()).getRdns().iterator(); it.hasNext();) {
			Rdn rdn = (Rdn) it.next();
			if (rdn.getType().equalsIgnoreCase(tipo)) {
				return rdn.getValue().toString();
			}
		}
		return null;
	}

	static String texto(String s) {
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;");
	}
}
