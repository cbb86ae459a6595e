/*
 * Sustituto del certificado de la biblioteca com.gtel: da el nombre comun (CN) del titular de un
 * certificado X.509.
 */
package com.gtel.domain;

import java.security.cert.X509Certificate;
import java.util.Iterator;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

public class Certificate {

	private X509Certificate certificado;

	public Certificate(X509Certificate certificado) {
		this.certificado = certificado;
	}

	public String getCN() {
		try {
			for (Iterator it = new LdapName(certificado.getSubjectX500Principal().getName()).getRdns().iterator(); it.hasNext();) {
				Rdn rdn = (Rdn) it.next();
				if (rdn.getType().equalsIgnoreCase("CN")) {
					return rdn.getValue().toString();
				}
			}
		} catch (InvalidNameException e) {
			// Sin nombre comun legible
		}
		return null;
	}
}
