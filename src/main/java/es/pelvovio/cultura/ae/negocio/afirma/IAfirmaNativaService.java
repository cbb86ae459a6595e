package es.pelvovio.cultura.ae.negocio.afirma;

import afirma.RespuestaFirmaWS;

import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

/**
 * Interfaz de comunicación con los servicios afirmaJDOC.
 */
public interface IAfirmaNativaService
{
   
    /**
     * Unlike the other operations this one declares no checked exception, so an implementation can
     * report failure only through the returned string or an unchecked exception.
     */
    public String firmaFicheroUsarioEn2Fases(String firma,String certificado,
            String filePath);

    /**
     * Dado la información de validacion del usuario obtenida en el acceso 
     *  mediante el apellet de firma nativa.
     * @param valInfo
     *      Cadena de caracteres codificada en Base64 con la que 
     *      obtenemos los datos del certificado del usuario.
     * @return 
     *      Datos del usuario.
     */
    public DatosCertificadoDTO validarCertificado(String valInfo);
    
    
    /**
     * Este método firma el contenido del fichero pasado como parámetro con
     * el certificado del servidor de firma del organismo. 
     * 
     * @param firmante
     * @param filePath
     * @return Respuesta del servicio de firma.
     */
    public RespuestaFirmaWS firmaServidor(String firmante, String filePath)
    throws Exception;

    /**
     * Almacena el documento pasado como parámetro en custodia.
     * 
     * @param filePath
     * @return Respuesta del servicio de firma.
     */
    public RespuestaFirmaWS almacenarDocumentoCustodia(String filePath)
    throws Exception;

    
    /**
     * Obtiene el siguiente idtransacción para realizar una transacción.
     * @return Id de la transacción.
     */
    public RespuestaFirmaWS obtenerTransaccion()
        throws Exception;

    /**
     * Obtiene la firma asociada a una transacción.
     * @param idTransaccion
     *      Id de la transacción
     * @return
     *      Resultado de la operación.
     */
    public RespuestaFirmaWS obtenerFirmaTransaccion(String idTransaccion)
        throws Exception;
    
    /**
     * Declares Exception like the other RespuestaFirmaWS operations, so callers must handle or
     * propagate it.
     */
    public RespuestaFirmaWS bloqueFirma(String idTransaccionBloques)
        throws Exception;

}
