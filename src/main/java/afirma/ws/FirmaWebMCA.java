package afirma.ws;

import afirma.DTODocumentoFirmado;
import afirma.DTOIniciarMultifirma;
import afirma.FirmaException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Remote contract for file signing: register documents, create data to sign, store client
 * signatures, sign on the server, and add co- or counter-signatures to stored transactions.
 */
public interface FirmaWebMCA extends Remote {

	/**
	 * Servicio para registrar documentos en el servicio de firma y obtener
	 * identificador para hacer referencia a ellos
	 *
	 * @param nombre
	 *            Nombre del documento
	 * @param documento
	 *            Documento
	 * @param idAplicacion
	 *            Nombre de la aplicación
	 * @param context
	 *            Usuario con sesión
	 *
	 * @return Identificador de documento
	 * @throws FirmaException 
	 */
	public double registrarDocumento(String nombre, byte[] documento, String idAplicacion, String context) throws RemoteException, FirmaException;

	/**
	 * Servicio para obtener el documento a firmar
	 * @param idDocumento Identificador del documento
	 * @return Documento
	 * @throws FirmaException 
	 */
	public byte[] getDocumento(double idDocumento) throws RemoteException, FirmaException ;

	/**
	 * Servicio para obtener los datos a firmar en base 64
	 * @param idTransaccion Identificador de transacción
	 * @return Cadena en base64 con los datos a firmar
	 * @throws FirmaException 
	 */
	public String generarDatosAFirmar(double idTransaccion) throws RemoteException, FirmaException ;

	/**
	 * Servicio para rececibir la firma generada y guardarla en la BD
	 * @param idTransaccion Identficador del documento firmado
	 * @param firmaElectronica Firma electronica generada por el cliente
	 * @param formatoFirma	Formato de firma 
	 * @throws FirmaException 
	 */
	public void generarFirma(double idTransaccion, String firmaElectronica, String formatoFirma) throws RemoteException, FirmaException;

	/**
	 * Servicio para que el servidor realice una firma de un documento
	 * @param idAplicacion Identificador de la aplicacion firmante
	 * @param nombre Nombre del documento
	 * @param documento Documento a firmar
	 * @param contexto Contexto
	 * @param idUsuario Identificador del usuario que debe firmar el documento
	 * @return	idTransaccion
	 * @throws FirmaException 
	 */
	public double generarFirmaServidor(String idAplicacion, String nombre, byte[] documento, String contexto, String idUsuario) throws RemoteException, FirmaException;

	/**
	 * Servicio para obtener los datos de una transaccion
	 * @param idTransaccion
	 * @return objeto con los datos de la transaccion.
	 * @throws FirmaException 
	 */
	public DTODocumentoFirmado getDatosTransaccion(double idTransaccion) throws RemoteException, FirmaException;

	/**
	 * Servicio que inicia proceso de counterSign, generando los datos a firmar para el usuario que se indica. 
	 * Debe invocarse previo a cualquier counterSign, para calcular el hash de la firma del documento original.
	 * El documento sobre el que se va a añadir la firma se recupera en este caso de la BD.
	 * @param idTransaccion: id de la transacción de registro para el documento padre, preparado anteriormente
	 * @param idUsuario: id del usuario firmante del cual se generan los datos a firmar
	 * @return firmaIdentificativa necesaria para calcular los datos a firmar
	 */
	public DTOIniciarMultifirma iniciarCounterSignUsuario(double idTransaccion, String idUsuario) throws RemoteException, afirma.FirmaException;
	
	/**	
	 * Servicio que finaliza proceso de counterSign, recibiendo los datos de la firma ya realizada. 
	 * Debe invocarse posteriormente a cualquier counterSign.
	 * @param idTransaccion: id de la transacción de registro para el documento padre. Debe estar entre las preparadas y aún no finalizadas
	 * @param idUsuario: id del usuario firmante, del que ha realizado el document signing
	 * @param firmaElectronica: Firma generada
	 */
	public void finalizarCounterSignUsuario(double idTransaccion, String idUsuario, String firmaElectronica) throws RemoteException, afirma.FirmaException;

	/**
	 * Servicio que realiza en servidor un counterSign sobre un archivo subido anteriormente al servidor, generando
	 * los datos a firmar para el usuario que se indica y firmándolos inmediatamente. 
	 * El documento sobre el que se va a añadir la firma se recupera en este caso de la BD.
	 * @param idTransaccion: id de la transacción de registro para el documento padre, o archivo padre, almacenado anteriormente
	 * @param idAplicacion: id de la aplicación
	 * @param idUsuario: id del usuario firmante del cual se generan los datos a firmar y se firma
	 * @return idTransacionFirma: id de la transacción que contiene la firma
	 */
	public double counterSignServidor(double idTransaccion, String idAplicacion, String idUsuario) throws RemoteException, afirma.FirmaException;

	/**
	 * Función que devuelve los firmantes de un documento en una transacción
	 * @param idTransaccion: id de la transacción de registro para el documento padre, preparado anteriormente. Puede no estar firmado 
	 */
	public Vector getFirmantesTransaccion(double idTransaccion) throws RemoteException, afirma.FirmaException;

	/**
	 * Servicio que inicia proceso de cosign, generando los datos a firmar para el usuario que se indica. 
	 * Debe invocarse previo a cualquier coSign, para calcular el hash del elemento sobre el que se realizará la firma adicional
	 * En este caso se trata de un documento del usuario o la propia firma del usuario.
	 * El documento sobre el que se va a añadir la firma se recupera en este caso de la BD.
	 * @param idTransaccion: id de la transacción de registro para el documento padre, preparado anteriormente
	 * @param idUsuario: id del usuario firmante del cual se generan los datos a firmar
	 * @return firmaIdentificativa necesaria para calcular los datos a firmar
	 */
	public afirma.DTOIniciarMultifirma iniciarCoSignUsuario(double idTransaccion, String idUsuario) throws RemoteException, afirma.FirmaException;
	
	/**	
	 * Servicio que finaliza proceso de cosign, recibiendo los datos de la firma ya realizada. 
	 * Debe invocarse posteriormente a cualquier coSign.
	 * @param idTransaccion: id de la transacción de registro para el documento padre. Debe estar entre las preparadas y aún no finalizadas
	 * @param idUsuario: id del usuario firmante, del que ha realizado el document signing
	 * @param firmaElectronica: Firma generada
	 */
	public void finalizarCoSignUsuario(double idTransaccion, String idUsuario, String firmaElectronica) throws RemoteException, afirma.FirmaException;

	/**
	 * Servicio que realiza en servidor un cosign sobre un archivo subido anteriormente al servidor, generando
	 * los datos a firmar para el usuario que se indica y firmándolos inmediatamente. 
	 * El elemento sobre el que se va a añadir la firma se recupera en este caso de la BD.
	 * @param idTransaccion: id de la transacción de registro para el elemento padre (documento de usuario o propio usuario), preparado anteriormente
	 * @param idAplicacion: id de la aplicación
	 * @param idUsuario: id del usuario firmante del cual se generan los datos a firmar y se firma
	 * @return idTransacionFirma: id de la transacción que contiene la firma
	 */
	public double coSignServidor(double idTransaccion, String idAplicacion, String idUsuario) throws RemoteException, afirma.FirmaException;

	
	

}
