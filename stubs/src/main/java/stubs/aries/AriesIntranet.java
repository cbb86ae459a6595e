/*
 * Sustituto del servicio SOAP AriesRI (puerto ariesRIPort) de @ries Intranet: alta de asientos de
 * entrada y de salida en el libro de registro comun.
 */
package stubs.aries;

import aries.intranet.ws.AltaRegistroEntradaRequest;
import aries.intranet.ws.AltaRegistroEntradaResponse;
import aries.intranet.ws.AltaRegistroSalidaRequest;
import aries.intranet.ws.AltaRegistroSalidaResponse;
import aries.intranet.ws.DatosARegistrarEntrada;
import aries.intranet.ws.DatosARegistrarSalida;
import aries.intranet.ws.DatosConexion;
import aries.intranet.ws.DatosRegistro;

public class AriesIntranet {

	public AltaRegistroEntradaResponse altaRegistroEntrada(AltaRegistroEntradaRequest peticion) throws LibroRegistro.Rechazo {
		DatosConexion conexion = peticion.getDatosConexion();
		DatosARegistrarEntrada d = peticion.getDatosARegistrar();
		AltaRegistroEntradaResponse respuesta = new AltaRegistroEntradaResponse();
		respuesta.setDatosRegistro(datosRegistro(LibroRegistro.registrar(true, conexion.getNombreUsuario(), conexion.getClaveUsuario(),
				d.getCodAsunto(), d.getCodOrigen(), d.getCodDestino(), primero(d.getRemitentes()), null, d.getExtracto())));
		return respuesta;
	}

	public AltaRegistroSalidaResponse altaRegistroSalida(AltaRegistroSalidaRequest peticion) throws LibroRegistro.Rechazo {
		DatosConexion conexion = peticion.getDatosConexion();
		DatosARegistrarSalida d = peticion.getDatosARegistrar();
		AltaRegistroSalidaResponse respuesta = new AltaRegistroSalidaResponse();
		respuesta.setDatosRegistro(datosRegistro(LibroRegistro.registrar(false, conexion.getNombreUsuario(), conexion.getClaveUsuario(),
				d.getCodAsunto(), d.getCodOrigen(), d.getCodDestino(), primero(d.getDestinatarios()), null, d.getExtracto())));
		return respuesta;
	}

	/**
	 * Only the first sender or recipient in the list reaches the register book and the rest are
	 * dropped; a null or empty list gives null, which the book refuses as missing data.
	 */
	private static String primero(String[] lista) {
		return lista == null || lista.length == 0 ? null : lista[0];
	}

	private static DatosRegistro datosRegistro(LibroRegistro.Asiento asiento) {
		DatosRegistro datos = new DatosRegistro();
		datos.setNumeroRegistro(asiento.numero);
		datos.setFechaRegistro(asiento.fecha);
		return datos;
	}
}
