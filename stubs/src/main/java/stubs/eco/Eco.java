/*
 * Sustituto de los cinco servicios SOAP de ECO (LoginWS, AltaWS, ConsultaWS, TrServicioWS y
 * TrServicioModeloComunWS), desplegados con esta clase en servicios.wsdd. Comprueba usuario y clave
 * (o el titular del certificado) contra su lista (usuarios.properties) y da identificadores de
 * sesion, que cada llamada con sesion comprueba. Guarda en memoria las comunicaciones, los
 * expedientes con sus documentos y registros y las paginas de datos de referencia, y responde de lo
 * que guarda.
 */
package stubs.eco;

import eco.service.dto.ComunicacionDTO;
import eco.service.dto.OrganismoDTO;
import eco.service.dto.PerfilDTO;
import eco.service.dto.ProcedimientoDTO;
import eco.service.dto.RespuestaDTO;
import eco.service.dto.SituacionDTO;
import eco.service.dto.TipoDocumentoDTO;
import eco.trewa.ws.tpo.BusObject;
import eco.trewa.ws.tpo.RegistroCodificadora;
import eco.trewa.ws.tpo.RegistroNormativa;
import eco.trewa.ws.tpo.RegistroOrganismo;
import eco.trewa.ws.tpo.TrDatosExpediente;
import eco.trewa.ws.tpo.TrExpedienteRelacionado;
import eco.trewa.ws.tpo.TrInteresadoExpediente;
import eco.trewa.ws.tpo.TrMensajeCondicionAccion;
import eco.trewa.ws.tpo.TrRegistroDocumentoEntrada;
import eco.trewa.ws.tpo.TrRegistroDocumentoSalida;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.AxisFault;
import org.xml.sax.InputSource;

public class Eco {

	private static final Properties usuarios = new Properties();

	/** Sesiones abiertas: identificador -> Sesion */
	private static final Map sesiones = new HashMap();

	/** Comunicaciones por numero ECO: lista de usuarios que la tocaron, el remitente el primero */
	private static final Map comunicaciones = new LinkedHashMap();

	private static final Map expedientes = new HashMap();

	/** Documentos enviados a los expedientes: identificador -> bytes */
	private static final Map documentos = new HashMap();

	private static final Set procedimientos = new HashSet();

	private static final Set tiposDocumento = new HashSet();

	/** Paginas recibidas de cada tabla de referencia: tabla -> registros de cada pagina */
	private static final Map tablas = new HashMap();

	static {
		try {
			usuarios.load(Eco.class.getResourceAsStream("usuarios.properties"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static class Sesion {
		String usuario;
		int perfiles;
		boolean perfil;
	}

	private static class Expediente {
		int datos, documentos, entradas, salidas, relacionados;
		BigDecimal fase;
	}

	// LoginWS

	public String crearSesionCertificado(String certificado) throws AxisFault {
		requerir(certificado, "certificado");
		String titular;
		try {
			X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(certificado)));
			cert.checkValidity();
			// Only the certificate's validity dates are checked here, with no chain, signature or
			// revocation check as a real certificate login would make; the user is the first CN of
			// the subject, or an empty name if there is none.
			Matcher cn = Pattern.compile("(?:^|,)CN=([^,]*)").matcher(cert.getSubjectX500Principal().getName());
			titular = cn.find() ? cn.group(1) : "";
		} catch (Exception e) {
			throw fallo("CertificadoNoValido", String.valueOf(e.getMessage()));
		}
		if (usuarios.getProperty(titular) == null) {
			throw fallo("UsuarioNoValido", "El titular " + titular + " no es usuario de ECO");
		}
		return abrir(titular);
	}

	public String crearSesionUsuario(String usuario, String clave) throws AxisFault {
		String datos = usuario == null ? null : usuarios.getProperty(usuario);
		if (datos == null || !datos.split(";")[0].equals(clave)) {
			throw fallo("UsuarioNoValido", "Usuario o clave incorrectos");
		}
		return abrir(usuario);
	}

	public PerfilDTO[] obtenerPerfiles(String sesionId) throws AxisFault {
		// Only the count is modelled: the array holds as many default PerfilDTO beans as the
		// number stored for the user, with no profile data, where the real service describes each
		// profile.
		return (PerfilDTO[]) lista(PerfilDTO.class, sesion(sesionId).perfiles);
	}

	public PerfilDTO obtenerPerfil(String sesionId) throws AxisFault {
		return sesion(sesionId).perfil ? new PerfilDTO() : null;
	}

	public boolean establecerPerfil(String sesionId, PerfilDTO perfil) throws AxisFault {
		Sesion sesion = sesion(sesionId);
		requerir(perfil, "perfil");
		// The profile passed in is not kept; any non-null bean succeeds when the user has at least
		// one profile, and obtenerPerfil then returns a blank bean instead of it.
		sesion.perfil = sesion.perfiles > 0;
		return sesion.perfil;
	}

	public boolean cerrarSesion(String sesionId) throws AxisFault {
		sesion(sesionId);
		sesiones.remove(sesionId);
		return true;
	}

	// AltaWS

	public ProcedimientoDTO[] obtenerProcedimientos(String sesionId) throws AxisFault {
		sesion(sesionId);
		return (ProcedimientoDTO[]) lista(ProcedimientoDTO.class, procedimientos.size());
	}

	public OrganismoDTO[] obtenerOrganismos(String sesionId) throws AxisFault {
		sesion(sesionId);
		int n = 0;
		List paginas = (List) tablas.get("organismos");
		for (int i = 0; paginas != null && i < paginas.size(); i++) {
			n += ((Integer) paginas.get(i)).intValue();
		}
		return (OrganismoDTO[]) lista(OrganismoDTO.class, n);
	}

	/** Los organismos recibidos no traen jerarquia: ninguno tiene hijos */
	public OrganismoDTO[] obtenerOrganismosHijo(String sesionId, OrganismoDTO organismo) throws AxisFault {
		sesion(sesionId);
		requerir(organismo, "organismo");
		return new OrganismoDTO[0];
	}

	public TipoDocumentoDTO[] obtenerTiposDocumento(String sesionId, ProcedimientoDTO procedimiento) throws AxisFault {
		sesion(sesionId);
		requerir(procedimiento, "procedimiento");
		return (TipoDocumentoDTO[]) lista(TipoDocumentoDTO.class, tiposDocumento.size());
	}

	public RespuestaDTO solicitarAltaComunicacion(String sesionId, ComunicacionDTO comunicacion) throws AxisFault {
		Sesion sesion = sesion(sesionId);
		requerir(comunicacion, "comunicacion");
		// Only the sender is stored for the new communication; nothing of the ComunicacionDTO sent
		// in is kept, so no later call can return its contents.
		String numero = "ECO" + (comunicaciones.size() + 1);
		List situaciones = new ArrayList();
		situaciones.add(sesion.usuario);
		comunicaciones.put(numero, situaciones);
		return respuesta(numero);
	}

	public RespuestaDTO estadoAltaComunicacion(String sesionId, RespuestaDTO respuesta) throws AxisFault {
		sesion(sesionId);
		requerir(respuesta, "respuesta");
		comunicacion(respuesta.getIdentificador());
		return respuesta(respuesta.getIdentificador());
	}

	// ConsultaWS

	public ComunicacionDTO[] obtenerComunicacionesEntrada(String sesionId) throws AxisFault {
		return comunicaciones(sesion(sesionId).usuario, false);
	}

	public ComunicacionDTO[] obtenerComunicacionesSalida(String sesionId) throws AxisFault {
		return comunicaciones(sesion(sesionId).usuario, true);
	}

	/** La lectura por un destinatario queda como una situacion mas de la comunicacion */
	public ComunicacionDTO obtenerComunicacion(String sesionId, String numeroECO) throws AxisFault {
		Sesion sesion = sesion(sesionId);
		List situaciones = comunicacion(numeroECO);
		if (!situaciones.contains(sesion.usuario)) {
			situaciones.add(sesion.usuario);
		}
		// A default ComunicacionDTO with no fields set comes back, not the data of the
		// communication read.
		return new ComunicacionDTO();
	}

	public SituacionDTO[] obtenerSituacionComunicacion(String sesionId, String numeroECO) throws AxisFault {
		sesion(sesionId);
		return (SituacionDTO[]) lista(SituacionDTO.class, comunicacion(numeroECO).size());
	}

	public byte[] obtenerAnexo(String sesionId, String documentoId) throws AxisFault {
		sesion(sesionId);
		byte[] anexo = (byte[]) documentos.get(documentoId);
		if (anexo == null) {
			throw fallo("AnexoDesconocido", "No hay anexo " + documentoId);
		}
		return anexo;
	}

	// TrServicioWS

	public BigDecimal altaExpediente(BusObject bus, String idProcedimiento, String numExpediente, String asunto, TrExpedienteRelacionado[] expsAsociados, String fechaAlta, TrInteresadoExpediente[] interesados, String organismoActual, String organismoInicio, String extracto) throws AxisFault {
		requerir(bus, "bus");
		requerir(idProcedimiento, "idProcedimiento");
		requerir(numExpediente, "numExpediente");
		if (expedientes.containsKey(numExpediente)) {
			throw fallo("ExpedienteDuplicado", "Ya existe el expediente " + numExpediente);
		}
		Expediente expediente = new Expediente();
		expediente.relacionados = expsAsociados == null ? 0 : expsAsociados.length;
		expedientes.put(numExpediente, expediente);
		procedimientos.add(idProcedimiento);
		// Apart from the duplicate check, the procedure and the count of related files, the
		// arguments are dropped; the returned id is just the number of files held so far.
		return new BigDecimal(expedientes.size());
	}

	public TrDatosExpediente consultarExpediente(BusObject bus, String numExpediente) throws AxisFault {
		expediente(bus, numExpediente);
		// The stub answers with a default TrDatosExpediente bean, none of the file's data filled
		// in.
		return new TrDatosExpediente();
	}

	public String enviarDatosExpedienteXML(BusObject bus, String numExpediente, String xmlDatos) throws AxisFault {
		Expediente expediente = expediente(bus, numExpediente);
		requerir(xmlDatos, "xmlDatos");
		try {
			// The XML is parsed only to reject malformed text and is then discarded; the answer is
			// the running count of XML sends for the file.
			DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xmlDatos)));
		} catch (Exception e) {
			throw fallo("XMLNoValido", String.valueOf(e.getMessage()));
		}
		return String.valueOf(++expediente.datos);
	}

	public String enviarDocumentoExpediente(BusObject bus, String numExpediente, BigDecimal idDocFase, String tipoDoc, String tituloDoc, String fechaDoc, String extracto, String formatoFichero, String nombreFichero, TrRegistroDocumentoEntrada regEntrada, TrRegistroDocumentoSalida regSalida, byte[] fichero) throws AxisFault {
		Expediente expediente = expediente(bus, numExpediente);
		requerir(tipoDoc, "tipoDoc");
		if (fichero == null || fichero.length == 0) {
			throw fallo("DatoObligatorio", "Falta el fichero");
		}
		String id = "DOC" + (documentos.size() + 1);
		// Only the bytes are kept, under a DOC plus running count id; title, dates, format and
		// file name are dropped.
		documentos.put(id, fichero);
		tiposDocumento.add(tipoDoc);
		expediente.documentos++;
		expediente.entradas += regEntrada == null ? 0 : 1;
		expediente.salidas += regSalida == null ? 0 : 1;
		return id;
	}

	/** Sin documentos no se cumple la condicion de la accion: un mensaje, y el expediente no avanza */
	public TrMensajeCondicionAccion[] tramitarExpediente(BusObject bus, String numExpediente, BigDecimal faseActual, BigDecimal accionId, String fecha, String fechaLimite, String tipoLimite, String extracto) throws AxisFault {
		Expediente expediente = expediente(bus, numExpediente);
		requerir(accionId, "accionId");
		if (expediente.fase != null && (faseActual == null || expediente.fase.compareTo(faseActual) != 0)) {
			throw fallo("FaseNoValida", "El expediente esta en la fase " + expediente.fase);
		}
		if (expediente.documentos == 0) {
			return (TrMensajeCondicionAccion[]) lista(TrMensajeCondicionAccion.class, 1);
		}
		expediente.fase = accionId;
		return new TrMensajeCondicionAccion[0];
	}

	public String enviarRegistroEntrada(BusObject bus, String numExpediente, TrRegistroDocumentoEntrada[] listaReg) throws AxisFault {
		Expediente expediente = expediente(bus, numExpediente);
		requerir(listaReg, "listaReg");
		expediente.entradas += listaReg.length;
		return String.valueOf(expediente.entradas);
	}

	public String enviarRegistroSalida(BusObject bus, String numExpediente, TrRegistroDocumentoSalida[] listaReg) throws AxisFault {
		Expediente expediente = expediente(bus, numExpediente);
		requerir(listaReg, "listaReg");
		expediente.salidas += listaReg.length;
		return String.valueOf(expediente.salidas);
	}

	public String enviarExpedienteRelacionado(BusObject bus, String numExpediente, TrExpedienteRelacionado arrExpRel) throws AxisFault {
		Expediente expediente = expediente(bus, numExpediente);
		requerir(arrExpRel, "arrExpRel");
		return String.valueOf(++expediente.relacionados);
	}

	// TrServicioModeloComunWS

	public void actualizarCodificadoras(BusObject bus, int tipoCodificadora, int registrosTotales, int paginaActual, RegistroCodificadora[] lista) throws AxisFault {
		pagina(bus, "codificadora" + tipoCodificadora, registrosTotales, paginaActual, lista);
	}

	public void actualizarNormativas(BusObject bus, int registrosTotales, int paginaActual, RegistroNormativa[] lista) throws AxisFault {
		pagina(bus, "normativas", registrosTotales, paginaActual, lista);
	}

	public void actualizarOrganismos(BusObject bus, int registrosTotales, int paginaActual, RegistroOrganismo[] lista) throws AxisFault {
		pagina(bus, "organismos", registrosTotales, paginaActual, lista);
	}

	/**
	 * Guarda una pagina de la tabla: llegan en orden, la primera marca el tamano (y empieza de nuevo
	 * la tabla), y ninguna pasa del total de registros anunciado.
	 */
	private static void pagina(BusObject bus, String tabla, int total, int pagina, Object[] lista) throws AxisFault {
		requerir(bus, "bus");
		requerir(lista, "lista");
		List paginas = pagina == 1 ? new ArrayList() : (List) tablas.get(tabla);
		if (paginas == null || lista.length == 0) {
			throw fallo("PaginaNoValida", "Pagina " + pagina + " vacia o sin la primera de " + tabla);
		}
		int tamano = paginas.isEmpty() ? lista.length : ((Integer) paginas.get(0)).intValue();
		if (pagina < 1 || (pagina - 1) * tamano + lista.length > total || lista.length > tamano) {
			throw fallo("PaginaNoValida", "La pagina " + pagina + " pasa del total de " + total + " registros");
		}
		if (pagina != paginas.size() + 1) {
			throw fallo("PaginaNoValida", "Se esperaba la pagina " + (paginas.size() + 1));
		}
		// Only each page's record count is kept, never the records, so obtenerOrganismos can give
		// back just that many blank beans.
		paginas.add(new Integer(lista.length));
		tablas.put(tabla, paginas);
	}

	private static String abrir(String usuario) {
		Sesion sesion = new Sesion();
		sesion.usuario = usuario;
		sesion.perfiles = Integer.parseInt(usuarios.getProperty(usuario).split(";")[1]);
		String id = UUID.randomUUID().toString();
		sesiones.put(id, sesion);
		return id;
	}

	private static Sesion sesion(String sesionId) throws AxisFault {
		Sesion sesion = sesionId == null ? null : (Sesion) sesiones.get(sesionId);
		if (sesion == null) {
			throw fallo("SesionNoValida", "La sesion no existe o esta cerrada");
		}
		return sesion;
	}

	private static List comunicacion(String numeroECO) throws AxisFault {
		List situaciones = numeroECO == null ? null : (List) comunicaciones.get(numeroECO);
		if (situaciones == null) {
			throw fallo("ComunicacionDesconocida", "No hay comunicacion " + numeroECO);
		}
		return situaciones;
	}

	/** Comunicaciones que envio el usuario (salida) o que le llegan de otros (entrada) */
	private static ComunicacionDTO[] comunicaciones(String usuario, boolean salida) throws AxisFault {
		int n = 0;
		for (Iterator it = comunicaciones.values().iterator(); it.hasNext();) {
			n += usuario.equals(((List) it.next()).get(0)) == salida ? 1 : 0;
		}
		return (ComunicacionDTO[]) lista(ComunicacionDTO.class, n);
	}

	private static Expediente expediente(BusObject bus, String numExpediente) throws AxisFault {
		requerir(bus, "bus");
		Expediente expediente = numExpediente == null ? null : (Expediente) expedientes.get(numExpediente);
		if (expediente == null) {
			throw fallo("ExpedienteDesconocido", "No hay expediente " + numExpediente);
		}
		return expediente;
	}

	private static RespuestaDTO respuesta(String identificador) {
		RespuestaDTO respuesta = new RespuestaDTO();
		respuesta.setIdentificador(identificador);
		return respuesta;
	}

	/** Array de n beans de la clase */
	private static Object[] lista(Class clase, int n) throws AxisFault {
		Object[] lista = (Object[]) Array.newInstance(clase, n);
		try {
			for (int i = 0; i < n; i++) {
				lista[i] = clase.newInstance();
			}
		} catch (Exception e) {
			throw AxisFault.makeFault(e);
		}
		return lista;
	}

	private static void requerir(Object dato, String nombre) throws AxisFault {
		if (dato == null || "".equals(dato)) {
			throw fallo("DatoObligatorio", "Falta " + nombre);
		}
	}

	private static AxisFault fallo(String codigo, String mensaje) {
		return new AxisFault(codigo, mensaje, null, null);
	}
}
