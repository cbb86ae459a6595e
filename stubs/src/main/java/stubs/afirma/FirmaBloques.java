/*
 * Sustituto del servicio SOAP FirmaBloques de @firma (firma en bloque): registra documentos, compone
 * los datos a firmar del bloque (nombre, resumen SHA-1 e id de cada documento, una linea cada uno)
 * y comprueba la firma del navegador sobre ellos, en el almacen comun (Almacen).
 */
package stubs.afirma;

import afirma.TDOIDs;
import afirma.TDOIniciarFirma;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import stubs.afirma.Almacen.Transaccion;

public class FirmaBloques {

	public double registrarDocumento(String nombre, byte[] datos, String idAplicacion, String usuario) {
		return Almacen.nueva(datos, nombre, idAplicacion, null).id;
	}

	public TDOIniciarFirma iniciarFirma(String idAplicacion, String idUsuario, TDOIDs documentos) throws Exception {
		StringBuffer datos = new StringBuffer();
		ArrayList ids = new ArrayList();
		for (Iterator it = documentos.getIdsSimples().iterator(); it.hasNext();) {
			Transaccion d = Almacen.buscar(Double.parseDouble((String) it.next()));
			datos.append(d.nombre).append(';').append(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(d.documento)))
					.append(';').append((long) d.id).append('\n');
			ids.add(new Double(d.id));
		}
		Transaccion bloque = Almacen.nueva(datos.toString().getBytes("UTF-8"), "bloque", idAplicacion, null);
		bloque.documentos = ids;
		TDOIniciarFirma inicio = new TDOIniciarFirma();
		inicio.setIdTransaccion(bloque.id);
		inicio.setDatosAFirmar(Base64.getEncoder().encodeToString(bloque.documento));
		return inicio;
	}

	public void finalizarFirma(double idTransaccion, String idUsuario, String firmaElectronica) throws Exception {
		Almacen.completar(Almacen.buscar(idTransaccion), Base64.getMimeDecoder().decode(firmaElectronica));
	}
}
