/*
 * Sustituto del servicio SOAP RegistroTelematico (puerto RegistroTelematicoSOAP) de @ries
 * telematico: alta de asientos de entrada y de salida y anexo de documentos, en el libro comun.
 */
package stubs.aries;

import aries.telematico.ws.DatosARegistrarEntrada;
import aries.telematico.ws.DatosARegistrarSalida;
import aries.telematico.ws.DatosConexion;
import aries.telematico.ws.DatosRegistro;
import aries.telematico.ws.Documento;

public class RegistroTelematicoSOAP {

	public DatosRegistro altaRegistroEntrada(DatosConexion c, DatosARegistrarEntrada d) throws LibroRegistro.Rechazo {
		return datosRegistro(LibroRegistro.registrar(true, c.getNombreUsuario(), c.getClaveUsuario(), d.getCodigoAsunto(), null,
				d.getCodigoDestinatario(), d.getRemitente(), d.getIdRemitente() == null ? "" : d.getIdRemitente(), d.getExtracto()));
	}

	public DatosRegistro altaRegistroSalida(DatosConexion c, DatosARegistrarSalida d) throws LibroRegistro.Rechazo {
		return datosRegistro(LibroRegistro.registrar(false, c.getNombreUsuario(), c.getClaveUsuario(), d.getCodigoAsunto(),
				d.getCodigoOrigen(), d.getCodigoDestino(), d.getDestinatario(), null, d.getExtracto()));
	}

	public String anexarDocumentoEntrada(DatosConexion c, String numRegistroEntrada, Documento anexo) throws LibroRegistro.Rechazo {
		return LibroRegistro.anexar(true, c.getNombreUsuario(), c.getClaveUsuario(), numRegistroEntrada, anexo.getNombre(), anexo.getContenido());
	}

	public String anexarDocumentoSalida(DatosConexion c, String numRegistroEntrada, Documento anexo) throws LibroRegistro.Rechazo {
		return LibroRegistro.anexar(false, c.getNombreUsuario(), c.getClaveUsuario(), numRegistroEntrada, anexo.getNombre(), anexo.getContenido());
	}

	/**
	 * Only the number and date are set on the returned record, and the entry lives just in the
	 * book's in-memory map, so it is lost when the JVM stops, unlike a real register.
	 */
	private static DatosRegistro datosRegistro(LibroRegistro.Asiento asiento) {
		DatosRegistro datos = new DatosRegistro();
		datos.setNumeroRegistro(asiento.numero);
		datos.setFechaRegistro(asiento.fecha);
		return datos;
	}
}
