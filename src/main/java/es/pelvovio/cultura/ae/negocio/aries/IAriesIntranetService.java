package es.pelvovio.cultura.ae.negocio.aries;

/**
 * Interfaz que declara los metodos para utilizar el servicio de @ries Intranet
 * Los implementa la clase AriesIntranetJavaService
 * 
 *
 */
public interface IAriesIntranetService {
  
  /**
   * Metodo que graba la entrada en @ries con los metadatos que se envian.
   * 
   * @param remitente es la persona que registra el asiento
   * @param idRemitente es el identificador del registrador (NIF, CIF...)
   * @param extracto descripción del tema del asunto
   * @param unidadDestino destino del asiento de entrada
   * @return para el asiento realizado
   */
  public RespuestaAries registrarAsientoEntrada(String remitente, String idRemitente, String extracto, String unidadDestino);
  
  /**
   * Metodo que graba la entrada en @ries con los metadatos que se envian.
   * 
   * @param idRemitente es el identificador del registrador (NIF, CIF...)
   * @param extracto descripción del tema del asunto
   * @return para el asiento realizado
   */
  public RespuestaAries registrarAsientoEntrada(String idRemitente, String extracto);
  
  /**
   * Metodo que graba la salida en @ries con los metadatos que se envian.
   * 
   * @param remitente es la persona que registra el asiento
   * @param destinatario es la entidad a la que se envia el documento de salida
   * @param extracto descripción del tema del asunto
   * @param unidadOrigen origen del asiento de salida
   * @return para el asiento realizado
   */
  public RespuestaAries registrarAsientoSalida(String remitente, String destinatario, String extracto, String unidadOrigen);
    
  /**
   * Metodo que graba la salida en @ries con los metadatos que se envian.
   * 
   * @param destinatario es la entidad a la que se envia el documento de salida
   * @param extracto descripción del tema del asunto
   * @return para el asiento realizado
   */
  public RespuestaAries registrarAsientoSalida(String destinatario, String extracto);
  
}
