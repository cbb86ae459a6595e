/*
 * Sustituto de los servicios SolicitudSincronaCDI (identidad) y SolicitudSincronaDatosResidencia
 * (residencia) del bus de interoperabilidad: comprueba el usuario del bus (bus.properties), el tipo
 * y numero del documento con su letra, la finalidad y el consentimiento, busca al titular en su
 * registro (registro.csv) comparando los nombres y responde la peticion completada.
 */
package stubs.scsp;

import es.gallania.bus.DatosEspecificosIdentidadType.DatosEspecificosIdentidadType;
import es.gallania.bus.DatosEspecificosIdentidadType.DatosNacimiento;
import es.gallania.bus.DatosEspecificosIdentidadType.DatosTitular;
import es.gallania.bus.DatosEspecificosIdentidadType.DatosTitularSexo;
import es.gallania.bus.DatosEspecificosIdentidadType.Direccion;
import es.gallania.bus.DatosEspecificosIdentidadType.Domicilio;
import es.gallania.bus.DatosGenericosType.DatosGenericosType;
import es.gallania.bus.DatosGenericosType.DatosGenericosTypeEmisor;
import es.gallania.bus.DatosGenericosType.DatosGenericosTypeTitular;
import es.gallania.bus.DatosGenericosType.DatosGenericosTypeTitularTipoDocumentacion;
import es.gallania.bus.DatosGenericosType.DatosGenericosTypeTransmision;
import es.gallania.bus.EstadoType.EstadoType;
import es.gallania.bus.PeticionType.PeticionType;
import es.gallania.bus.PeticionType.PeticionTypeAtributos;
import es.gallania.bus.SolicitudCertificadoType.SolicitudesTypeSolicitudTransmision;
import es.gallania.bus.busObjectType.BusErrorType;
import es.gallania.bus.busObjectType.BusExceptionType;
import es.gallania.bus.busObjectType.BusObjectType;
import es.gallania.bus.componenteType.ComponenteType;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.axis.MessageContext;

public class Bus {

	private static final String LETRAS = "TRWAGMYFPDXBNJZSQVHLCKE";

	private static Properties bus;

	/** Titulares del registro por numero de documento: columna -> valor */
	private static Map registro;

	private static int peticiones = 0;

	public PeticionType clientRequestwithReturn(PeticionType peticion) throws Exception {
		String[] servicio;
		int numero;
		synchronized (Bus.class) {
			cargar();
			servicio = bus.getProperty("servicio." + MessageContext.getCurrentContext().getService().getName()).split(";");
			numero = ++peticiones;
		}
		ComponenteType componente = peticion.getBusObject() == null ? null : peticion.getBusObject().getComponenteDestino();
		String usuario = componente == null ? null : bus.getProperty("usuario." + componente.getUsuario());
		if (usuario == null || !usuario.split(";")[0].equals(componente.getPassword())) {
			return errorBus("0401", "Usuario o clave del bus no validos");
		}
		peticion.setBusObject(null);
		String idPeticion = servicio[0] + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + numero;
		SolicitudesTypeSolicitudTransmision[] transmisiones = peticion.getSolicitudes().getSolicitudTransmision();
		EstadoType estadoPeticion = estado("0003", "", "Tramitada");
		for (int i = 0; i < transmisiones.length; i++) {
			DatosGenericosType genericos = transmisiones[i].getDatosGenericos();
			genericos.getEntidadSolicitante().setIdentificadorSolicitante(usuario.split(";")[1]);
			DatosGenericosTypeEmisor emisor = new DatosGenericosTypeEmisor();
			emisor.setNifEmisor(servicio[1]);
			emisor.setNombreEmisor(servicio[2]);
			genericos.setEmisor(emisor);
			DatosGenericosTypeTransmision transmision = new DatosGenericosTypeTransmision();
			transmision.setCodigoCertificado(servicio[0]);
			transmision.setIdSolicitud(idPeticion + "-" + (i + 1));
			genericos.setTransmision(transmision);
			DatosEspecificosIdentidadType identidad = identificar(genericos);
			transmisiones[i].setDatosEspecificosIdentidad(identidad);
			if (estadoPeticion.getCodigoEstado().equals("0003") && !identidad.getEstado().getCodigoEstado().equals("0003")) {
				estadoPeticion = identidad.getEstado();
			}
		}
		PeticionTypeAtributos atributos = new PeticionTypeAtributos();
		atributos.setIdPeticion(idPeticion);
		atributos.setIdCodificado(Base64.getEncoder().encodeToString(idPeticion.getBytes("UTF-8")));
		atributos.setNumElementos(String.valueOf(transmisiones.length));
		atributos.setTimeStamp(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date()));
		atributos.setCodCertificado(servicio[0]);
		atributos.setEstado(estadoPeticion);
		peticion.setAtributos(atributos);
		return peticion;
	}

	/**
	 * Comprueba la transmision y busca a su titular; con estado 0003 lleva sus datos del registro.
	 */
	private static DatosEspecificosIdentidadType identificar(DatosGenericosType genericos) throws Exception {
		DatosEspecificosIdentidadType identidad = new DatosEspecificosIdentidadType();
		DatosGenericosTypeTitular titular = genericos.getTitular();
		if (!documentoValido(titular.getTipoDocumentacion(), titular.getDocumentacion())) {
			identidad.setEstado(estado("0231", "", "Documento incorrecto"));
			return identidad;
		}
		String finalidad = genericos.getEntidadSolicitante().getFinalidad();
		if (finalidad == null || finalidad.trim().length() == 0 || genericos.getEntidadSolicitante().getConsentimiento() == null) {
			identidad.setEstado(estado("0232", "", "Falta la finalidad o el consentimiento"));
			return identidad;
		}
		Map fila = (Map) registro.get(titular.getDocumentacion().trim().toUpperCase());
		String pedido = titular.getNombreCompleto() != null ? titular.getNombreCompleto()
				: titular.getNombre() + " " + titular.getApellido1() + " " + (titular.getApellido2() == null ? "" : titular.getApellido2());
		String nombreCompleto = fila == null ? null : (fila.get("nombre") + " " + fila.get("apellido1") + " " + fila.get("apellido2")).trim();
		if (fila == null || !normalizar(pedido).equals(normalizar(nombreCompleto))) {
			identidad.setEstado(estado("0233", "", "Titular no identificado"));
			return identidad;
		}
		titular.setNombreCompleto(nombreCompleto);
		String hoy = new SimpleDateFormat("yyyyMMdd").format(new Date());
		boolean vigente = ((String) fila.get("fechaCaducidad")).compareTo(hoy) >= 0;
		identidad.setEstado(estado("0003", vigente ? "00" : "01", vigente ? "Tramitada" : "Tramitada: documento caducado"));
		DatosTitular datos = (DatosTitular) rellenar(new DatosTitular(), fila, "");
		datos.setSexo(DatosTitularSexo.fromString((String) fila.get("sexo")));
		datos.setDatosNacimiento((DatosNacimiento) rellenar(new DatosNacimiento(), fila, "nacimiento."));
		Domicilio domicilio = (Domicilio) rellenar(new Domicilio(), fila, "");
		Direccion direccion = (Direccion) rellenar(new Direccion(), fila, "");
		direccion.setDatosVia(domicilio.getTipoVia() + " " + domicilio.getNombreVia()
				+ (direccion.getNumero().length() == 0 ? "" : ", " + direccion.getNumero()));
		domicilio.setDireccion(direccion);
		datos.setDomicilio(domicilio);
		identidad.setDatosTitular(datos);
		return identidad;
	}

	/**
	 * DNI y NIF: 8 cifras y la letra de control; NIE (o NIF de extranjero): X, Y o Z por 0, 1 o 2.
	 */
	private static boolean documentoValido(DatosGenericosTypeTitularTipoDocumentacion tipo, String documento) {
		if (tipo == null || documento == null) {
			return false;
		}
		String n = documento.trim().toUpperCase();
		if (tipo != DatosGenericosTypeTitularTipoDocumentacion.DNI && tipo != DatosGenericosTypeTitularTipoDocumentacion.NIF
				&& tipo != DatosGenericosTypeTitularTipoDocumentacion.NIE) {
			return n.length() > 0;
		}
		boolean extranjero = n.matches("[XYZ].*");
		if (extranjero != (tipo == DatosGenericosTypeTitularTipoDocumentacion.NIE) && tipo != DatosGenericosTypeTitularTipoDocumentacion.NIF) {
			return false;
		}
		if (extranjero) {
			n = "XYZ".indexOf(n.charAt(0)) + n.substring(1);
		}
		return n.matches("\\d{8}[A-Z]") && LETRAS.charAt(Integer.parseInt(n.substring(0, 8)) % 23) == n.charAt(8);
	}

	/** Da a cada propiedad de texto del bean el valor de la columna prefijo+propiedad */
	private static Object rellenar(Object bean, Map fila, String prefijo) throws Exception {
		PropertyDescriptor[] propiedades = Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors();
		for (int i = 0; i < propiedades.length; i++) {
			if (propiedades[i].getPropertyType() == String.class && fila.containsKey(prefijo + propiedades[i].getName())) {
				propiedades[i].getWriteMethod().invoke(bean, new Object[] { fila.get(prefijo + propiedades[i].getName()) });
			}
		}
		return bean;
	}

	private static String normalizar(String texto) {
		return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim().replaceAll("\\s+", " ").toUpperCase();
	}

	private static EstadoType estado(String codigo, String secundario, String literal) {
		EstadoType estado = new EstadoType();
		estado.setCodigoEstado(codigo);
		estado.setCodigoEstadoSecundario(secundario);
		estado.setLiteralError(literal);
		return estado;
	}

	/** Respuesta con solo la excepcion del bus, con sus cuatro textos */
	private static PeticionType errorBus(String codigo, String descripcion) {
		BusErrorType error = new BusErrorType();
		error.setErrorCodeFuncional("");
		error.setErrorDescFuncional("");
		error.setErrorCodeTecnico(codigo);
		error.setErrorDescTecnico(descripcion);
		BusExceptionType excepcion = new BusExceptionType();
		excepcion.setException(error);
		BusObjectType busObject = new BusObjectType();
		busObject.setException(excepcion);
		PeticionType respuesta = new PeticionType();
		respuesta.setBusObject(busObject);
		return respuesta;
	}

	private static void cargar() throws Exception {
		if (registro != null) {
			return;
		}
		bus = new Properties();
		bus.load(Bus.class.getResourceAsStream("bus.properties"));
		registro = new HashMap();
		BufferedReader lector = new BufferedReader(new InputStreamReader(Bus.class.getResourceAsStream("registro.csv"), "UTF-8"));
		try {
			lector.readLine();
			String[] columnas = lector.readLine().split(";");
			for (String linea; (linea = lector.readLine()) != null;) {
				String[] valores = linea.split(";", -1);
				Map fila = new HashMap();
				for (int i = 0; i < columnas.length; i++) {
					fila.put(columnas[i], valores[i]);
				}
				registro.put(valores[0], fila);
			}
		} finally {
			lector.close();
		}
	}
}
