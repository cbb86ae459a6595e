package es.pelvovio.cultura.ae.negocio.aries;

/**
 * Interfaz que declara los metodos para utilizar el servicio de @ries Telematico
 * Lo implementan las clases AriesTelematicoJavaService y AriesTelematicoAspService
 */
public interface IAriesTelematicoService {
  
  /**
   * Metodo que graba la entrada en @ries con los metadatos que se envian.
   * 
   * @param remitente es la persona que registra el asiento
   * @param idRemitente es el identificador del registrador (NIF, CIF...)
   * @param extracto descripción del tema del asunto
   * @param unidadDestino destino del asiento de entrada
   * @return la respuesta de @ries para el asiento realizado
   */
  
  public RespuestaAries registrarAsientoEntradaExterna(String remitente, String extracto,
                                                      String idRemitente, String unidadDestino);
  
  /**
   * Metodo que graba la entrada en @ries con los metadatos que se envian.
   * 
   * @param remitente es la persona que registra el asiento
   * @param idRemitente es el identificador del registrador (NIF, CIF...)
   * @param extracto descripción del tema del asunto
   * @return para el asiento realizado
   */
  
  public RespuestaAries registrarAsientoEntradaExterna(String remitente, String extracto,
                                                     String idRemitente);
  
  /**
   * Metodo que graba la salida en @ries con los metadatos que se envian.
   * 
   * @param remitente es la persona que registra el asiento
   * @param extracto descripción del tema del asunto
   * @param unidadOrigen origen del asiento de salida
   * @param destinatario es la entidad a la que se envia el documento de salida
   * @return la respuesta de @ries para el asiento realizado
   */
  
  public RespuestaAries registrarAsientoSalidaExterna(String remitente, String extracto,
                                                      String unidadOrigen, String destinatario);
    
  /**
   * Metodo que graba la salida en @ries con los metadatos que se envian.
   * 
   * @param remitente es la persona que registra el asiento
   * @param extracto descripción del tema del asunto
   * @param destinatario es la entidad a la que se envia el documento de salida
   * @return para el asiento realizado
   */
  
  public RespuestaAries registrarAsientoSalidaExterna(String remitente, String extracto,
                                                      String destinatario);
  
}
