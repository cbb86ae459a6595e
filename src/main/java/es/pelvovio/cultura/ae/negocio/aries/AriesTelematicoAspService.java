package es.pelvovio.cultura.ae.negocio.aries;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.DateUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Clase que genera el XML para el registro en @ries Telematico e invoca el servicio
 * mediante una conexion URL estandar.
 * @see AriesTelematicoJavaService
 */
public class AriesTelematicoAspService extends Service implements IAriesTelematicoService{

  /**
   * Construye el arbol para generar el XML del registro desde 0
   */
  private DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
  /**
   * Shared between XML generation and response parsing, so a single instance must not be used from
   * several threads at once.
   */
  private DocumentBuilder builder;
  private static Logger logger = Logger.getLogger(AriesTelematicoAspService.class);
  
  public AriesTelematicoAspService(){
  }
  

  /**
   * Genera el registro de entrada externo de @ries telematico a partir de los datos necesarios.
   * @param remitente Persona/Entidad que registra el asiento
   * @param extracto Extracto del contenido del asunto
   * @param idRemitente Identificador del reistrador (Persona/Entidad)
   * @param unidadDestino Destino del asiento de registro
   * @return Diferentes datos sobre la respuesta del asiento(numero de registro, fecha, error, descripcion del error)
   * @see RespuestaAries
   */
  public RespuestaAries registrarAsientoEntradaExterna(String remitente, String extracto,
                                                      String idRemitente, String unidadDestino){
    
    // The credentials and subject code come from configuration on every call, so configuration
    // changes take effect without building a new instance.
    Configuration conf = Configuration.getInstance();
    String usuario = conf.getProperty("aries.usuario");
    String clave = conf.getProperty("aries.clave");
    String asunto = conf.getProperty("aries.asunto");
    // Both the entry and the exit registrations post to the aries.telematico.entrada URL.
    String urlAccesso = conf.getProperty("aries.telematico.entrada");
    String registroXML = generarRegistroXMLExterno(usuario, clave, unidadDestino, asunto,
                                                              idRemitente, remitente, extracto);
    
    String[] respuesta = enviarRegistroXML(registroXML, urlAccesso);
    RespuestaAries respuestaAries = new RespuestaAries();
    respuestaAries.setNumeroRegistro(respuesta[0]);
    respuestaAries.setFechaAsientoASP(respuesta[1]);
    respuestaAries.setCodigoError(respuesta[2]);
    respuestaAries.setDescripcionError(respuesta[3]);
    
    return respuestaAries;
  }
  
  /**
   * Genera el registro de entrada externo de @ries Telematico a partir de los datos necesarios:
   * 
   * Remitente: Persona que registra el asiento.
   * Extracto: extracto del tema del asunto
   * idRemitente: numero identificador del registrador.(NIF, CIF...)
   * 
   *  Con todos estos datos se recupera una instancia del servicio, y se lleva a cabo
   *  el asiento, devolviendo los datos correspondientes
   *  
   *  @return Diferentes datos sobre la respuesta del asiento(numero de registro, fecha, error, descripcion del error)
   *  @see RespuestaAries
   */
  public RespuestaAries registrarAsientoEntradaExterna(String remitente, String extracto,
                                                      String idRemitente){
    
    Configuration conf = Configuration.getInstance();
    String destino = conf.getProperty("aries.destino.ext");
    
    return registrarAsientoEntradaExterna(remitente, extracto, idRemitente, destino);
    
  }
  
  /**
   * Genera el registro de entrada salida de @ries telematico a partir de los datos necesarios:
   * 
   * @param remitente Persona que registra el asiento.
   * @param extracto extracto del tema del asunto
   * @param unidadOrigen Origen de la salida del documento
   * @param destinatario Destinatario del asiento de salida
   * @return Diferentes datos sobre la respuesta del asiento(numero de registro, fecha, error, descripcion del error)
   * @see RespuestaAries
   */
  public RespuestaAries registrarAsientoSalidaExterna(String remitente, String extracto,
                                                      String unidadOrigen, String destinatario){
    
    Configuration conf = Configuration.getInstance();
    String usuario = conf.getProperty("aries.usuario");
    String clave = conf.getProperty("aries.clave");
    String asunto = conf.getProperty("aries.asunto");
    String urlAcceso = conf.getProperty("aries.telematico.entrada");
    // An empty string is passed as destination code, so Codigo_Destino is always sent empty.
    String registroXML = generarRegistroXMLSalida(usuario, clave, unidadOrigen, "", destinatario, 
                                                              asunto, remitente, extracto);
    
    String[] respuesta = enviarRegistroXML(registroXML, urlAcceso);
    RespuestaAries respuestaAries = new RespuestaAries();
    respuestaAries.setNumeroRegistro(respuesta[0]);
    respuestaAries.setFechaAsientoASP(respuesta[1]);
    respuestaAries.setCodigoError(respuesta[2]);
    respuestaAries.setDescripcionError(respuesta[3]);
    
    return respuestaAries;
  }

  /**
   * Genera el registro de salida externa de @ries telematico a partir de los datos necesarios:
   * 
   * @param remitente Persona que registra el asiento.
   * @param extracto tema del asunto
   * @param destinatario Destinatario del documento
   * 
   * Con todos estos datos se recupera una instancia del servicio, y se lleva a cabo
   * el asiento, devolviendo los datos correspondientes.
   * 
   * @return Diferentes datos sobre la respuesta del asiento(numero de registro, fecha, error, descripcion del error)
   * @see RespuestaAries
   */
  public RespuestaAries registrarAsientoSalidaExterna(String remitente, String extracto,
                                                      String destinatario){

    Configuration conf = Configuration.getInstance();
    String origen = conf.getProperty("aries.origen");
    return registrarAsientoSalidaExterna(remitente, extracto, origen, destinatario);
  }
  
  /**
   * Genera el registro XML para @ries telematico a partir de los datos necesarios.
   * 
   * @param usuario usuario propietario del registro.
   * @param clave clave del usuario
   * @param destino destino del asiento
   * @param asunto codigo del asunto
   * @param idRemitente identificador del remitente
   * @param remitente datos del remitente (Persona o entidad)
   * @param extracto descripcion del asunto
   * @return Diferentes datos del registro formateados en XML
   */
  
  private String generarRegistroXMLExterno(String usuario, String clave, String destino, String asunto,
                                           String idRemitente, String remitente, String extracto){
    
    builder = null;
    // Only this method replaces the factory; generarRegistroXMLSalida reuses whichever factory the
    // field holds at that point.
    factory = DocumentBuilderFactory.newInstance();
    try {
      // Turns off external entity resolution; the same builder parses the server response later
      // on.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      builder = factory.newDocumentBuilder();
    }catch (ParserConfigurationException e) {
      e.printStackTrace();
    }
    // If parser configuration failed, builder is null and this line throws NullPointerException.
    Document document = builder.newDocument();
    
    Element root = document.createElement("Informacion");
    document.appendChild(root);
    
    Element conex = (Element)root.appendChild(document.createElement("Datos_Conexion"));
    Node user = conex.appendChild(document.createElement("Nombre_Usuario"));
    user.appendChild(document.createTextNode(usuario));
    Node pass = conex.appendChild(document.createElement("Clave_Usuario"));
    pass.appendChild(document.createTextNode(clave));
    
    Element datos = (Element)root.appendChild(document.createElement("Datos_Registrar"));
    Node sender = datos.appendChild(document.createElement("Remitente"));
    sender.appendChild(document.createTextNode(remitente));
    Node ident = datos.appendChild(document.createElement("Id_Remitente"));
    ident.appendChild(document.createTextNode(idRemitente));
    Node subject = datos.appendChild(document.createElement("Codigo_Asunto"));
    subject.appendChild(document.createTextNode(asunto));
    Node idDestination = datos.appendChild(document.createElement("Codigo_Destinatario"));
    idDestination.appendChild(document.createTextNode(destino));
    Node sAbstract = datos.appendChild(document.createElement("Extracto")); 
    sAbstract.appendChild(document.createTextNode(extracto));
    Node tstamp = datos.appendChild(document.createElement("Sellado_de_Tiempo"));
    
    Node tsText = tstamp.appendChild(document.createElement("Datos_a_Firmar"));
    // Datos_a_Firmar is sent empty, so no data for time stamping goes to the service by this path.
    tsText.appendChild(document.createTextNode(""));
    
    // Empty placeholders for the reply; the service fills the same element names that
    // enviarRegistroXML reads back.
    Element respuesta = (Element)root.appendChild(document.createElement("Datos_Registro"));
    respuesta.appendChild(document.createElement("Numero_Registro"));
    respuesta.appendChild(document.createElement("Fecha_Registro"));
    respuesta.appendChild(document.createElement("Sello_de_Tiempo"));
    respuesta.appendChild(document.createElement("Error_Code"));
    respuesta.appendChild(document.createElement("Error_Desc"));
    
    // No encoding is set here, unlike the exit XML, which sets UTF-8 explicitly.
    OutputFormat format = new OutputFormat( document );
    StringWriter strOut = new StringWriter();
    XMLSerializer xmlSerial = new XMLSerializer(strOut, format);
    try {
      xmlSerial.serialize(document.getDocumentElement());
    } catch (IOException e1) {
      logger.error("Error I/O en al preparaci\ufffdn del XML de @ries", e1);
    }
    
    logger.debug("XML DE ARIES:\n"+strOut.toString());
    
    return strOut.toString();
  }
  
  /**
   * Genera el registro XML para @ries telematico a partir de los datos necesarios.
   *
   * @param usuario usuario propietario del registro.
   * @param clave clave del usuario
   * @param origen origen del asiento
   * @param destino destino del asiento
   * @param destinatario Destinatario del asiento de salida
   * @param asunto codigo del asunto
   * @param remitente fusión de la información relativa al remitente del registro (Persona o entidad)
   * @param extracto descripcion del asunto
   * @return Diferentes datos del registro formateados en XML
   */
  
  private String generarRegistroXMLSalida(String usuario, String clave, String origen, String destino, String destinatario,
                                          String asunto, String remitente, String extracto){
    
    builder = null;
    try {
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      builder = factory.newDocumentBuilder();
    }catch (ParserConfigurationException e) {
      logger.error("Error al parsear el XML de registro", e);
    }
    Document document = builder.newDocument();
    
    Element root = document.createElement("Informacion");
    // Only the exit XML carries Version 02.00; the entry XML has no version attribute.
    root.setAttribute("Version", "02.00");
    document.appendChild(root);
    
    Element conex = (Element)root.appendChild(document.createElement("Datos_Conexion"));
    Node user = conex.appendChild(document.createElement("Nombre_Usuario"));
    user.appendChild(document.createTextNode(usuario));
    Node pass = conex.appendChild(document.createElement("Clave_Usuario"));
    pass.appendChild(document.createTextNode(clave));
    
    Element datos = (Element)root.appendChild(document.createElement("Datos_Registrar"));
    datos.appendChild(document.createElement("Fecha_Registro"));
    Node sender = datos.appendChild(document.createElement("Remitente"));
    sender.appendChild(document.createTextNode(remitente));
    Node codOrigen = datos.appendChild(document.createElement("Codigo_Origen"));
    codOrigen.appendChild(document.createTextNode(origen));
    Node codDestino = datos.appendChild(document.createElement("Codigo_Destino"));
    codDestino.appendChild(document.createTextNode(destino));
    Node nomDestinatario = datos.appendChild(document.createElement("Destinatario"));
    nomDestinatario.appendChild(document.createTextNode(destinatario));
    Node subject = datos.appendChild(document.createElement("Codigo_Asunto"));
    subject.appendChild(document.createTextNode(asunto));
    Node sAbstract = datos.appendChild(document.createElement("Extracto"));
    sAbstract.appendChild(document.createTextNode(extracto));
    // Transport and original-registry fields are sent as empty elements.
    datos.appendChild(document.createElement("Tipo_Transporte"));
    datos.appendChild(document.createElement("Numero_Transporte"));
    datos.appendChild(document.createElement("Numero_Registro_Original"));
    datos.appendChild(document.createElement("Fecha_Registro_Original"));
    datos.appendChild(document.createElement("Tipo_Registro_Original"));
    datos.appendChild(document.createElement("Codigo_Registro_Original"));
    datos.appendChild(document.createElement("Campo_Auxiliar"));
    
    Element respuesta = (Element)root.appendChild(document.createElement("Datos_Registro"));
    respuesta.appendChild(document.createElement("Numero_Registro"));
    respuesta.appendChild(document.createElement("Fecha_Registro"));
    respuesta.appendChild(document.createElement("Error_Code"));
    respuesta.appendChild(document.createElement("Error_Desc"));
    
    OutputFormat format = new OutputFormat( document );
    format.setEncoding("UTF-8");
    StringWriter strOut = new StringWriter();
    XMLSerializer xmlSerial = new XMLSerializer(strOut, format);
    try {
      xmlSerial.serialize(document.getDocumentElement());
    } catch (IOException e1) {
      logger.error("Error al serialziar el XML", e1);
    }
    
    logger.debug("XML DE ARIES:\n"+strOut.toString());
    
    return strOut.toString();
    
  }
  
  /**
   * Invoca el servicio de @ries del telematico mediante el registro facilitado en XML (Parametro registroXML), 
   * formando un Strream binario en el cliente y enviandolo al servicio; que devolvera
   * un XML con la respuesta de la invocacion: codigo error, numero registro...
   * 
   * @param registroXML XML en string con los datos necesarios para el registro
   * @param urlAccesso Acceso al servicio de escucha de las peticiones en el servidor.
   * @return la respuesta del servicio
   */
  private String[] enviarRegistroXML(String registroXML, String urlAccesso){
    
    URLConnection urlConn = null;
    ByteArrayOutputStream fos = new ByteArrayOutputStream( );
    DataOutputStream printout = new DataOutputStream( fos );
    String errorCode = "";
    String errorDesc = "";
    String nRegistro = "";
    String fRegistro = "";
    
    try {
      // El XML se pasa a bytes en UTF-8, la codificacion que declara
      printout.write(registroXML.getBytes("UTF-8"));
    } catch (IOException e2) {
      logger.error("Error al pasar a binario el contenido del XML", e2);
    }
    
    byte [] bytesXML = fos.toByteArray();
    
    try{
      URL url = new URL(urlAccesso);
      urlConn = url.openConnection();
      urlConn.setDoInput (true);
      urlConn.setDoOutput (true);
      urlConn.setUseCaches (false);
      // The body is sent as plain text, not as XML, and no charset is declared for it.
      urlConn.setRequestProperty ("Content-Type", "text/plain");
          
      // Reassigns printout from the in-memory stream to the connection stream; the first
      // DataOutputStream is never closed, which is harmless for a byte-array sink.
      printout = new DataOutputStream (urlConn.getOutputStream ());
     
      printout.write(bytesXML);
      printout.flush( );
    
      printout.close( ); 
          
    } catch (MalformedURLException e3){
         logger.error("Error de formarto de la url "+urlAccesso, e3);
         return new String[]{nRegistro, fRegistro, ConstantesAries.CODIGO_ERROR, "Error de formato de la url " + urlAccesso};
    } catch (IOException e3){
      logger.error("Error de conexion", e3);
    }
      
  //leer la respuesta
    Document docRes = null;
    try {
      // getInputStream also sends the request body written above, so the request is only completed
      // here.
      DataInputStream din = new DataInputStream( urlConn.getInputStream() );
      BufferedReader reader = new BufferedReader(new InputStreamReader(din, "ISO-8859-1"));
      StringBuffer sb = new StringBuffer();
      try{
        String line = null;
        int count = 0;
        // la primera linea de la respuesta se sustituye por la cabecera XML
        while ((line = reader.readLine()) != null) {
          // The first response line is dropped entirely and replaced by a fixed declaration, so
          // any content on that line beyond its own header is lost.
          if(count==0){
            sb.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            count++;
          }else{
            sb.append(line + "\n");
          }
        }
      }catch(Exception ex){
          logger.error("Error inesperado al leer la respuesta de @ries", ex);
      }finally{
        try{
          reader.close();
          din.close();
        }catch(Exception ex){}
      }
        
      InputStream is = new ByteArrayInputStream(sb.toString().getBytes("ISO-8859-1"));
      // Reuses the builder left in the field by the last XML generation; it depends on one of the
      // generar methods having run first on this instance.
      docRes = builder.parse(is);
          
    } catch (SAXException e4) {
      logger.error("Error del parser de SAX", e4);
    } catch (IOException e4) {
      logger.error("Error al leer el XML", e4);
    }
    
    // docRes stays null if the service could not be reached or its reply read or parsed; the error
    // is returned then.
    if(docRes == null){
      return new String[]{nRegistro, fRegistro, ConstantesAries.CODIGO_ERROR, "Error al leer la respuesta de @ries"};
    }
    Element element = docRes.getDocumentElement();
    
    NodeList nodosErrorCode = element.getElementsByTagName("Error_Code");
    // Expects the response to contain Error_Code and Error_Desc elements; if either is missing,
    // item(0) returns null and this call throws.
    if(nodosErrorCode.item(0).hasChildNodes()){
      errorCode = nodosErrorCode.item(0).getFirstChild().getNodeValue();
    }
    
    NodeList nodosErrorDesc = element.getElementsByTagName("Error_Desc");
    if(nodosErrorDesc.item(0).hasChildNodes()){
      errorDesc = nodosErrorDesc.item(0).getFirstChild().getNodeValue();
    }
    
    // Codes 0, 97, 98 and 99 are handled the same way: they are the only ones for which a registry
    // number and date are read. For any other code nRegistro and fRegistro stay empty.
    if(errorCode.equals("0") || errorCode.equals("97") || errorCode.equals("98") || errorCode.equals("99")){
      
      NodeList nodosNumeroRegistro = element.getElementsByTagName("Numero_Registro");
      if(nodosNumeroRegistro.item(0).hasChildNodes()){
        nRegistro = nodosNumeroRegistro.item(0).getFirstChild().getNodeValue();
      }else{
        // An empty Numero_Registro is reported as "0" rather than as an empty string.
        nRegistro = "0";
      }
      
      // The exit reply may echo Datos_Registrar, whose Fecha_Registro is empty, ahead of
      // Datos_Registro, so the date is the last Fecha_Registro of the document.
      NodeList nodosFechaRegistro = element.getElementsByTagName("Fecha_Registro");
      Node fecha = nodosFechaRegistro.item(nodosFechaRegistro.getLength() - 1);
      if(fecha != null && fecha.hasChildNodes()){
        try{
          fRegistro = fecha.getFirstChild().getNodeValue();	
        }catch(Exception e){
          // When the response carries no usable date, the current local date is used instead.
          fRegistro = DateUtil.dateToString(DateUtil.fechaActual());
        }
      }else{
        fRegistro = DateUtil.dateToString(DateUtil.fechaActual());
      }
      
    }else{
         logger.error("Error:"+errorCode+"->"+errorDesc);   
    }
    
    // The order is fixed and the callers read it by index: 0 number, 1 date, 2 error code, 3 error
    // description.
    return new String[]{nRegistro, fRegistro, errorCode, errorDesc};
  }

}
