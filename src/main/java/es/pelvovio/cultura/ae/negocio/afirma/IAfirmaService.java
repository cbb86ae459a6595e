package es.pelvovio.cultura.ae.negocio.afirma;

import afirma.DTODocumentoFirmado;
import afirma.DTOIniciarMultifirma;
import afirma.FirmaEnBloqueException;
import afirma.FirmaException;
import afirma.TDOIniciarFirma;

import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

import java.io.File;
import java.util.List;

/**
 * Interfaz de comunicación con los servicios afirmaJDOC.
 */
public interface IAfirmaService
{
    /**
    * Métido que firma como servidor el pdf que contiene el fichero pasado
    * por parámetro.
    * @param fichero
    * @return id del documento en el gestor documental afirmaJDOC
    */
    public double firmaServidor (File fichero, double idTransaccion, String idAplicacion, 
        String firmante, boolean paralelo);

    /**
     * 
     * @param id          Id del documento en el almacén afirmaJDOC
     * @return            Documento devuelto por el servicio
     * @throws FirmaException  Se produce en caso de haberse elaborado mal 
     *                    el mensaje
     */
    public DTODocumentoFirmado getDocumentoFirmado(double id) 
        throws FirmaException;
    
    /**
     * 
     * @param idAplicacion
     * @param idTransaccion
     * @param fichero     Fichero a firmar
     * @param paralelo    Si es true la multifirma es una cofirma, 
     * si es false una contrafirma
     */
    public DTOIniciarMultifirma iniciarFirmaUsuario(String idAplicacion, String idUsuario, 
        double idTransaccion, File fichero, boolean paralelo);

    /**
     * Método que prepara el fichero para, posteriormente, realizar las 
     * firmas cliente a partir del flujo de bytes. El flujo de bytes del fichero 
     * será el mismo que el del fichero original, es decir, no se añadirá 
     * imagen ni el texto sustituido por la imagen.
     * @param idAplicacion
     * @param idUsuario
     * @param idTransaccion
     * @param nombreFichero
     * @param tipoDocumento
     * @param contenido
     *   El flujo de bytes del fichero a firmar.
     */
    public DTOIniciarMultifirma iniciarFirmaUsuario(String idAplicacion,
            String idUsuario, double idTransaccion, String nombreFichero, String tipoDocumento,
            byte[] contenido, boolean paralelo);

    /**
     * Takes the ids that iniciarFirmaUsuario received, and the browser's signature. Failures
     * surface as the checked FirmaException, so callers must handle them. Document ids are doubles
     * throughout this interface and are best passed back unchanged rather than through an int.
     */
    public void finalizarFirmaUsuario(double idTransaccion,String idUsuario, String firma)
        throws FirmaException;

    /**
     * The files are given as a list in one call. No checked exception is declared, so failures
     * must come back through the returned TDOIniciarFirma or as unchecked exceptions.
     */
    public TDOIniciarFirma iniciarFirmaEnBloque(List<File> documentos,
        String idAplicacion,String idUsuario);

    /**
     * The batch is referred to only by the double idTransaccion. Failure is reported as
     * FirmaEnBloqueException, separate from the single-document FirmaException.
     */
    public void finalizarFirmaEnBloque(double idTransaccion, String datosFirmados,
        String nifanagrama) throws FirmaEnBloqueException;

    /**
    * Método que recibe un documento firmado y extrae del mismo la 
    * información relevante de las firmas
    * @param documento documento firmado al que se le va a extraer 
    * la información
    * @return pie de firma con los datos de las firmas 
    * realizadas y el Código Seguro de Verificación
    */
    public PieFirmaDTO getPieDeFirma(DTODocumentoFirmado documento);

    /**
     * Método que obtiene el número de firmantes de un determinado documento
     * @param id identificador del documento con el que se va a resolver la operación
     * @return número de firmantes que contiene el documento<igual o superior a 0
     */
    public int getNumeroFirmantes (double id);

    /**
     * Desencriptación de la cadena que contiene la información del usuario y la clave de login.
     * @param valInfo
     *    Cadena encriptada con los datos del usuario.
     * @return 
     *      La cadena de caracteres codificando el certificado con el login del usuario.
     * @throws Exception
     *     Se produce en caso de no poder recuperar la capa de seguridad para la desencriptación
     *     de la contraseña del usuario.
     */
    public String descencriptarDatosLogin(String valInfo)
        throws Exception;

    /**
     * Desencriptación de la cadena que contiene la información del usuario y la clave de login.
     * @param valInfo
     *    Cadena encriptada con los datos del usuario.
     * @param clave
     *   Clave para la desencriptación.
     * @return
     *      La cadena de caracteres codificando el certificado con el login del usuario.
     * @throws Exception
     *     Se produce en caso de no poder recuperar la capa de seguridad para la desencriptación
     *     de la contraseña del usuario.
     */
    public String descencriptarDatosLogin(String valInfo, String clave)
        throws Exception;

    /**
     * Dado la información de validacion del usuario obtenida en el acceso 
     *  mediante el apellet de firma nativa.
     * @param valInfo
     *      Cadena de caracteres codificada en Base64 con la que 
     *      obtenemos los datos del certificado del usuario.
     * @return 
     *      Datos del usuario.
     */
    public DatosCertificadoDTO obteberDatosCertificado(String valInfo);
}
