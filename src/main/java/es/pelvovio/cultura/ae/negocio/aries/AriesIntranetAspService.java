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
* Implementación del servicio Aries Intranet
* ASP
*
*/

public class AriesIntranetAspService extends Service implements IAriesIntranetService
{
	
	private DocumentBuilderFactory factory;
	private DocumentBuilder builder;
	
	private static Logger logger = Logger.getLogger(AriesIntranetAspService.class);

	/**
	 * Constructor de la clase
	 */
	public AriesIntranetAspService()
	{
		super();
        this.factory = DocumentBuilderFactory.newInstance();
        // Evitamos la resolucion de entidades externas al parsear la respuesta
        try
        {
        	this.factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	this.factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	this.factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (ParserConfigurationException e)
        {
        	logger.error("Error al configurar el parser XML", e);
        }
        this.factory.setExpandEntityReferences(false);
	}

	/* 
	 * (non-Javadoc)
	 * @see es.pelvovio.cultura.ae.negocio.aries.IAriesIntranetService#registrarAsientoEntrada(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public RespuestaAries registrarAsientoEntrada(String remitente,String extracto, String unidadOrigen, String unidadDestino)
	{
		Configuration conf = Configuration.getInstance();

		String usuario = conf.getProperty("aries.usuario");
		String clave = conf.getProperty("aries.clave");
		String asunto = conf.getProperty("aries.asunto");
		
		String urlAcceso = conf.getProperty("aries.intranet.asp.entrada");
		
		// The caller's units replace aries.origen/aries.destino. User, password and subject always
		// come from configuration.
		String registroXML = generarRegistroXML(usuario, clave, unidadOrigen, unidadDestino, asunto, remitente, extracto);
		String[] respuesta = enviarRegistroXML(registroXML, urlAcceso);
		
		//Se transforma la respuesta que es de tipo String[] a RespuestaAries
		RespuestaAries respuestaAries = new RespuestaAries();
		respuestaAries.setNumeroRegistro(respuesta[0]);
		respuestaAries.setFechaAsientoASP(respuesta[1]);
        respuestaAries.setCodigoError(respuesta[2]);
        respuestaAries.setDescripcionError(respuesta[3]);
		
        return respuestaAries;
	}

	/*
	 * (non-Javadoc)
	 * @see es.pelvovio.cultura.ae.negocio.aries.IAriesIntranetService#registrarAsientoEntrada(java.lang.String, java.lang.String)
	 */
	public RespuestaAries registrarAsientoEntrada(String remitente,String extracto)
	{
		Configuration conf = Configuration.getInstance();
		
		String origen = conf.getProperty("aries.origen");
		String destino = conf.getProperty("aries.destino");
		
		return registrarAsientoEntrada(remitente, extracto, origen, destino);
	}

	/* 
	 * (non-Javadoc)
	 * @see es.pelvovio.cultura.ae.negocio.aries.IAriesIntranetService#registrarAsientoSalida(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public RespuestaAries registrarAsientoSalida(String remitente,String extracto, String unidadOrigen, String unidadDestino) 
	{
		Configuration conf = Configuration.getInstance();

		String usuario = conf.getProperty("aries.usuario");
		String clave = conf.getProperty("aries.clave");
		String asunto = conf.getProperty("aries.asunto");
		
		String urlAcceso = conf.getProperty("aries.intranet.asp.salida");
		
		// The Destinatario element is always sent empty on this path.
		String registroXML = generarRegistroXMLSalida(usuario, clave, unidadOrigen, unidadDestino, "", asunto, remitente, extracto);
		String[] respuesta = enviarRegistroXML(registroXML, urlAcceso);
		
		//Se transforma la respuesta que es de tipo String[] a RespuestaAries
		RespuestaAries respuestaAries = new RespuestaAries();
		respuestaAries.setNumeroRegistro(respuesta[0]);
		respuestaAries.setFechaAsientoASP(respuesta[1]);
        respuestaAries.setCodigoError(respuesta[2]);
        respuestaAries.setDescripcionError(respuesta[3]);
		
        return respuestaAries;
	}

	/* 
	 * (non-Javadoc)
	 * @see es.pelvovio.cultura.ae.negocio.aries.IAriesIntranetService#registrarAsientoSalida(java.lang.String, java.lang.String)
	 */
	public RespuestaAries registrarAsientoSalida(String remitente,String extracto)
	{
		Configuration conf = Configuration.getInstance();
		
		String origen = conf.getProperty("aries.origen");
		String destino = conf.getProperty("aries.destino");
		
		return registrarAsientoSalida(remitente, extracto, origen, destino);
	}

	/**
	 * Método que genera el XML a registrar en Aries
	 * 
	 * @param usuario
	 * @param clave
	 * @param origen
	 * @param destino
	 * @param asunto
	 * @param remitente
	 * @param extracto
	 * @return
	 */
	private String generarRegistroXML(String usuario, String clave, String origen, 
							   String destino, String asunto, String remitente, String extracto){
		
		String versionInformacion = "02.00";
		
		/**
		 * Construimos el documento XML
		 */
		builder = null;
		try
		{
			builder = factory.newDocumentBuilder();
		}
		catch(ParserConfigurationException e){
			logger.error("Error al parsear el XML de registro", e);
		}
		// If newDocumentBuilder failed, builder is null and this throws NullPointerException.
		Document document = builder.newDocument();
		Element root = document.createElement("Informacion");
		//Agregamos el atributo "Version" a la etiqueta raíz
		root.setAttribute("Version", versionInformacion);
		//Agregamos el nodo root como hijo principal
		document.appendChild(root);

		//Creamos el nodo para enviar los datos de conexion
		Element conex = (Element) root.appendChild(document.createElement("Datos_Conexion"));
		// Creamos un nodo por cada campo del registro
        Node user = conex.appendChild(document.createElement("Nombre_Usuario"));
        user.appendChild(document.createTextNode(usuario));
        Node pass = conex.appendChild(document.createElement("Clave_Usuario"));
        pass.appendChild(document.createTextNode(clave));
		
        //Creamos el nodo para enviar los datos del registro
        Element datos = (Element) root.appendChild(document.createElement("Datos_Registrar"));
        // Empty elements are still emitted so the message has the full fixed layout the service
        // expects. The Datos_Registro block is also sent empty, as a template for the reply.
        datos.appendChild(document.createElement("Fecha_Registro"));
        Node sender = datos.appendChild(document.createElement("Remitente"));
        sender.appendChild(document.createTextNode(remitente));
        Node codOrigen = datos.appendChild(document.createElement("Codigo_Origen"));
        codOrigen.appendChild(document.createTextNode(origen));
        Node codDestino = datos.appendChild(document.createElement("Codigo_Destino"));
        codDestino.appendChild(document.createTextNode(destino));
        Node subject = datos.appendChild(document.createElement("Codigo_Asunto"));
        subject.appendChild(document.createTextNode(asunto));
        Node sAbstract = datos.appendChild(document.createElement("Extracto"));
        sAbstract.appendChild(document.createTextNode(extracto));
        datos.appendChild(document.createElement("Tipo_Transporte"));
        datos.appendChild(document.createElement("Numero_Transporte"));
        datos.appendChild(document.createElement("Numero_Registro_Original"));
        datos.appendChild(document.createElement("Fecha_Registro_Original"));
        datos.appendChild(document.createElement("Tipo_Registro_Original"));
        datos.appendChild(document.createElement("Codigo_Registro_Original"));
        datos.appendChild(document.createElement("Campo_Auxiliar"));
        
        //Creamos el nodo para recibir los datos del registro
        Element respuesta = (Element) root.appendChild(document.createElement("Datos_Registro"));
        respuesta.appendChild(document.createElement("Numero_Registro"));
        respuesta.appendChild(document.createElement("Fecha_Registro"));
        respuesta.appendChild(document.createElement("Error_Code"));
        respuesta.appendChild(document.createElement("Error_Desc"));
		
        // Salida del XML
        OutputFormat format = new OutputFormat(document);
		format.setEncoding("UTF-8");
        StringWriter strOut = new StringWriter();
        XMLSerializer xmlSerial = new XMLSerializer(strOut, format);
        try
		{
        	xmlSerial.serialize(document.getDocumentElement());
		}
        catch (IOException e)
        {
			logger.error("Error al serialziar el XML", e);
		}
        
        // La clave no se escribe en el log
        String xmlLog = strOut.toString();
        if (clave != null && clave.length() > 0)
        {
        	xmlLog = xmlLog.replace(clave, "****");
        }
        logger.debug("XML DE ARIES:\n"+xmlLog);
            
        return strOut.toString();
	}
	
	/**
	 * Método que genera el XML a registrar en Aries
	 * 
	 * @param usuario
	 * @param clave
	 * @param origen
	 * @param destino
	 * @param destinatario
	 * @param asunto
	 * @param remitente
	 * @param extracto
	 * @return
	 */
	private String generarRegistroXMLSalida(String usuario, String clave, String origen, 
							   String destino, String destinatario, String asunto, String remitente, String extracto){
		
		String versionInformacion = "02.00";
		
		/**
		 * Construimos el documento XML
		 */
		builder = null;
		try
		{
			builder = factory.newDocumentBuilder();
		}
		catch(ParserConfigurationException e){
			logger.error("Error al parsear el XML de registro", e);
		}
		Document document = builder.newDocument();
		Element root = document.createElement("Informacion");
		//Agregamos el atributo "Version" a la etiqueta raíz
		root.setAttribute("Version", versionInformacion);
		//Agregamos el nodo root como hijo principal
		document.appendChild(root);
		
		//Creamos el nodo para enviar los datos de conexion
		Element conex = (Element) root.appendChild(document.createElement("Datos_Conexion"));
		// Creamos un nodo por cada campo del registro
        Node user = conex.appendChild(document.createElement("Nombre_Usuario"));
        user.appendChild(document.createTextNode(usuario));
        Node pass = conex.appendChild(document.createElement("Clave_Usuario"));
        pass.appendChild(document.createTextNode(clave));
		
        //Creamos el nodo para enviar los datos del registro
        Element datos = (Element) root.appendChild(document.createElement("Datos_Registrar"));
        datos.appendChild(document.createElement("Fecha_Registro"));
        Node sender = datos.appendChild(document.createElement("Remitente"));
        sender.appendChild(document.createTextNode(remitente));
        Node codOrigen = datos.appendChild(document.createElement("Codigo_Origen"));
        codOrigen.appendChild(document.createTextNode(origen));
        Node codDestino = datos.appendChild(document.createElement("Codigo_Destino"));
        codDestino.appendChild(document.createTextNode(destino));
        // This is the only structural difference from generarRegistroXML: the Destinatario element
        // between Codigo_Destino and Codigo_Asunto.
        Node nomDestinatario = datos.appendChild(document.createElement("Destinatario"));
        nomDestinatario.appendChild(document.createTextNode(destinatario));
        Node subject = datos.appendChild(document.createElement("Codigo_Asunto"));
        subject.appendChild(document.createTextNode(asunto));
        Node sAbstract = datos.appendChild(document.createElement("Extracto"));
        sAbstract.appendChild(document.createTextNode(extracto));
        datos.appendChild(document.createElement("Tipo_Transporte"));
        datos.appendChild(document.createElement("Numero_Transporte"));
        datos.appendChild(document.createElement("Numero_Registro_Original"));
        datos.appendChild(document.createElement("Fecha_Registro_Original"));
        datos.appendChild(document.createElement("Tipo_Registro_Original"));
        datos.appendChild(document.createElement("Codigo_Registro_Original"));
        datos.appendChild(document.createElement("Campo_Auxiliar"));
        
        //Creamos el nodo para recibir los datos del registro
        Element respuesta = (Element) root.appendChild(document.createElement("Datos_Registro"));
        respuesta.appendChild(document.createElement("Numero_Registro"));
        respuesta.appendChild(document.createElement("Fecha_Registro"));
        respuesta.appendChild(document.createElement("Error_Code"));
        respuesta.appendChild(document.createElement("Error_Desc"));
		
        // Salida del XML
        OutputFormat format = new OutputFormat(document);
		format.setEncoding("UTF-8");
        StringWriter strOut = new StringWriter();
        XMLSerializer xmlSerial = new XMLSerializer(strOut, format);
        try
		{
        	xmlSerial.serialize(document.getDocumentElement());
		}
        catch (IOException e)
        {
			logger.error("Error al serialziar el XML", e);
		}
        
        // La clave no se escribe en el log
        String xmlLog = strOut.toString();
        if (clave != null && clave.length() > 0)
        {
        	xmlLog = xmlLog.replace(clave, "****");
        }
        logger.debug("XML DE ARIES:\n"+xmlLog);
            
        return strOut.toString();
	}
	
	/**
	 * Método que envia el XML generado por mensajes al 
	 * servicio ASP de Aries
	 * 
	 * @param registroXML
	 * @return
	 */
	private String[] enviarRegistroXML(String registroXML, String urlAcceso){
		
		URLConnection urlConn = null;
        
		//Converimos el XML a bytes
        ByteArrayOutputStream fos = new ByteArrayOutputStream();
        DataOutputStream printout = new DataOutputStream(fos);
		try
		{
			// El XML se pasa a bytes en UTF-8, la codificacion que declara
			printout.write(registroXML.getBytes("UTF-8"));
		}
		catch (IOException e2)
		{
			logger.error("Error al pasar a binario el contenido del XML", e2);
		}
        byte[] bytesXML = fos.toByteArray();

        // Envio de la información al ASP de Aries
		try
		{
			URL url = new URL(urlAcceso);
			urlConn = url.openConnection();
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setUseCaches(false);
			urlConn.setRequestProperty("Content-Type", "text/plain");

			// Envio del XML
			printout = new DataOutputStream(urlConn.getOutputStream());
			printout.write(bytesXML);
			printout.flush();
			printout.close();
		}
		catch (MalformedURLException e3)
		{
			logger.error("Error de formarto de la url "+urlAcceso, e3);
			return new String[]{"", "", ConstantesAries.CODIGO_ERROR, "Error de formato de la url " + urlAcceso};
		}
		catch (IOException e3)
		{
			logger.error("Error de conexion", e3);
		}

		//Leemos la respuesta del servicio
		Document docRes = null;
		try
		{
			DataInputStream din = new DataInputStream(urlConn.getInputStream());
			BufferedReader reader = new BufferedReader(new InputStreamReader(din, "ISO-8859-1"));
			StringBuffer sb = new StringBuffer();
			try
			{
				String line = null;
				int count = 0;
				while ((line = reader.readLine()) != null)
				{
					// The first line of the response is always replaced by a fixed ISO-8859-1 XML
					// declaration, so the service is expected to send its own declaration there.
					// Any content on that line is discarded.
					if (count == 0)
					{
						sb.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
						count++;
					}
					else
					{
						sb.append(line + "\n");
					}
				}
			}
			catch (Exception ex)
			{
				logger.error("Error inesperado al leer la respuesta de @ries", ex);
			}
			finally
			{
				try{
					reader.close();
					din.close();
				} 
				catch (Exception ex){
				}
			}

			InputStream is = new ByteArrayInputStream(sb.toString().getBytes("ISO-8859-1"));
			// Reuses the builder left in the field by the last generarRegistroXML call. The XML
			// must therefore be generated before it is sent, and concurrent calls on one instance
			// share it.
			docRes = builder.parse(is);
		}
		catch (org.xml.sax.SAXException  e4)
		{
			logger.error("Error del parser de SAX", e4);
		}
		catch (java.io.IOException  e4)
		{
			logger.error("Error al leer el XML", e4);
		}
		
		// Sin respuesta legible (servicio inaccesible, error HTTP o XML mal formado) se devuelve el error
		if (docRes == null)
		{
			return new String[]{"", "", ConstantesAries.CODIGO_ERROR, "Error al leer la respuesta de @ries"};
		}
		
		// Procesamos el xml para extraer los datos
		Element element = docRes.getDocumentElement();
		
		String errorCode = "";
		NodeList nodosErrorCode = element.getElementsByTagName("Error_Code");
		// Assumes the response always contains Error_Code and Error_Desc elements. item(0) is null
		// otherwise. An empty element leaves the value as "".
		if (nodosErrorCode.item(0).hasChildNodes()){
			errorCode = nodosErrorCode.item(0).getFirstChild().getNodeValue();
		}
		
		String errorDesc = "";
		NodeList nodosErrorDesc = element.getElementsByTagName("Error_Desc");
		if (nodosErrorDesc.item(0).hasChildNodes())
			errorDesc = nodosErrorDesc.item(0).getFirstChild().getNodeValue();
		
		String nRegistro = "";
		String fRegistro = "";
		
		// Codes 0, 97, 98 and 99 are all treated as having produced a register entry. Any other
		// code leaves the number and date as "".
		if (errorCode.equals("0") || errorCode.equals("97") || errorCode.equals("98") || errorCode.equals("99"))
		{
			NodeList nodosNumeroRegistro = element.getElementsByTagName("Numero_Registro");
			if (nodosNumeroRegistro.item(0).hasChildNodes())
			{
				nRegistro = nodosNumeroRegistro.item(0).getFirstChild().getNodeValue();
			}
			else
			{
				// An accepted code with an empty Numero_Registro is reported as number "0".
				nRegistro = "0";
			}
			// The reply may echo Datos_Registrar, whose Fecha_Registro is empty, ahead of
			// Datos_Registro, so the date is the last Fecha_Registro of the document. An empty or
			// missing date falls back to today's date.
			NodeList nodosFechaRegistro = element.getElementsByTagName("Fecha_Registro");
			Node fecha = nodosFechaRegistro.item(nodosFechaRegistro.getLength() - 1);
			if (fecha != null && fecha.hasChildNodes())
			{
				try
				{
					fRegistro = fecha.getFirstChild().getNodeValue();
				}
				catch (Exception e)
				{
					fRegistro = DateUtil.dateToString(DateUtil.fechaActual());
				} 
			}
			else
			{
				fRegistro = DateUtil.dateToString(DateUtil.fechaActual());
			}
		}
		else
		{
			logger.error(
					"Error:" + errorCode + "->" + errorDesc);
		}
		
		// The order is fixed as number, date, error code, description. Callers read the array by
		// these indexes.
		return new String[]{nRegistro, fRegistro, errorCode, errorDesc};
	}
}
