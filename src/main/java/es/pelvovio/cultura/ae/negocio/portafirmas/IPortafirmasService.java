package es.pelvovio.cultura.ae.negocio.portafirmas;

import es.pelvovio.cultura.ae.util.AdjuntoDTO;

import java.util.Date;
import java.util.List;

import pfirma.ws.DocumentoWS;
import pfirma.ws.PeticionWS;
import pfirma.ws.UsuarioWS;

/**
 * Contract of the signature-portal service wrapper. Unlike the notification service, these methods
 * propagate errors as exceptions.
 */
public interface IPortafirmasService {
	/*Diferentes estados que se recogeran en el sistema de comprobacion de firmas y 
	 * que ademas el sistema debera de ir actualizando el estado de los documentos en el
	 * PFirma cuando alguno de estos estados se produzca*/
	public static final String ESTADO_DEVUELTO="DEVUELTO";
	public static final String ESTADO_FIRMADO="FIRMADO";
	public static final String TIPO_ACCION_WEB="WEB";
	/**
	 * Not used by the implementation shown; the default priority there is the literal "3".
	 */
	public static final String ESTADO_NORMAL="3";
	/**
	 * Not referenced by the implementation shown, which hardcodes the same MIME string.
	 */
	public static final String TIPO_MINE="application/pdf";
	
	/**
	 * Método que será llamado por los diferentes modulos para la
	 * generación del identificador de la petición.
	 * @throws Exception
	 */
	public String iniciarPeticionPortafirmas()throws Exception;
	/**
	 * Incializamos las diferentes propiedades del objeto Petición
	 * creado en la base de datos del portafirma.
	 * @param idPeticion
	 * @param nombreRemitente
	 * @param emailRemitente
	 * @param movilRemitente
	 * @param asunto
	 * @param prioridad
	 * @param titulo
	 * @param firmaCascada
	 * @param firmaOrdenada
	 * @param notificaEmail
	 * @param notificaMovil
	 * @param notificaAviso
	 * @param fechaInicio
	 * @param fechaCaducidad
	 * @param usuario
	 * @param sistema
	 * @param textoPostit
	 * @throws Exception
	 */
	public long inicializarDatosPeticion(String idPeticion, String nombreRemitente, 
			String emailRemitente, String movilRemitente, String asunto, 
			String prioridad, String titulo, boolean firmaCascada, 
			boolean firmaOrdenada, boolean notificaEmail, 
			boolean notificaMovil, boolean notificaAviso, 
			Date fechaInicio, Date fechaCaducidad, 
			java.lang.String usuario, java.lang.String sistema, 
			java.lang.String textoPostit)throws Exception;
	/**
	 * Función para insertar los destinatarios de la petición
	 * @param peticion
	 * @param dniUsuarioDestino
	 * @throws Exception
	 */
	public long insertarDestinatario(String peticion, String dniUsuarioDestino)throws Exception;
	/**
	 * Operación para la insercción del documento en Portafirmas.
	 * @param peticion. Identificador de la petición.
	 * @param ruta. Ruta donde se almacena el documento.
	 * @param tipoDocumento. Tipo de documento que se inserta.
	 * @throws Exception
	 */
	public void insertarDocumento(String peticion, String ruta,
			String tipoDocumento)throws Exception;
	/**
	 * Operación para la insercción del documento en Portafirmas. Esta operación permite
	 * ademas indicarle la acción web del documento en caso de que proceda.
	 * @param peticion. Identificador de la petición.
	 * @param ruta. Ruta donde se almacena el documento.
	 * @param tipoDocumento. Tipo de documento que se insertará.
	 * @param accionWebDoc. Acción web del documento.(URL)
	 * @throws Exception
	 */
	public void insertarDocumento(String peticion, String ruta,
			String tipoDocumento, String accionWebDoc)throws Exception;
	/**
	 * Operación que se encarga de insertar los documentos del portafirma.
	 * @param idPeticion. Identificador de la petición.
	 * @param tipo. Tipo de documento que se insertara en el Portafirmas.
	 * @param nombre. Nombre del documento.
	 * @param mime. Tipo "mime" del documento.
	 * @param datosfichero. Datos del fichero (byte[])
	 * @throws Exception
	 */
	public String insertarDocumento(String idPeticion, String tipo, String nombre,
			String mime, byte[] datosfichero)throws Exception;	
	/**
	 * Operación que se encarga de insertar los documentos del portafirma.
	 * Esta operación permite ademas indicarle la acción web del documento 
	 * @param idPeticion
	 * @param tipo
	 * @param nombre
	 * @param mime
	 * @param datosfichero
	 * @param accionWebDoc
	 * @throws Exception
	 */
	
	public String insertarDocumento(String idPeticion, String tipo, String nombre,
			String mime, byte[] datosfichero,String accionWebDoc)throws Exception;	
	/**
	 * Operaciíon para la insercción de una lista de documentos al Portafirmas.
	 * @param idPeticion. Identificador de la petición.
	 * @param ficheros. Lista de los ficheros adjuntos a la petición.
	 * @param accionWeb. Accion web Portafirmas.
	 * @param categoria. Categoría del documento.
	 * @throws Exception
	 */
	public void insertarDocuemntos(String idPeticion, List ficheros, String accionWeb,
			String categoria)throws Exception;
	/**
	 * Operación que se encarga de realizar la entrega al Portafirmas de la
	 * petición y todos sus asociados.
	 * @param idPeticion
	 * @throws Exception
	 */
	public long entregarPeticion(String idPeticion)throws Exception;
	/**
	 * Operación para la obtención de todos los documentos de una 
	 * determinada petición insertada en el Portafirmas.
	 * @param peticion. Identificador de la petición.
	 * @throws Exception
	 */
	public AdjuntoDTO[] obtenerDocumentosPeticion(String peticion) throws Exception;
	/**
	 * Operación para obtener los datos de una determinada
	 * petición insertada en el Portafirmas.
	 * @param idPeticion
	 * @throws Exception
	 */
	public PeticionWS obtenerDatosPeticion(String idPeticion) throws Exception;
	/**
	 * Esta operación será la encargada de obtener el informe de firma de ese documento
	 * @param peticion
	 * @param docHASH
	 * @throws Exception
	 */
	public AdjuntoDTO obtenerInformeFirma(String peticion, String docHASH) throws Exception;
	
	/**
	 * Operación para borrar un documento del Portafirmas.
	 * @param hashDocumento
	 * @throws Exception
	 */
	public long borrarDocumento(String hashDocumento) throws Exception;
	
	/**
	 * Operación para la inserción de los tipos de notificación de una 
	 * determinada petición.
	 * @param tipo. Tipo de notificación para esa petición.
	 * @param peticion. Identificador de la petición.
	 * @throws Exception
	 */
	public long insertarNotificacion(String tipo, String peticion)throws Exception;
	/**
	 * Operación para borrar los diferentes tipos de notificación de una 
	 * determinada petición.
	 * @param tipo. Tipo de notificación que se quiere borrar de esa petición.
	 * @param peticion. Identificador de la petición.
	 * @throws Exception
	 */
	public long borrarNotificacion(String tipo, String peticion)throws Exception;
	/**
	 * Operación para insertar diferentes tipos de acciones asociadas 
	 * a un determinado documento existente en el Portafirmas.
	 * @param hashDoc. Identificador del documento.
	 * @param estado. Diferentes estados en el circuito de firmas.
	 * @param accion. Accion que se devuelve para un determinado estado.
	 * @param tipoEnvio. Tipo de envío que se produce al devolverse la accion.
	 * @throws Exception
	 */
	public long documentoAccion(String hashDoc, String estado, String accion,
			String tipoEnvio)throws Exception;
	/**
	 * Operación que se encarga de descargar los documentos existentes
	 * en el Portafirmas.
	 * @param hashDoc. Identificador del documento.
	 * @throws Exception
	 */
	public byte[] descargarDocumento(String hashDoc)throws Exception;
	/**
	 * Operación que se encarga de consultar los datos de un usuario
	 * del Portafirmas.
	 * @param dni. DNI que identifica unívocamente a cada usuario del sistema.
	 * @throws Exception
	 */
	public UsuarioWS consultarUsuario(String dni)throws Exception;
	
	/**
	 * Operación que se encarga de obtener los diferentes tipos de documentos
	 * que manejará el Portafirmas.
	 * @throws Exception
	 */
	public String[] valoresTipoDocumento()throws Exception;
	
	/**
	 * Operación que se encarga de obtener todos los estados existentes
	 * en el Portafirmas.
	 * @throws Exception
	 */
	public String[] valoresEstados()throws Exception;
	
	/**
	 * Operación que se encarga de consultar todos los destinatarios de una 
	 * determinada petición existente en el Portafirmas.
	 * @param peticion
	 * @throws Exception
	 */
	public UsuarioWS[] consultarDestinatariosPeticion(String peticion)throws Exception;
	
	/**
	 * Returns the portal's user list as given by the remote service.
	 */
	public UsuarioWS[] obtenerListaUsuarios()throws Exception;
	
	/**
	 * Operación para consultar todos los documentos asociados a una petición.
	 * @param hashPeticion
	 * @throws Exception
	 */
	public DocumentoWS[] consultarDocumentosPeticion(String hashPeticion)throws Exception;

	/**
	 * Operación que se encarga de consultar todas las notificaciones existentes 
	 * asociadas a una determinada petición del portafirmas.
	 * @param hashPeticion
	 * @throws Exception
	 */
	public String[] consultarNotificacionesPeticion(String hashPeticion)throws Exception;
	
	/** 
	 * Operación que se encarga de consultar una determinada petición
	 * existente en el Portafirmas.
	 * @param hashPeticion
	 * @throws Exception
	 */
	public PeticionWS consultarPeticion(String hashPeticion)throws Exception;
	
	/**
	 * Operación que se encarga de la eliminación de una determinada petición.
	 * @param hashPeticion
	 * @throws Exception
	 */
	public long eliminarPeticion(String hashPeticion)throws Exception;
}
