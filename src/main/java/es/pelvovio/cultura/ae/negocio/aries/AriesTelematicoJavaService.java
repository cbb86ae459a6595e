package es.pelvovio.cultura.ae.negocio.aries;

import aries.telematico.ws.DatosARegistrarEntrada;
import aries.telematico.ws.DatosARegistrarSalida;
import aries.telematico.ws.DatosConexion;
import aries.telematico.ws.DatosRegistro;
import aries.telematico.ws.RegistroTelematico;
import aries.telematico.ws.RegistroTelematicoServiceLocator;
import aries.telematico.ws.SelladoDeTiempo;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

/**
 * Clase para la invocación del servicio de @ries-Telematico con Java (mediante stubs)
 * @see AriesTelematicoAspService
 */
public class AriesTelematicoJavaService extends Service implements IAriesTelematicoService{

  /**
   * The logger is created under the AriesIntranetJavaService category, so this class's messages
   * appear under that name.
   */
  private static Logger logger = Logger.getLogger(AriesIntranetJavaService.class);
  /**
   * Static and public: each new instance replaces the stub that every other instance uses.
   */
  public static RegistroTelematico registroAriesTelematicoService;
  
  /**
   * A malformed endpoint or a failure creating the service stops construction with AriesException.
   */
  public AriesTelematicoJavaService() throws AriesException{
    Configuration conf = Configuration.getInstance();
    try {
      URL ariesEndPoint = new URL(conf.getProperty("aries.telematico.endpoint"));
      logger.info("Atacando al End Point (Telematico)" + ariesEndPoint.toString());
      RegistroTelematicoServiceLocator locator = new RegistroTelematicoServiceLocator();
      registroAriesTelematicoService = locator.getRegistroTelematicoSOAP(ariesEndPoint);
      
    } catch (MalformedURLException e) {
      logger.error("Error en creaci\u00f3n de la URL del servicio", e);
      throw new AriesException(e);
    } catch (ServiceException e) {
      logger.error("Error en creaci\u00f3n del servicio", e);
      throw new AriesException(e);
    }

  }

  /**
   * Genera el registro de entrada externo de @ries Telematico a partir de los datos necesarios:
   * 
   * Remitente: Persona que registra el asiento.
   * Extracto: extracto del tema del asunto
   * idRemitente: numero identificador del registrador.(NIF, CIF...)
   * 
   *  Con todos estos datos se recupera una instancia del servicio de @ries, y se lleva a cabo
   *  el asiento, devolviendo los datos correspondientes
   *  @see RespuestaAries
   *  
   */
  
  public RespuestaAries registrarAsientoEntradaExterna(String remitente, String extracto,
                                                      String idRemitente, String unidadDestino){
    DatosRegistro respuestaRegistro = new DatosRegistro();
    RespuestaAries respuestaAries = new RespuestaAries();
    try {
      // getInstace is called on DatosConexion and DatosARegistrarEntrada, and the fields set below
      // overwrite whatever values those objects already held.
      DatosConexion datosConexion = DatosConexion.getInstace();
      DatosARegistrarEntrada datosARegistrar = DatosARegistrarEntrada.getInstace();
      Configuration conf = Configuration.getInstance();
      String usuario = conf.getProperty("aries.telematico.usuario");
      String clave = conf.getProperty("aries.telematico.clave");
      String asunto = conf.getProperty("aries.asunto");
      
      datosConexion.setNombreUsuario(usuario);
      datosConexion.setClaveUsuario(clave);
      datosARegistrar.setCodigoAsunto(asunto);
      datosARegistrar.setCodigoDestinatario(unidadDestino);
      datosARegistrar.setExtracto(extracto);
      datosARegistrar.setRemitente(remitente);
      datosARegistrar.setIdRemitente(idRemitente);
      SelladoDeTiempo selladoDeTiempo = new SelladoDeTiempo();
      // Stamps the sender identifier, whereas the exit registration stamps the sender name.
      selladoDeTiempo.setDatosASellar(idRemitente);
      datosARegistrar.setSelladoDeTiempo(selladoDeTiempo);
      datosARegistrar.setDocumentos("");
      
      respuestaRegistro = registroAriesTelematicoService.altaRegistroEntrada(datosConexion, datosARegistrar);
      // getFechaRegistro is called with toString here, so a null date throws, and the catch block
      // then reports that exception as an error.
      logger.debug("Para el registro "+respuestaRegistro.getNumeroRegistro() + ", con fecha " + respuestaRegistro.getFechaRegistro().toString());
      logger.debug(respuestaRegistro.getWarnCode() + " " + respuestaRegistro.getWarnDesc());
      
      respuestaAries.setNumeroRegistro(respuestaRegistro.getNumeroRegistro());
      respuestaAries.setFechaAsiento(respuestaRegistro.getFechaRegistro());
      respuestaAries.setCodigoError(ConstantesAries.CODIGO_OK);
      respuestaAries.setDescripcionError(ConstantesAries.DESCRIPCION_OK);
      
      return respuestaAries;
        
    }catch (Exception  e) {
      logger.error("Error al realizar asiento de Entrada Externa", e);
      // Any exception that is not an AxisFault, such as a NullPointerException from the stub,
      // is wrapped in one, so it is reported like a fault.
      AxisFault axisFaultException = AxisFault.makeFault(e);
      
      // respuestaRegistro here is still the empty object built before the call, unless it was
      // reassigned before the failure.
      respuestaAries.setNumeroRegistro(respuestaRegistro.getNumeroRegistro());
      respuestaAries.setFechaAsiento(respuestaRegistro.getFechaRegistro());
      respuestaAries.setCodigoError(axisFaultException.getFaultCode().getLocalPart());
      respuestaAries.setDescripcionError(axisFaultException.getMessage());
         
      return respuestaAries;
    }   
  }
  

  /**
   * Genera el registro de entrada externo de @ries Telematico a partir de los datos necesarios:
   * 
   * Remitente: Persona que registra el asiento.
   * Extracto: extracto del tema del asunto
   * idRemitente: numero identificador del registrador.(NIF, CIF...)
   * 
   *  Con todos estos datos se recupera una instancia del servicio de @ries, y se lleva a cabo
   *  el asiento, devolviendo los datos correspondientes
   *  
   *  @see RespuestaAries
   */
  
  public RespuestaAries registrarAsientoEntradaExterna(String remitente, String extracto,
                                                      String idRemitente){
    
    Configuration conf = Configuration.getInstance();
    // Reads aries.destino, while AriesTelematicoAspService reads aries.destino.ext for the same
    // operation.
    String destino = conf.getProperty("aries.destino");
    
    return registrarAsientoEntradaExterna(remitente, extracto, idRemitente, destino);
    
  }
  
  /**
   * Genera el registro de salida externo de Aries telematico a partir de los datos remitidos:
   * 
   * remitente Persona que registra el asiento.
   * extracto tema del asunto
   * unidadOrigen Origen de la salida del documento
   * destinatario Destinatario del asiento de salida
   * 
   * Con todos estos datos se recupera un instancia del servicio y se lleva a cabo
   * la salida del registro
   * 
   * @see RespuestaAries
   * 
   */
  
  public RespuestaAries registrarAsientoSalidaExterna(String remitente, String extracto,
                                                      String unidadOrigen, String destinatario){
    DatosRegistro respuestaRegistro = new DatosRegistro();
    RespuestaAries respuestaAries = new RespuestaAries();
    try {
      DatosConexion datosConexion = DatosConexion.getInstace();
      DatosARegistrarSalida datosARegistrar = DatosARegistrarSalida.getInstace();
      Configuration conf = Configuration.getInstance();
      String usuario = conf.getProperty("aries.telematico.usuario");
      String clave = conf.getProperty("aries.telematico.clave");
      // Codigo_Destino always comes from configuration; the destinatario parameter only fills
      // Destinatario.
      String destino=conf.getProperty("aries.destino");
      String asunto = conf.getProperty("aries.asunto");
      
      datosConexion.setNombreUsuario(usuario);
      datosConexion.setClaveUsuario(clave);
      datosARegistrar.setCodigoAsunto(asunto);
      datosARegistrar.setExtracto(extracto);
      datosARegistrar.setDestinatario(destinatario);
      datosARegistrar.setCodigoOrigen(unidadOrigen);
      datosARegistrar.setCodigoDestino(destino);
      datosARegistrar.setDocumentos("");
      SelladoDeTiempo selladoDeTiempo = new SelladoDeTiempo();
      // remitente is used only as the data to stamp; it is never set as a field of the exit
      // record.
      selladoDeTiempo.setDatosASellar(remitente);
      datosARegistrar.setSelladoDeTiempo(selladoDeTiempo);
      
      respuestaRegistro = registroAriesTelematicoService.altaRegistroSalida(datosConexion, datosARegistrar);
      logger.debug("Para el registro "+respuestaRegistro.getNumeroRegistro() + ", con fecha " + respuestaRegistro.getFechaRegistro().toString());
      logger.debug(respuestaRegistro.getWarnCode() + " " + respuestaRegistro.getWarnDesc());
      
      respuestaAries.setNumeroRegistro(respuestaRegistro.getNumeroRegistro());
      respuestaAries.setFechaAsiento(respuestaRegistro.getFechaRegistro());
      respuestaAries.setCodigoError(ConstantesAries.CODIGO_OK);
      respuestaAries.setDescripcionError(ConstantesAries.DESCRIPCION_OK);
      
      
      return respuestaAries;
        
    }catch(Exception e){
      logger.error("Error al realizar asiento de Salida Externa", e);
      AxisFault axisFaultException = AxisFault.makeFault(e);
      
      respuestaAries.setNumeroRegistro(respuestaRegistro.getNumeroRegistro());
      respuestaAries.setFechaAsiento(respuestaRegistro.getFechaRegistro());
      respuestaAries.setCodigoError(axisFaultException.getFaultCode().getLocalPart());
      respuestaAries.setDescripcionError(axisFaultException.getMessage());
         
      return respuestaAries;
        
    }
      
  }

  /**
   * Genera el registro de salida externa de Aries telematico a partir de los datos remitidos:
   * 
   * remitente Persona que registra el asiento.
   * extracto tema del asunto
   * destinatario Destinatario del asiento de salida
   * 
   * Con todos estos datos se recupera un instancia del servicio y se lleva a cabo
   * la salida del registro
   * 
   * @see RespuestaAries
   * 
   */
  
  public RespuestaAries registrarAsientoSalidaExterna(String remitente, String extracto,
                                                      String destinatario){

    Configuration conf = Configuration.getInstance();
    String origen = conf.getProperty("aries.origen");
    return registrarAsientoSalidaExterna(remitente, extracto, origen, destinatario);
  }
}
