/*
 * Sustituto del servicio SOAP PfServicioWS de Port@firmas: guarda en memoria las peticiones de
 * firma con su cabecera, firmantes (usuarios de usuarios.csv), documentos y tipos de notificacion,
 * y las entrega. Las operaciones que devuelven un long responden 0 si todo va bien, y si no:
 * 1 peticion o documento desconocido (o peticion ya entregada, cuando se modifica), 2 aplicacion
 * vacia, 3 prioridad fuera de 1..5, 4 fechas no validas, 5 peticion sin cabecera, 6 sin firmantes,
 * 7 sin documentos, 8 estado, tipo de envio, tipo de notificacion o firmante que no tiene.
 * Las demas avisan de los errores con un AxisFault.
 */
package stubs.portafirmas;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.apache.axis.AxisFault;

import pfirma.ws.DocumentoWS;
import pfirma.ws.PeticionWS;
import pfirma.ws.UsuarioWS;

public class Portafirmas {

	private static final List TIPOS = Arrays.asList(new String[] { "N.R.I.", "RESOLUCION", "INFORME" });

	private static final List ESTADOS = Arrays.asList(new String[] { "NUEVO", "PENDIENTE", "FIRMADO", "DEVUELTO" });

	private static final List NOTIFICACIONES = Arrays.asList(new String[] { "EMAIL", "MOVIL", "AVISO" });

	/** dni -> UsuarioWS, del fichero usuarios.csv */
	static final Map usuarios = leerUsuarios();

	/** hash -> Peticion */
	static final Map peticiones = new HashMap();

	/** hash -> Documento */
	static final Map documentos = new HashMap();

	static class Peticion {
		PeticionWS datos = new PeticionWS();
		/** dni -> estado del firmante */
		Map firmantes = new LinkedHashMap();
		List documentos = new ArrayList();
		Set notificaciones = new TreeSet();
	}

	static class Documento {
		DocumentoWS datos = new DocumentoWS();
		byte[] contenido;
		String peticion;
		/** estado -> URL de la accion web */
		Map acciones = new HashMap();
	}

	public String insertarPeticion(PeticionWS peticion) {
		Peticion p = new Peticion();
		p.datos.setHash(UUID.randomUUID().toString().replaceAll("-", ""));
		p.datos.setEstado("NUEVO");
		peticiones.put(p.datos.getHash(), p);
		return p.datos.getHash();
	}

	public long actualizarPeticion(String hashPeticion, String aplicacion, boolean firmaCascada, boolean firmaOrdenada,
			boolean notificaEmail, boolean notificaMovil, boolean notificaAviso, Calendar fechaInicio,
			Calendar fechaCaducidad, String nombreRemitente, String emailRemitente, String movilRemitente,
			String titulo, String asunto, BigDecimal prioridad, String usuario, String referencia, String textoPostit) {
		Peticion p = abierta(hashPeticion);
		if (p == null) {
			return 1;
		}
		if (aplicacion == null || aplicacion.trim().length() == 0) {
			return 2;
		}
		if (prioridad == null || prioridad.intValue() < 1 || prioridad.intValue() > 5) {
			return 3;
		}
		if (fechaInicio == null || fechaCaducidad != null && !fechaCaducidad.after(fechaInicio)) {
			return 4;
		}
		p.datos.setAplicacion(aplicacion);
		p.datos.setTitulo(titulo);
		p.datos.setAsunto(asunto);
		p.datos.setNombreRemitente(nombreRemitente);
		p.datos.setPrioridad(prioridad);
		p.datos.setFechaInicio(fechaInicio);
		p.datos.setFechaCaducidad(fechaCaducidad);
		return 0;
	}

	public long insertarDestinatarioPeticion(String dni, String hashPeticion) throws AxisFault {
		Peticion p = abierta(hashPeticion);
		if (p == null) {
			throw fallo("peticion", "Peticion desconocida o ya entregada: " + hashPeticion);
		}
		if (!usuarios.containsKey(dni)) {
			throw fallo("usuario", "Usuario desconocido: " + dni);
		}
		if (p.firmantes.containsKey(dni)) {
			throw fallo("destinatario", "El usuario ya es destinatario de la peticion: " + dni);
		}
		p.firmantes.put(dni, "NUEVO");
		return 0;
	}

	public UsuarioWS[] consultarDestinatariosPeticion(String hashPeticion) throws AxisFault {
		List lista = new ArrayList();
		for (Iterator it = buscar(hashPeticion).firmantes.keySet().iterator(); it.hasNext();) {
			lista.add(usuarios.get(it.next()));
		}
		return (UsuarioWS[]) lista.toArray(new UsuarioWS[lista.size()]);
	}

	public long eliminarDestinatarioPeticion(String dni, String hashPeticion) {
		Peticion p = abierta(hashPeticion);
		return p == null ? 1 : p.firmantes.remove(dni) == null ? 8 : 0;
	}

	public String insertarDocumentoPeticion(String hashPeticion, String tipoDocumento, String nombre, String mime, byte[] datos) throws Exception {
		Peticion p = abierta(hashPeticion);
		if (p == null) {
			throw fallo("peticion", "Peticion desconocida o ya entregada: " + hashPeticion);
		}
		if (!TIPOS.contains(tipoDocumento)) {
			throw fallo("tipoDocumento", "Tipo de documento desconocido: " + tipoDocumento);
		}
		if (datos == null || datos.length == 0) {
			throw fallo("contenido", "El documento " + nombre + " no tiene contenido");
		}
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		sha1.update(hashPeticion.getBytes("UTF-8"));
		String hash = String.format("%040x", new BigInteger(1, sha1.digest(datos)));
		if (documentos.containsKey(hash)) {
			throw fallo("documento", "El documento ya esta en la peticion: " + nombre);
		}
		Documento d = new Documento();
		d.datos.setCHASH(hash);
		d.datos.setDARCHIVO(nombre);
		d.datos.setDMIME(mime);
		d.datos.setNTAMANIO(new BigDecimal(datos.length));
		d.datos.setFCREACION(Calendar.getInstance());
		d.contenido = datos;
		d.peticion = hashPeticion;
		documentos.put(hash, d);
		p.documentos.add(hash);
		return hash;
	}

	public long documentoAccion(String hashDocumento, String estado, String accion, String tipoEnvio) {
		Documento d = (Documento) documentos.get(hashDocumento);
		if (d == null) {
			return 1;
		}
		if (!ESTADOS.contains(estado) || !"WEB".equals(tipoEnvio) || accion == null || accion.length() == 0) {
			return 8;
		}
		d.acciones.put(estado, accion);
		return 0;
	}

	public long entregarPeticion(String hashPeticion) {
		Peticion p = abierta(hashPeticion);
		if (p == null) {
			return 1;
		}
		if (p.datos.getAplicacion() == null) {
			return 5;
		}
		if (p.firmantes.isEmpty()) {
			return 6;
		}
		if (p.documentos.isEmpty()) {
			return 7;
		}
		p.datos.setEstado("PENDIENTE");
		for (Iterator it = p.firmantes.entrySet().iterator(); it.hasNext();) {
			((Map.Entry) it.next()).setValue("PENDIENTE");
		}
		return 0;
	}

	public long eliminarPeticion(String hashPeticion) {
		Peticion p = (Peticion) peticiones.remove(hashPeticion);
		if (p == null) {
			return 1;
		}
		documentos.keySet().removeAll(p.documentos);
		return 0;
	}

	public DocumentoWS[] consultarDocumentosPeticion(String hashPeticion) throws AxisFault {
		List hashes = buscar(hashPeticion).documentos;
		DocumentoWS[] docs = new DocumentoWS[hashes.size()];
		for (int i = 0; i < docs.length; i++) {
			docs[i] = ((Documento) documentos.get(hashes.get(i))).datos;
		}
		return docs;
	}

	public byte[] descargarDocumento(String hashDocumento) throws AxisFault {
		Documento d = (Documento) documentos.get(hashDocumento);
		if (d == null) {
			throw fallo("documento", "Documento desconocido: " + hashDocumento);
		}
		return d.contenido;
	}

	public PeticionWS consultarPeticion(String hashPeticion) throws AxisFault {
		return buscar(hashPeticion).datos;
	}

	public long eliminarDocumentoPeticion(String hashDocumento) {
		Documento d = (Documento) documentos.get(hashDocumento);
		Peticion p = d == null ? null : abierta(d.peticion);
		if (p == null) {
			return 1;
		}
		documentos.remove(hashDocumento);
		p.documentos.remove(hashDocumento);
		return 0;
	}

	public long insertarNotificacionPeticion(String hashPeticion, String tipo) {
		Peticion p = abierta(hashPeticion);
		return p == null ? 1 : NOTIFICACIONES.contains(tipo) && p.notificaciones.add(tipo) ? 0 : 8;
	}

	public long eliminarNotificacionPeticion(String hashPeticion, String tipo) {
		Peticion p = abierta(hashPeticion);
		return p == null ? 1 : p.notificaciones.remove(tipo) ? 0 : 8;
	}

	public UsuarioWS consultarUsuario(String dni) {
		return (UsuarioWS) usuarios.get(dni);
	}

	public String[] valoresTiposDocumento() {
		return (String[]) TIPOS.toArray(new String[0]);
	}

	public String[] valoresEstados() {
		return (String[]) ESTADOS.toArray(new String[0]);
	}

	public UsuarioWS[] obtenerListaUsuarios() {
		return (UsuarioWS[]) usuarios.values().toArray(new UsuarioWS[0]);
	}

	public String[] consultarNotificacionesPeticion(String hashPeticion) throws AxisFault {
		return (String[]) buscar(hashPeticion).notificaciones.toArray(new String[0]);
	}

	private static Peticion buscar(String hashPeticion) throws AxisFault {
		Peticion p = (Peticion) peticiones.get(hashPeticion);
		if (p == null) {
			throw fallo("peticion", "Peticion desconocida: " + hashPeticion);
		}
		return p;
	}

	/** La peticion si existe y aun no se ha entregado, o null */
	private static Peticion abierta(String hashPeticion) {
		Peticion p = (Peticion) peticiones.get(hashPeticion);
		return p != null && "NUEVO".equals(p.datos.getEstado()) ? p : null;
	}

	private static AxisFault fallo(String codigo, String mensaje) {
		return new AxisFault(codigo, mensaje, null, null);
	}

	private static Map leerUsuarios() {
		Map tabla = new LinkedHashMap();
		try {
			BufferedReader lector = new BufferedReader(new InputStreamReader(Portafirmas.class.getResourceAsStream("usuarios.csv"), "UTF-8"));
			lector.readLine();
			for (String linea; (linea = lector.readLine()) != null;) {
				String[] campos = linea.split(";");
				UsuarioWS u = new UsuarioWS();
				u.setDni(campos[0]);
				u.setNombre(campos[1]);
				u.setApellidos(campos[2]);
				tabla.put(campos[0], u);
			}
			lector.close();
		} catch (java.io.IOException e) {
			throw new IllegalStateException("No se pudo leer usuarios.csv", e);
		}
		return tabla;
	}
}
