/*
 * Wraps one remote portafirmas web-service proxy and turns its calls into the steps of a signature
 * request. The identifier returned by iniciarPeticionPortafirmas is the key passed to every later
 * call: setting the request data, adding recipients, attaching documents, delivering, querying or
 * deleting. All four insertarDocumento overloads end in the six-argument one, which inserts the
 * bytes and can register a callback URL. The helper that reads the file and the batch
 * insertarDocuemntos use the same proxy calls. entregarPeticion deletes the request when delivery
 * reports a non-zero code. Most methods below obtenerInformeFirma forward straight to the proxy
 * with no logging.
 */
package es.pelvovio.cultura.ae.negocio.portafirmas;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.AdjuntoDTO;
import es.pelvovio.cultura.ae.util.DateUtil;
import es.pelvovio.cultura.ae.util.FIleUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import pfirma.client.PfServicioWS;
import pfirma.client.PfServicioWSServiceLocator;
import pfirma.ws.DocumentoWS;
import pfirma.ws.PeticionWS;
import pfirma.ws.UsuarioWS;

/**
 * The constructor reads the endpoint from "portafirmas.urlPfirma". On failure it logs and rethrows.
 */
public class PortafirmasService extends Service implements IPortafirmasService{
		
	Logger log = Logger.getLogger(PortafirmasService.class);
	/**
	 * Set only by the constructor. A failed constructor throws, so a built instance always has a
	 * proxy and every method uses this one shared reference.
	 */
	private PfServicioWS servicioWS=null;

	public PortafirmasService() throws Exception {
		try{
			String urlPfirma=Configuration.getInstance().getProperty("portafirmas.urlPfirma");
			PfServicioWSServiceLocator locator=new PfServicioWSServiceLocator();
			// A missing or malformed property makes new URL throw. The catch below logs it and
			// rethrows, so no object is created.
			this.servicioWS=locator.getPfServicioWS(new URL(urlPfirma));
		}catch(Exception e){
			log.error("Error en la creaci\ufffdn del objeto WS:"+e.getMessage());
			throw e;
		}
	}
	
	/**
	 * Este método se encarga de obtener un valor que será el código de la petición.
	 */
	public String iniciarPeticionPortafirmas() throws Exception {
		try {
			// Passing null asks the service for a new request identifier. Any failure is logged at
			// debug level and replaced by a generic exception, so the caller never sees the
			// original cause.
			return this.servicioWS.insertarPeticion(null);

		} catch(Exception e) {
			log.debug("Error al intentar conectar con Portafirma a trav\ufffds de WS",e);
			throw new Exception("Error al realziar la conexi\ufffdn con Port@firmas");
		}
	}

	/**
	 * Para poder generar diferentes peticiones bien sea por que se añadan diferentes tipos de 
	 * documentos o ya  en el peor de los caso porque se añadan otros usuarios se deberán de poder
	 * actualizar los datos de la solicitud es por ello que creamosuna función independiente para la
	 * inicalización de la petición, que permitirá realizar modificaciones a los datos de la petición
	 * inicial. 
	 */
	public long inicializarDatosPeticion(String idPeticion,
			String nombreRemitente, String emailRemitente, String movilRemitente,
			String asunto, String prioridad, String titulo, boolean firmaCascada,
			boolean firmaOrdenada, boolean notificaEmail, boolean notificaMovil,
			boolean notificaAviso, Date fechaInicio, Date fechaCaducidad,
			String usuario, String sistema, String textoPostit) throws Exception {
		
		Calendar fechaInicioAux=null;
		Calendar fechaCaducidadAux=null;
		long res=0;
		
		try{
			/*Este dato será el código asignado por la Consejería para identificar
			 * el sistema con el que se conecta*/
			String aplicacion=sistema;
			// Only the assignment is conditional. The two Calendar lines always run, so the start
			// date is always sent: it is the current date when none is given. The expiry Calendar
			// stays null when fechaCaducidad is null.
			if (fechaInicio==null)
				fechaInicio=DateUtil.fechaActual();	
				fechaInicioAux=Calendar.getInstance();
				fechaInicioAux.setTime(fechaInicio);
			if (fechaCaducidad!=null){
				fechaCaducidadAux=Calendar.getInstance();
				fechaCaducidadAux.setTime(fechaCaducidad);
			}
			// A null or empty priority becomes "3". A non-numeric value such as "alta" makes
			// BigDecimal throw NumberFormatException, which is logged and rethrown like a remote
			// failure.
			if (prioridad==null || prioridad.equals("")) 
				prioridad="3";
			BigDecimal bgPrioridad = new BigDecimal(prioridad);
			// Arguments are positional and must follow the proxy's parameter order. sistema is
			// sent as the application code.
			res=this.servicioWS.actualizarPeticion(
				idPeticion,
				aplicacion,
				firmaCascada,
				firmaOrdenada,
				notificaEmail,
				notificaMovil,
				notificaAviso,
				fechaInicioAux,
				fechaCaducidadAux,
				nombreRemitente,
				emailRemitente,
				movilRemitente,
				titulo,
				asunto,
				bgPrioridad,
				usuario,
				null,
				textoPostit);
			return res;
		}catch (Exception e){
			log.error("Error al inicalizar los datos de la peticion: "+idPeticion);
			throw e;
		}
	}
	
	public long insertarDestinatario(String idPeticion, String dniUsuarioDestino) throws Exception {
		try {
			// The proxy takes the DNI first and the request second, the reverse of this method's
			// parameters.
			return this.servicioWS.insertarDestinatarioPeticion(dniUsuarioDestino, idPeticion);
		} catch (Exception e) {
			log.debug("Error durante el proceso de env\ufffdo de la petici\ufffdn: "+idPeticion+
											" a Portafirma con dni "+dniUsuarioDestino, e);
			// A best-effort rollback. If the request already has any recipients, the given DNI is
			// removed. Errors here are only logged, and the original insertion error is always the
			// one rethrown.
			try {
				UsuarioWS[] destinatarios = this.servicioWS.consultarDestinatariosPeticion(idPeticion);
				if(destinatarios!=null && destinatarios.length>0)
					this.servicioWS.eliminarDestinatarioPeticion(dniUsuarioDestino, idPeticion);				
			} catch (Exception ex) {
				log.debug("Error al hacer rollback de la petici\ufffdn: "+idPeticion, ex);
			}
			throw e;
		}
	}
	
	
	public void insertarDocumento(String idPeticion, String ruta,
			String tipoDocumento) throws Exception {
		insertarDocumento(idPeticion, ruta, tipoDocumento, null);
	}
	
	public void insertarDocumento(String idPeticion, String ruta,
								  String tipoDocumento, String accionWebDoc) throws Exception {
		byte[] datosfichero=null;
		// The MIME type is fixed to PDF whatever the file holds.
		String tipoMime="application/pdf";
		
		// The name is whatever follows the last platform separator. "/tmp/docs/a.pdf" on a '/'
		// system gives "a.pdf". When the separator does not occur, lastIndexOf returns -1, so the
		// whole path becomes the name.
		String nombre=ruta.substring(ruta.lastIndexOf(File.separator)+1,ruta.length());
		
		try {
			datosfichero = FIleUtil.obtnerContenidoFichero(ruta);
		} catch(FileNotFoundException e){
			log.error("Documento no existe: " + ruta, e);
			throw e;
		} catch (Exception e) {
			log.error("Error: "+ruta, e);
			throw e;
		} 
		insertarDocumento(idPeticion, 
					    tipoDocumento, 
					    nombre, 
					    tipoMime, 
					    datosfichero, 
					    accionWebDoc);
	}
	
	public String insertarDocumento(String idPeticion, String tipo, String nombre,
			String mime, byte[] datosfichero) throws Exception {
		return insertarDocumento(idPeticion, tipo, nombre, mime, datosfichero, null);
	}
	
	public String insertarDocumento(String idPeticion, String tipo, String nombre,
						String mime, byte[] datosfichero, String urlAccionWeb) throws Exception{
		
			// The document is inserted before any actions. If a documentoAccion call then fails,
			// the inserted document stays in the request.
			String hashDoc = this.servicioWS.insertarDocumentoPeticion(
					idPeticion, 
					tipo, 
					nombre, 
					mime, 
					datosfichero);
			if(urlAccionWeb!=null){
				// A fixed query template is appended to the callback. With "cb" the result is
				// "cb?EHASH&EDNI&HASHPET&ESTADO". The same URL is registered as a WEB action for
				// both FIRMADO and DEVUELTO.
				String accionWebDoc = urlAccionWeb+"?EHASH&EDNI&HASHPET&ESTADO";
				this.servicioWS.documentoAccion(hashDoc, ESTADO_FIRMADO,accionWebDoc,TIPO_ACCION_WEB);
				this.servicioWS.documentoAccion(hashDoc, ESTADO_DEVUELTO,accionWebDoc,TIPO_ACCION_WEB);
			}
			return hashDoc;
	}
	
	/**
	 * Every list element must be an AdjuntoDTO, or a ClassCastException is logged and rethrown.
	 * tipoDocumento is the type for all entries, while each entry's ctype is its MIME type.
	 * Processing stops at the first failure, and documents inserted before it remain.
	 */
	public void insertarDocuemntos(String idPeticion, List ficherosAdjuntos, 
								   String urlAccionWeb, String tipoDocumento) throws Exception{
		
		String nombreDoc="";
		String tipo="";	
		try {
		for (int i = 0; i < ficherosAdjuntos.size(); i++) {
			nombreDoc = ((AdjuntoDTO) ficherosAdjuntos.get(i)).getNombre();
			tipo = ((AdjuntoDTO) ficherosAdjuntos.get(i)).getCtype();
			byte[] datosFichero = ((AdjuntoDTO) ficherosAdjuntos.get(i)).getContenido();

			String docHash = this.servicioWS.insertarDocumentoPeticion(
					idPeticion,
					tipoDocumento, 
					nombreDoc, 
					tipo, 
					datosFichero);
			
			if(urlAccionWeb!=null){
				String accionWebDoc = urlAccionWeb+"?EHASH&EDNI&HASHPET&ESTADO";
				this.servicioWS.documentoAccion(docHash, ESTADO_FIRMADO,accionWebDoc,TIPO_ACCION_WEB);
				this.servicioWS.documentoAccion(docHash, ESTADO_DEVUELTO,accionWebDoc,TIPO_ACCION_WEB);
			}
		}
		} catch (Exception e) {
			log.debug("Error durante el proceso de env\ufffdo de documentos en la petici\ufffdn: "+idPeticion, e);
			throw e;
		}
	}
	
	public long entregarPeticion(String idPeticion)throws Exception {
		long res=0;
		try {
			// Entrega de la petición con todos los datos al Port@firmas
			res=this.servicioWS.entregarPeticion(idPeticion);
			// Zero means delivered. Any other code deletes the whole request, so the identifier is
			// no longer usable, and then throws. The catch below logs that exception and rethrows
			// it.
			if(res!=0){
				this.servicioWS.eliminarPeticion(idPeticion);
				throw new Exception("Error al enviar la petici\ufffdn al portafirna: "+res);
			}
			return res;
		}catch (Exception e){
			log.debug("Error durante el proceso de env\ufffdo de la petici\ufffdn: "+idPeticion+" a Portafirma", e);
			throw e;
		}	
	}
	
	/**
	 * Returns null when the service returns null. Each document costs one extra download call for
	 * its content. A null creation date or size raises an exception that is logged and rethrown.
	 */
	public AdjuntoDTO[] obtenerDocumentosPeticion(String peticion) throws Exception {
		
		AdjuntoDTO[] res=null;
		try {
			DocumentoWS[] docs = this.servicioWS.consultarDocumentosPeticion(peticion);
			if (docs!=null){
				res = new AdjuntoDTO[docs.length];
				for (int i=0; i< docs.length; i++){
					DocumentoWS doc = docs[i];
					AdjuntoDTO a = new AdjuntoDTO();
					a.setCtype(doc.getDMIME());
					a.setFechaCreacion(doc.getFCREACION().getTime());
					a.setContenido(this.servicioWS.descargarDocumento(doc.getCHASH()));				
					a.setLongitud(doc.getNTAMANIO().longValue());
					a.setNombre(doc.getDARCHIVO());
					res[i]=a;
				}
			}
			return res;
		}catch (Exception e){
			log.error("Error al recuperar los docuemntos de la petici\ufffdn "+peticion,e);
			throw e;
		}
	}
	
	public PeticionWS obtenerDatosPeticion(String idPeticion) throws Exception {
		PeticionWS pws = new PeticionWS();
		try {
			// The result is exactly what the proxy returns, null included.
			pws = this.servicioWS.consultarPeticion(idPeticion);
			return pws;
		} catch (Exception e) {
			log.error("Error al consultar los datros de una petici\ufffdn");
			throw e;
		}
	}
	
	
	public AdjuntoDTO obtenerInformeFirma(String idPeticion, String docHASH) throws Exception{
		AdjuntoDTO adj=null;
		byte[] dato=null;
		// The result is null unless docHASH names a PDF in this request.
		if(esDocumentoPDF(idPeticion,docHASH)){
			// Este bloque será el encargado de traer todos los firmantes de ese documento
			try{
				adj = new AdjuntoDTO();
				// The report address is the configured "portafirmas.informeFirma" value with the
				// document and request hashes added as query parameters.
				String nombreurl=Configuration.getInstance().getProperty("portafirmas.informeFirma")+"?docHASH="+docHASH+ "&petHASH="+idPeticion;
				URL url=new URL(nombreurl);
				URLConnection urlConn = url.openConnection();
				urlConn.setDoInput(true);
				urlConn.setDoOutput(true);
				urlConn.setUseCaches(false);
				
				InputStream dis = urlConn.getInputStream();
				byte[] br = new byte[1024];
				byte[] bytes = new byte[1024];
				int last = 0;
				int read = 0;
				// Lee la respuesta ampliando el buffer en bloques de 1024 bytes
				while ((last = dis.read(bytes, read, 1024)) > 0) {
					read = read + last;
					br = new byte[read+1024];					
					System.arraycopy(bytes, 0, br, 0, read);
					bytes = br;					
				}
				dis.close();
				// Trims the buffer to the bytes actually received, 1500 in the example above.
				br = new byte[read];
				System.arraycopy(bytes, 0, br, 0, read);
				bytes = br;
				dato = bytes;
				adj.setNombre("InformeFirma.pdf");
				adj.setContenido(dato);
				adj.setLongitud(dato.length);
				adj.setCtype("application/pdf");
			}catch (Exception e){
				//Si no se puede conectar se muestra el documento sin el informe------------
				dato=this.servicioWS.descargarDocumento(docHASH);
				adj.setContenido(dato);
				adj.setNombre("DocumentoOriginal.pdf");
			}
		}
		return adj;
	}
	
	private boolean esDocumentoPDF (String idPeticion, String docHASH) throws Exception{
		boolean esPDF=false;
		try {
			// True only when one document has both MIME type application/pdf and a hash equal to
			// docHASH, ignoring case. Any error, including a null MIME type, becomes a generic
			// exception.
			DocumentoWS[] docs = this.servicioWS.consultarDocumentosPeticion(idPeticion);
			if (docs!=null){
				for (int i=0; i< docs.length; i++){
					DocumentoWS doc = docs[i];
					if (doc.getDMIME().equalsIgnoreCase("application/pdf")){
						if (doc.getCHASH().equalsIgnoreCase(docHASH)){
							return true;
						}
					}
				}
			}
			return esPDF;
		}catch(Exception e){
			throw new Exception("en Portafirmas");
		}
		
}
	
	/**
	 * From here on, every method forwards directly to the proxy. Remote errors propagate unlogged.
	 */
	public long borrarDocumento(String documento) throws Exception {
		return this.servicioWS.eliminarDocumentoPeticion(documento);
	}
	
	public long insertarNotificacion(String tipo, String peticion)throws Exception {
		// The proxy takes the request first and the type second, the reverse of this method's
		// parameters. borrarNotificacion does the same.
		return this.servicioWS.insertarNotificacionPeticion(peticion,tipo);
	}
	
	public long borrarNotificacion(String tipo, String peticion)throws Exception {
		return this.servicioWS.eliminarNotificacionPeticion(peticion,tipo);
	}
	
	public long documentoAccion(String hashDoc, String estado, String accion, String tipoEnvio)throws Exception {
		return this.servicioWS.documentoAccion(hashDoc, estado, accion, tipoEnvio);
	}
	
	public byte[] descargarDocumento(String hashDoc)throws Exception{
		return this.servicioWS.descargarDocumento(hashDoc);
	}
	
	public UsuarioWS consultarUsuario(String dni)throws Exception{
		return this.servicioWS.consultarUsuario(dni);
	}
	
	public String[] valoresTipoDocumento()throws Exception{
		return this.servicioWS.valoresTiposDocumento();
	}

	public String[] valoresEstados()throws Exception{
		return this.servicioWS.valoresEstados();
	}

	public UsuarioWS[] consultarDestinatariosPeticion(String peticion)throws Exception{
		return this.servicioWS.consultarDestinatariosPeticion(peticion);
	}

	public UsuarioWS[] obtenerListaUsuarios()throws Exception{
		return this.servicioWS.obtenerListaUsuarios();
	}
	
	public DocumentoWS[] consultarDocumentosPeticion(String peticion)throws Exception{
		return this.servicioWS.consultarDocumentosPeticion(peticion);
	}
	
	public String[] consultarNotificacionesPeticion(String peticion)throws Exception{
		return this.servicioWS.consultarNotificacionesPeticion(peticion);
	}
	
	public PeticionWS consultarPeticion(String peticion)throws Exception{
		return this.servicioWS.consultarPeticion(peticion);
	}
	
	public long eliminarPeticion(String hashPeticion)throws Exception{
		return this.servicioWS.eliminarPeticion(hashPeticion);
	}
}
