package es.pelvovio.cultura.ae.negocio.aries;

import aries.intranet.ws.AltaRegistroEntradaRequest;
import aries.intranet.ws.AltaRegistroEntradaResponse;
import aries.intranet.ws.AltaRegistroSalidaRequest;
import aries.intranet.ws.AltaRegistroSalidaResponse;
import aries.intranet.ws.AriesRI;
import aries.intranet.ws.AriesRIServiceLocator;
import aries.intranet.ws.DatosARegistrarEntrada;
import aries.intranet.ws.DatosARegistrarSalida;
import aries.intranet.ws.DatosConexion;
import aries.intranet.ws.DatosRegistro;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

/**
* Implementación del servicio Aries Intranet
* Java
*
*/
public class AriesIntranetJavaService extends Service implements IAriesIntranetService{
	
	/* ******************  ATRIBUTOS  ****************** */
	private static Logger logger = Logger.getLogger(AriesIntranetJavaService.class);
	/**
	 * The field is static, so every new instance replaces the port for all instances with the
	 * endpoint read at construction time.
	 */
	public static AriesRI ariesIntranetService;
	
	
	/* ******************  MÉTODOS  ****************** */
	
	/**
	 * Constructor de la clase.
	 * 
	 * @throws AriesException
	 */
	public AriesIntranetJavaService() throws AriesException{
		super();
		// En el constructor se instancia el servicio Java de Aries
		Configuration conf = Configuration.getInstance();
		
		try{
			// A missing or malformed aries.intranet.endpoint aborts construction with
			// AriesException.
			URL ariesEndPoint = new URL(conf.getProperty("aries.intranet.endpoint"));
			logger.info("Atacando al End Point (Intranet) "+ariesEndPoint.toString());
            AriesRIServiceLocator locator = new AriesRIServiceLocator();
            ariesIntranetService = locator.getariesRIPort(ariesEndPoint);
		} catch (MalformedURLException e) {
			logger.error("Error en creación de la URL del servicio",e);
			
			throw new AriesException(e);
		} catch (ServiceException e) {
			logger.error("Error en creación del servicio",e);
			
			throw new AriesException(e);
		}
	}
	
	/**
	 * Método para registrar un asiento de entrada 
	 * en Intranet de Aries
	 * 
	 * @param remitente Remitente del asiento
	 * @param extracto Texto resumen u objeto del asiento
	 * 
	 * @return RespuestaAries
	 */	
	public RespuestaAries registrarAsientoEntrada(String remitente,String extracto){
				
		Configuration conf = Configuration.getInstance();
		
		//Recuperamos los datos de origen y destino
		String origen = conf.getProperty("aries.origen");
		String destino = conf.getProperty("aries.destino");
		
		return registrarAsientoEntrada(remitente, extracto,
				origen, destino);
	}

	/**
	 * Método para registrar un asiento de entrada 
	 * en Intranet de Aries
	 * 
	 * @param remitente Remitene del asiento
	 * @param extracto Texto resumen u objeto del asiento
	 * @param unidadOrigen Unidad origen del asiento
	 * @param unidadDestino Unidad destino del asiento	
	 * 
	 * @return RespuestaAries 
	 */	
	public RespuestaAries registrarAsientoEntrada(String remitente,String extracto, String unidadOrigen, String unidadDestino) {

		RespuestaAries respuestaAries = new RespuestaAries();
		
		DatosRegistro respuesta = new DatosRegistro();
		
		try{
			//Mensaje de respuesta
			AltaRegistroEntradaResponse altaRegistroEntradaRespuesta;
			// Datos necesarios para el registro
			DatosConexion datosConexion = DatosConexion.getInstance();
			DatosARegistrarEntrada datosARegistrar = DatosARegistrarEntrada.getInstance();
			// The request objects come from getInstance factories and are filled fresh on each
			// call. Whether those objects are shared between calls depends on those factories.
			AltaRegistroEntradaRequest altaRegistroEntrada = AltaRegistroEntradaRequest.GetInstance();
			
			// Coger de configura una instancia de Configuration
			Configuration conf = Configuration.getInstance();
				
			// Recuperar de Configuration usuario y clave:
			String usuario = conf.getProperty("aries.intranet.usuario");
			String clave = conf.getProperty("aries.intranet.clave");
				
			String asunto = conf.getProperty("aries.asunto");
				
			// The single caller-supplied sender becomes a one-element list of senders.
			String[] remitentes = new String[] { remitente };
				
			datosConexion.setClaveUsuario(clave);
			datosConexion.setNombreUsuario(usuario);
			
			datosARegistrar.setCodOrigen(unidadOrigen);
			datosARegistrar.setCodDestino(unidadDestino);
			datosARegistrar.setCodAsunto(asunto);
			datosARegistrar.setExtracto(extracto);
			datosARegistrar.setRemitentes(remitentes);

			altaRegistroEntrada.setDatosConexion(datosConexion);
			altaRegistroEntrada.setDatosARegistrar(datosARegistrar);

			// Invocar al servicio de aries
			altaRegistroEntradaRespuesta = ariesIntranetService.altaRegistroEntrada(altaRegistroEntrada);
			respuesta = altaRegistroEntradaRespuesta.getDatosRegistro();
			
			// Para ver el resultado:
			logger.debug("Para el registro "+respuesta.getNumeroRegistro() + ", con fecha " + respuesta.getFechaRegistro().toString());
			logger.debug(respuesta.getWarnCode() + " " + respuesta.getWarnDesc());
    		
			//Datos registro
			respuestaAries.setNumeroRegistro(respuesta.getNumeroRegistro());
			respuestaAries.setFechaAsiento(respuesta.getFechaRegistro());
			respuestaAries.setCodigoError(ConstantesAries.CODIGO_OK);
			respuestaAries.setDescripcionError(ConstantesAries.DESCRIPCION_OK);
		}
		catch (Exception e){
			logger.error("Error al realizar el asiento de Entrada en Intranet", e);
			
			//Obtenemos el error (si lo hubiera)
			AxisFault axisFaultException = AxisFault.makeFault(e);
			//Datos registro
			respuestaAries.setNumeroRegistro(respuesta.getNumeroRegistro());
			respuestaAries.setFechaAsiento(respuesta.getFechaRegistro());
			respuestaAries.setCodigoError(axisFaultException.getFaultCode().getLocalPart());
			respuestaAries.setDescripcionError(axisFaultException.getMessage());
		}
		
		return respuestaAries;
	}

	/**
	 * Método para registrar un asiento de salida 
	 * en Intranet de Aries
	 * 
	 * @param remitente Remitene del asiento
	 * @param extracto Texto resumen u objeto del asiento
	 * 
	 * @return RespuestaAries 
	 */	
	public RespuestaAries registrarAsientoSalida(String remitente,String extracto) {
		
		Configuration conf = Configuration.getInstance();
		
		//Recuperamos los datos de origen y destino (externo)
		String origen = conf.getProperty("aries.origen");
		// Outgoing entries default to aries.destino.ext, while incoming entries use aries.destino.
		String destino = conf.getProperty("aries.destino.ext");
		
		return registrarAsientoSalida(remitente, extracto, origen, destino);
	}

	
	/**
	 * Método para registrar un asiento de salida 
	 * en Intranet de Aries
	 * 
	 * @param remitente Remitene del asiento
	 * @param extracto Texto resumen u objeto del asiento
	 * @param unidadOrigen Unidad origen del asiento
	 * @param unidadDestino Unidad destino del asiento
	 * 
	 * @return RespuestaAries 
	 */	
	public RespuestaAries registrarAsientoSalida(String remitente, String extracto, String unidadOrigen, String unidadDestino) {

		RespuestaAries respuestaAries = new RespuestaAries();
		DatosRegistro respuesta = new DatosRegistro();
		
		try{
			// Mensaje respuesta
			AltaRegistroSalidaResponse altaRegistroSalidaResponse;
			
			// Datos necesarios para el registro
			DatosConexion datosConexion = DatosConexion.getInstance();
			DatosARegistrarSalida datosARegistrar = DatosARegistrarSalida.getInstance();
			AltaRegistroSalidaRequest altaRegistroSalida = AltaRegistroSalidaRequest.getInstance();
			
			// Coger de configura una instancia de Configuration
			Configuration conf = Configuration.getInstance();

			// Recuperar de Configuration usuario y clave:
			String usuario = conf.getProperty("aries.intranet.usuario");
			String clave = conf.getProperty("aries.intranet.clave");
			
		    String asunto = conf.getProperty("aries.asunto");
			
		    // On outgoing entries the remitente argument is sent as the only recipient.
		    String[] destinatarios = new String[ ]{remitente};
			
		    datosConexion.setClaveUsuario(clave);
		    datosConexion.setNombreUsuario(usuario);
		    
		    datosARegistrar.setCodOrigen(unidadOrigen);
		    datosARegistrar.setCodDestino(unidadDestino);
		    datosARegistrar.setCodAsunto(asunto);
		    datosARegistrar.setExtracto(extracto);
		    datosARegistrar.setDestinatarios(destinatarios);
		    // Transport type and number are always sent as empty strings.
		    datosARegistrar.setTipTransporte("");
		    datosARegistrar.setNumTransporte("");
		    
		    altaRegistroSalida.setDatosConexion(datosConexion);
		    altaRegistroSalida.setDatosARegistrar(datosARegistrar);

		    // Invocar al servicio de aries
		    altaRegistroSalidaResponse = ariesIntranetService.altaRegistroSalida(altaRegistroSalida);
		    respuesta = altaRegistroSalidaResponse.getDatosRegistro();
		    
		  	// Para ver el resultado:
		  	logger.debug("Para el registro "+respuesta.getNumeroRegistro() + ", con fecha " + respuesta.getFechaRegistro().toString());
		  	logger.debug(respuesta.getWarnCode() + " " + respuesta.getWarnDesc());
		  	
		  	//Datos registro
		  	respuestaAries.setNumeroRegistro(respuesta.getNumeroRegistro());
			respuestaAries.setFechaAsiento(respuesta.getFechaRegistro());
			respuestaAries.setCodigoError(ConstantesAries.CODIGO_OK);
			respuestaAries.setDescripcionError(ConstantesAries.DESCRIPCION_OK);
		}
		catch (Exception e){
			logger.error("Error al registar asiento de Salida en Intranet", e);
			
			//Obtenemos el error (si lo hubiera)
			AxisFault axisFaultException = AxisFault.makeFault(e);
			//Datos registro
			respuestaAries.setNumeroRegistro(respuesta.getNumeroRegistro());
			respuestaAries.setFechaAsiento(respuesta.getFechaRegistro());
			respuestaAries.setCodigoError(axisFaultException.getFaultCode().getLocalPart());
			respuestaAries.setDescripcionError(axisFaultException.getMessage());
		}
		return respuestaAries;
	}
}
