/*
 * Drives certificate login through the authentication ticket facade. generarTicket sends the
 * application id from the autFachada bundle and a web session id to the GenerarTicket service and
 * returns the ticket in an AutFachadaTicketDTO. crearUrlFachada turns that ticket into a redirect
 * URL, and obtenerInfoValTicket asks the getTicketValInfo operation for the validation data
 * attached to a ticket. obtenerDatosCertificado decodes a Base64 validation string, collects its
 * idCampo/valorCampo pairs and passes them to mapeoValInfoCer to fill a DatosCertificadoDTO. The
 * only shared state is the static bundle and the logger, and service failures come back as code
 * and description in the DTOs rather than as exceptions, except in crearUrlFachada.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import afirmaws.services.utils.UtilsWebService;

import com.telventi.afirma.afirma5ServiceInvoker.Afirma5ServiceInvokerFacade;
import com.telventi.afirma.transformers.TransformersFacade;
import com.telventi.afirma.utils.UtilsBase64;

import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.AutFachadaTicketDTO;
import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.axis.utils.XMLUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implementación del servicio autenticación por medio de la fachada de ticket
 * de afirma5.
 */
public class AutFachadaTicketService extends Service
    implements IAutFachadaTicketService
{
    /**
     * Log de la clase.
     */
    private Log log = LogFactory.getFactory().getInstance(getClass().getName());
    
    /**
     * Buddle con parametros necesarios para Autenticación.
     */
    static ResourceBundle bun = ResourceBundle.getBundle("autFachada");
    
    /**
     * Builds the request XML, calls GenerarTicket/generateTicket and fills the DTO from whichever
     * reply comes back. Every path sets codigoError, so callers can test it; "-1" marks a local
     * failure: no request, no reply, or an exception.
     */
    public AutFachadaTicketDTO generarTicket(String idSesion)
    {
        // Starts as an empty map and is replaced by each parse; it only matters on the paths that
        // parse a response.
        Map res = new Hashtable();
        AutFachadaTicketDTO respuestaTicket = new AutFachadaTicketDTO();

        // Passed to the invoker as the application context; obtenerInfoValTicket uses the same
        // literal.
        String appContext = "autenticacionWeb";
        // getString throws MissingResourceException if appId is absent; this happens before the
        // try, so it reaches the caller instead of becoming code -1.
        String appId = bun.getString("appId");
        
        // Componer parámetros de entrada
        Map inputParams = new Hashtable();
        // The transformer maps each key to an element of the GenerarTicket request, version 1_0;
        // obtenerInfoValTicket uses the same key style.
        inputParams.put("parametros/idAplicacion#text", appId);
        inputParams.put("parametros/idSesionWeb#text", idSesion);
                
        try
        {
            // Generar XML de entrada
            String xmlInput = TransformersFacade.getInstance()
                .generateXml(inputParams, "GenerarTicket", "request",
                    "1_0");            

            // A null request means the transformer produced nothing, which is reported as code -1
            // without calling the service.
            if (xmlInput == null)
            {
                respuestaTicket.setCodigoError("-1");
                respuestaTicket.setDescripcion("Error inesperado.");
                log.error(respuestaTicket.getDescripcion());
            }
            else if (xmlInput.indexOf("Excepcion") >= 0)
            {
                // The transformer can return an exception document instead of a request; any text
                // containing "Excepcion" is treated that way, parsed with the Excepcion schema,
                // and the service is not called.
                res = TransformersFacade.getInstance().parseResponse(xmlInput,
                        "Excepcion", "1_0");
                respuestaTicket.setCodigoError(res.get("codigo").toString());
                respuestaTicket.setDescripcion(res.get("descripcion")
                        .toString());
                respuestaTicket.setExcepcion(res.get("excepcionAsociada")
                        .toString());
                
                log.error(respuestaTicket.getCodigoError()+" - "+
                        respuestaTicket.getDescripcion());
                log.error(respuestaTicket.getExcepcion());
            }
            // Invocar servicio
            else
            {
                String xmlOutput = Afirma5ServiceInvokerFacade.getInstance()
                    .invokeService(xmlInput, "GenerarTicket", 
                            "generateTicket", appContext);

                // Parsear resultado
                if (xmlOutput == null)
                {
                    respuestaTicket.setCodigoError("-1");
                    respuestaTicket.setDescripcion("Error inesperado.");
                    log.error("-1 - Error Inesperado");
                }
                else
                {
                    // A reply containing "Excepcion" anywhere is parsed with that schema and
                    // carries no idTicket, otherwise with GenerarTicket. Both results give codigo
                    // and descripcion below.
                    if (xmlOutput.indexOf("Excepcion") >= 0)
                    {
                        res = TransformersFacade.getInstance().parseResponse(
                            xmlOutput, "Excepcion", "1_0");
                        respuestaTicket.setExcepcion(res.get("excepcionAsociada")
                                .toString());
                    }
                    else
                    {
                        res = TransformersFacade.getInstance().parseResponse(
                            xmlOutput, "GenerarTicket", "1_0");
                        respuestaTicket.setIdTicket(res.get("idTicket").toString());
                    }
                    
                    // A reply missing codigo or descripcion throws NullPointerException on
                    // toString, which the catch below turns into code -1.
                    respuestaTicket.setCodigoError(res.get("codigo").toString());
                    respuestaTicket.setDescripcion(res.get("descripcion")
                            .toString());
                }
            }    
        }
        catch (Exception e)
        {
            // Any exception ends here, including a missing key in a parsed map: code -1, the
            // message or a fixed text when the message is null, and the exception class name.
            respuestaTicket.setCodigoError("-1");
            respuestaTicket.setDescripcion(e.getMessage() == null ?
                    "Error inesperado."	: e.getMessage());
            respuestaTicket.setExcepcion(e.getClass().getName());
            log.error("Error Generando Ticket",e);
        }

        return respuestaTicket;
    }

    /**
     * Appends ticketId, appId, webSessionId and comeBackURL to authServer, each joined with '&',
     * so the bundle value must already hold a query part. Only ticketId and comeBackURL are
     * encoded; appId and idSesion go in as given. For ticketId "a b/c", URLEncoder gives
     * "a+b%2Fc".
     */
    public String crearUrlFachada(String ticketId, String idSesion) throws Exception
    {
        UtilsBase64 utilsBase64 = new UtilsBase64();
        String urlCharSet = "UTF-8";
        String appId = bun.getString("appId");
        String comeBackURL = bun.getString("comeBackURL");
        String authServer = bun.getString("authServer");
        String comeBackURLEncoded;
        try
        {
            // Codifica la URL de retorno en BASE64 y despues con URL Encode
            // para poder enviarla como parametro.
            comeBackURLEncoded = URLEncoder.encode(utilsBase64
                .encodeBytes(comeBackURL.getBytes("UTF-8")), "UTF-8");
            ticketId = URLEncoder.encode(ticketId, urlCharSet);

            // Base64 output can contain '+', '/' and '=', which the URL encoding above turned into
            // %2B, %2F and %3D, so comeBackURL survives as a single parameter value.
            authServer = authServer + "&ticketId=" + ticketId + "&appId=" + appId +
                "&webSessionId=" + idSesion + "&comeBackURL=" +
                comeBackURLEncoded;
            
            log.info("Se volverá a la URL de retorno "+comeBackURL);
            // Logs the bundle's base URL, not the built one carrying the ticket.
            log.info("Se redirigirá hacia la fachada de autenticación "+bun.getString("authServer"));
            
            return authServer;
        }
        catch (UnsupportedEncodingException e)
        {
            // The exception is logged and rethrown to the caller; UTF-8 is a charset every JVM
            // must support.
            log.error("Error al codificar parametros",e);
            throw e;
        }
        
    }

    /**
     * Same steps as generarTicket, but for ObtenerInfoValidacionTicket/getTicketValInfo, with the
     * ticket, the caller's application id and the session id as input. On success the DTO also
     * gets idTicket and infoVal; the error codes follow generarTicket.
     */
    public AutFachadaTicketDTO obtenerInfoValTicket(String rTicketId, String rAppId, 
        String rSessionId)
    {
    	String appContext = "autenticacionWeb";
        AutFachadaTicketDTO respuestaTicket = new AutFachadaTicketDTO();
        
        // Componer parámetros de entrada
        Map inputParams = new Hashtable();
        inputParams.put("parametros/idTicket#text", rTicketId);
        inputParams.put("parametros/idAplicacion#text", rAppId);
        inputParams.put("parametros/idSesionWeb#text", rSessionId);
        
        try
        {
            // Generar XML de entrada
            String xmlInput = TransformersFacade.getInstance()
                .generateXml(inputParams, 
                    "ObtenerInfoValidacionTicket", "request", "1_0");

            if (xmlInput == null)
            {
                respuestaTicket.setCodigoError("-1");
                respuestaTicket.setDescripcion("Error inesperado.");
                log.error(respuestaTicket.getDescripcion());
            }
            else if (xmlInput.indexOf("Excepcion") >= 0)
            {
                Map res = TransformersFacade.getInstance().parseResponse(
                    xmlInput, "Excepcion", "1_0");
                respuestaTicket.setCodigoError(res.get("codigo").toString());
                respuestaTicket.setDescripcion(res.get("descripcion")
                        .toString());
                respuestaTicket.setExcepcion(res.get("excepcionAsociada")
                        .toString());
                
                log.error(respuestaTicket.getCodigoError()+" - "+
                        respuestaTicket.getDescripcion());
                log.error(respuestaTicket.getExcepcion());
            }
            // Invocar servicio
            else
            {
                String xmlOutput = Afirma5ServiceInvokerFacade.
                    getInstance().invokeService(xmlInput, 
                        "ObtenerInfoValidacionTicket", 
                        "getTicketValInfo", appContext);

                // Parsear resultado
                if (xmlOutput == null)
                {
                    respuestaTicket.setCodigoError("-1");
                    respuestaTicket.setDescripcion("Error inesperado.");
                    log.error("-1 - Error Inesperado");
                }
                else
                {
                    Map res;
                    // As in generarTicket, "Excepcion" anywhere in the reply selects the exception
                    // schema; otherwise the reply must also hold idTicket and valInfo, or the
                    // catch gives code -1.
                    if (xmlOutput.indexOf("Excepcion") >= 0)
                    {
                        res = TransformersFacade.getInstance().parseResponse(
                            xmlOutput, "Excepcion", "1_0");
                        respuestaTicket.setExcepcion(res.get("excepcionAsociada")
                                .toString());
                    }
                    else
                    {
                        res = TransformersFacade.getInstance().parseResponse(
                            xmlOutput, "ObtenerInfoValidacionTicket", "1_0");
                        respuestaTicket.setIdTicket(res.get("idTicket").toString());
                        // The reply key is valInfo while the DTO property is infoVal.
                        respuestaTicket.setInfoVal(res.get("valInfo").toString());
                    }

                    respuestaTicket.setCodigoError(res.get("codigo").toString());
                    respuestaTicket.setDescripcion(res.get("descripcion").toString());
                }
            }    
        }
        catch (Exception e)
        {
            respuestaTicket.setCodigoError("-1");
            respuestaTicket.setDescripcion(e.getMessage() == null ?
                    "Error inesperado."	: e.getMessage());
            respuestaTicket.setExcepcion(e.getClass().getName());
            log.error("Error Generando Ticket",e);
        }
        
        return respuestaTicket;
    }

    /**
     * Decodes infoVal from Base64, reads resultado, codigoResultado and descResultado, and only
     * for resultado "0" gathers the certificate fields. On error, codError is the reply's
     * codigoResultado for any other resultado, and "1" when resultado is missing or UTF-8 decoding
     * fails.
     */
    public DatosCertificadoDTO obtenerDatosCertificado(String infoVal)
    {
        UtilsBase64 utilsBase64 = new UtilsBase64();
        DatosCertificadoDTO certificado = new DatosCertificadoDTO();
        // Maps idCampo to valorCampo; a repeated idCampo keeps the last value, and HashMap accepts
        // a null key or value.
        HashMap cert = new HashMap();
        try
        {
            // The decoded bytes are read as UTF-8 text; the lookups below search this XML by
            // element name.
            String valInfo = new String(utilsBase64.decode(infoVal),"UTF-8");
            
            //Obtenemos el resultado de la autorización: 
            //0 -> correcto, cualquier otro valor -> incorrecto
            String resultado = UtilsWebService.getInfoFromDocumentNode(
                valInfo,"resultado");
            String codigoResultado = UtilsWebService.getInfoFromDocumentNode(
                valInfo,"codigoResultado");
            String descripResultado = UtilsWebService.getInfoFromDocumentNode(
                valInfo,"descResultado");
            if (valInfo != null)
            {
                if (resultado != null)
                {
                    // The comparison is on exact text, so " 0" or "00" count as failure.
                    if (resultado.equals("0"))
                    {
                        NodeList l = 
                            UtilsWebService.getXMLChildsNodeFromDocumentNode(
                            valInfo,"InfoCertificado");
                        // Only the first InfoCertificado element is read; each of its child nodes
                        // is one field.
                        NodeList hijos = l.item(0).getChildNodes();
                        for(int i=0;i<hijos.getLength();i++)
                        {
                            String hijo = XMLUtils.ElementToString((Element)hijos.item(i).getChildNodes());
                            String key = UtilsWebService.getInfoFromDocumentNode(hijo,"idCampo");
                            String value = UtilsWebService.getInfoFromDocumentNode(hijo,"valorCampo");
                            cert.put(key, value);
                        }
                        log.info("Autenticación realizada correctamente");
                        // The mapped DTO replaces the empty one created above and carries no error
                        // code.
                        certificado = mapeoValInfoCer(cert);
                    }
                    else
                    {
                        // Code and description are copied from the codigoResultado and
                        // descResultado nodes read above.
                        certificado.setCodError(codigoResultado);
                        certificado.setDescError(descripResultado);
                        log.error(descripResultado);
                    }
                }
                else
                {
                    certificado.setDescError("No contiene información");
                    certificado.setCodError("1");
                    log.error("No contiene información");
                }
            }
            else
            {
                certificado.setDescError("No contiene información");
                certificado.setCodError("1");
                log.error("No contiene información");
            }
        }
        catch (UnsupportedEncodingException e)
        {
            log.error("No se ha podido decodificar la información",e);
            certificado.setCodError("1");
            certificado.setDescError("No se ha podido decodificar la información");
        }
        return certificado;        
    }

    /**
     * Copies values from the field map into the DTO by fixed key names; a missing key leaves its
     * property null, and values are cast to String. Four keys hold dates in the pattern yyyy-MM-dd
     * EEE HH:mm:ss.
     */
    private DatosCertificadoDTO mapeoValInfoCer(Map valInfo)
    {
        DatosCertificadoDTO res = new DatosCertificadoDTO();
        // Keys must match idCampo exactly, including case: ANAGRAMA and NIFResponsable differ in
        // style but both are looked up verbatim.
        String NIF = "NIFResponsable";
        String email="email";
        String apellido1="primerApellidoResponsable";
        String apellido2="segundoApellidoResponsable";
        String anagramaFiscal = "ANAGRAMA";
        String nombre = "nombreResponsable";
        String fechaCreacion = "FECHACREACION";
        String fechaCaducidad = "FECHACADUCIDAD";
        String tipoCertificado = "tipoCertificado";
        String emisor = "idEmisor";
        String usoCertificado = "usoCertificado";
        String apellidosResponsable = "ApellidosResponsable";
        String validoHasta = "validoHasta";
        String validoDesde = "validoDesde";
        String politica = "politica";
        String subject = "subject";
        String versionPolitica = "versionPolitica";
        String organizacionEmisora = "OrganizacionEmisora";
        String idPolitica = "idPolitica";
        String numSerie = "numeroSerie";
        String clasificacion = "clasificacion";
        String tipoAfirma = "TIPOAFIRMA";
        
        if (valInfo != null)
        {
            res.setNif((String)valInfo.get(NIF));
            res.setEmail((String)valInfo.get(email));
            res.setApellido1((String)valInfo.get(apellido1));
            res.setApellido2((String)valInfo.get(apellido2));
            res.setAnagrama((String)valInfo.get(anagramaFiscal));
            res.setNombre((String)valInfo.get(nombre));
            res.setTipo((String)valInfo.get(tipoCertificado));
            res.setEmisor((String)valInfo.get(emisor));
            res.setUsoCertificado((String)valInfo.get(usoCertificado));
            res.setApellidosResponsable((String)valInfo.get(apellidosResponsable));
            res.setPolitica((String)valInfo.get(politica));
            res.setSubject((String)valInfo.get(subject));
            res.setVersionPolitica((String)valInfo.get(versionPolitica));
            res.setOrganizacionEmisora((String)valInfo.get(organizacionEmisora));
            res.setIdPolitica((String)valInfo.get(idPolitica));
            res.setNumSerie((String)valInfo.get(numSerie));
            res.setClasificacion((String)valInfo.get(clasificacion));
            res.setTipoAfirma((String)valInfo.get(tipoAfirma));
            // The pattern uses the JVM default locale, so the day-name part (EEE) must be in that
            // locale's abbreviations to parse; a null value makes parse throw, and the catch
            // handles it.
            SimpleDateFormat formatoFecha = 
                            new SimpleDateFormat("yyyy-MM-dd EEE HH:mm:ss");
            try
            {
                // Dates are set in this order; when one fails, the earlier ones stay set and the
                // later ones stay null.
                res.setValidoHasta(formatoFecha.parse((String)valInfo.
                        get(validoHasta)));
                res.setFechaCreacion(formatoFecha.parse((String)valInfo.
                        get(fechaCreacion)));
                res.setFechaCaducidad(formatoFecha.parse((String)valInfo.
                        get(fechaCaducidad)));
                res.setValidoDesde(formatoFecha.parse((String)valInfo.
                        get(validoDesde)));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                log.error("No existen estos campos de fechas");
            }
        }
        else
        {
            // With a null map the empty DTO is returned, with no error code set.
            log.error("Autenticación sin datos");
        }
        
        return res; 
    }
}
