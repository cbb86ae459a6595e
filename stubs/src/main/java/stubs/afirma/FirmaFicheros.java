/*
 * Sustituto del servicio SOAP FirmaFicheros de @firma (afirmaJDOC): registra documentos, da los
 * datos a firmar, recibe y comprueba las firmas del navegador, firma, cofirma y contrafirma en el
 * servidor y da los datos y firmantes de una transaccion, sobre el almacen comun (Almacen).
 */
package stubs.afirma;

import afirma.DTODocumentoFirmado;
import afirma.DTOIniciarMultifirma;

import java.util.Base64;
import java.util.Vector;

import stubs.afirma.Almacen.Transaccion;

public class FirmaFicheros {

	public double registrarDocumento(String nombre, byte[] documento, String idAplicacion, String context) {
		return Almacen.nueva(documento, nombre, idAplicacion, context).id;
	}

	public String generarDatosAFirmar(double idTransaccion) throws Exception {
		return Base64.getEncoder().encodeToString(Almacen.datos(Almacen.buscar(idTransaccion)));
	}

	/** Termina con la firma del navegador la operacion pendiente, sea cual sea el formato */
	public void generarFirma(double idTransaccion, String firmaElectronica, String formatoFirma) throws Exception {
		Almacen.completar(Almacen.buscar(idTransaccion), Base64.getMimeDecoder().decode(firmaElectronica));
	}

	public double generarFirmaServidor(String idAplicacion, String nombre, byte[] documento, String contexto, String idUsuario) throws Exception {
		Transaccion t = Almacen.nueva(documento, nombre, idAplicacion, contexto);
		Almacen.completar(t, Almacen.firmar(documento, idUsuario));
		return t.id;
	}

	public DTODocumentoFirmado getDatosTransaccion(double idTransaccion) throws Exception {
		Transaccion t = Almacen.firmada(idTransaccion);
		DTODocumentoFirmado d = new DTODocumentoFirmado();
		d.setDocumento(t.documento);
		d.setFirma(t.firma);
		d.setDate(t.fecha);
		d.setSid(new Double(t.id));
		return d;
	}

	public Vector getFirmantesTransaccion(double idTransaccion) throws Exception {
		return Almacen.buscar(idTransaccion).firmantes;
	}

	public DTOIniciarMultifirma iniciarCoSignUsuario(double idTransaccion, String idUsuario) throws Exception {
		return new DTOIniciarMultifirma(Base64.getEncoder().encodeToString(Almacen.iniciar(idTransaccion, Almacen.COFIRMA)), idTransaccion);
	}

	public DTOIniciarMultifirma iniciarCounterSignUsuario(double idTransaccion, String idUsuario) throws Exception {
		return new DTOIniciarMultifirma(Base64.getEncoder().encodeToString(Almacen.iniciar(idTransaccion, Almacen.CONTRAFIRMA)), idTransaccion);
	}

	public double coSignServidor(double idTransaccion, String idAplicacion, String idUsuario) throws Exception {
		Almacen.completar(Almacen.buscar(idTransaccion), Almacen.firmar(Almacen.iniciar(idTransaccion, Almacen.COFIRMA), idUsuario));
		return idTransaccion;
	}

	public double counterSignServidor(double idTransaccion, String idAplicacion, String idUsuario) throws Exception {
		Almacen.completar(Almacen.buscar(idTransaccion), Almacen.firmar(Almacen.iniciar(idTransaccion, Almacen.CONTRAFIRMA), idUsuario));
		return idTransaccion;
	}
}
