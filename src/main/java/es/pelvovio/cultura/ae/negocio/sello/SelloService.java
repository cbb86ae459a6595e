package es.pelvovio.cultura.ae.negocio.sello;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.FIleUtil;

import java.net.URL;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

import sello.cliente.SellarWS;
import sello.cliente.SellarWSServiceLocator;
import sello.domain.DecoradorDTO;
import sello.domain.DocumentoDTO;
import sello.domain.ParametroDecoradorDTO;

/**
 * Client of the stamping web service. The SOAP port is created once in the constructor and reused
 * by every remote call.
 */
public class SelloService extends Service implements ISelloService {
    private static Logger log = Logger.getLogger(SelloService.class);
	private static String SELLO_ARIES_SALIDA ="registroAriesSalida";
	private static String SELLO_ARIES_ENTRADA ="registroAriesRecepcion";
	
	/** WebService de sellado */
	private SellarWS servicioWS = null;
	
	
	/**
	 * Any failure to read sello.urlSellado or build the URL is logged and rethrown.
	 */
	public SelloService () throws Exception {
		try {
			String urlSellado = Configuration.getInstance().getProperty("sello.urlSellado");
			SellarWSServiceLocator locator = new SellarWSServiceLocator();
			servicioWS = locator.getSellarWS(new URL(urlSellado));
		}catch (Exception e) {
			log.error ("Error en la creaci\ufffdn del objeto WS:" + e.getMessage());
			throw e;
		}
	}


	/**
	 * Servicio de obtencion de Sellos
	 * @return String[]
	 */
	public String[] obtenerSellos ()  throws Exception{
		String[] sellos = null;
		try {
			sellos = servicioWS.getSellos();
		}catch (Exception e) {
			log.error ("Error al obtener los sellos del decortador");
			throw e;
		}
		return sellos;
	}


	/** 
	 * Servicio de obtencion de parametros de Sellos
	 * @param  nombreSello
	 * @return String[]
	 */
	public String[] obtenerParametrosSello(String nombreSello) throws Exception{
		String[] parametrosSello = null;
		try {
			// Only RemoteException is logged here; any other exception propagates unlogged.
			parametrosSello = servicioWS.getParametrosSello(nombreSello);
		}catch (RemoteException e) {
			log.error ("Error al obtener los parametros de configuracion del sello");
			throw e;
		}
		return parametrosSello;
	}

	/**
	 * Genera un decorador ARIES.
	 * 
	 * Un decorador de Aries esta formado por los siguientes parametros:
	 * 	 <ul>
	 * 	 <li>consejeria
	 * 	 <li>numAries
	 * 	 <li>fechaAries
	 * 	 <li>registroGeneral
	 * 	 <li>posicionSello
	 * 	 </ul>
	 * 
	 * @param consejeria
	 * @param numAries
	 * @param fechaAries
	 * @param registroGeneral
	 * @param posicion
	 * @return DecoradorDTO
	 */
	public DecoradorDTO  decoradorAriesSalida(String consejeria, String numAries, String fechaAries,
			String registroGeneral,	String posicion) throws Exception {

		DecoradorDTO decorador = new DecoradorDTO();
		try {
			// Parameter names and order must be what the remote stamp named SELLO_ARIES_SALIDA
			// expects; the values are passed as given, nulls included, with no checks.
			ParametroDecoradorDTO[] parametros = new ParametroDecoradorDTO[5];
			parametros[0] = new ParametroDecoradorDTO ("consejeria", consejeria);
			parametros[1] = new ParametroDecoradorDTO ("numAries", numAries);
			parametros[2] = new ParametroDecoradorDTO ("fechaAries", fechaAries);
			parametros[3] = new ParametroDecoradorDTO ("registroGeneral", registroGeneral);
			parametros[4] = new ParametroDecoradorDTO ("posicionSello", posicion);
			// The name picks which stamp template the service applies, so it must match a name
			// returned by obtenerSellos.
			decorador.setNombre (SELLO_ARIES_SALIDA);
			decorador.setParametros (parametros);
		}catch (Exception e) {
			System.out.println("Error:" + e.getMessage());
			throw e;
		}
		return decorador;
	}



	/**
	 * Genera un decorador ARIES.
	 * 
	 * Un decorador de Aries esta formado por los siguientes parametros:
	 * 	 <ul>
	 * 	 <li>consejeria
	 * 	 <li>numAries
	 * 	 <li>fechaAries
	 * 	 <li>horaAries
	 * 	 <li>registroGeneral
	 * 	 <li>posicionSello
	 * 	 </ul>
	 * 
	 * @param consejeria
	 * @param numAries
	 * @param fechaAries
	 * @param horaAries
	 * @param registroGeneral
	 * @param posicion
	 * @return DecoradorDTO
	 */
	public DecoradorDTO  decoradorAriesEntrada(String consejeria, String numAries, String fechaAries,
		String horaAries, String registroGeneral,	String posicion) throws Exception {

		DecoradorDTO decorador = new DecoradorDTO();
		try {
			// Six slots: the outgoing set plus horaAries, inserted before registroGeneral so
			// posicionSello stays last.
			ParametroDecoradorDTO[] parametros = new ParametroDecoradorDTO[6];
			parametros[0] = new ParametroDecoradorDTO ("consejeria", consejeria);
			parametros[1] = new ParametroDecoradorDTO ("numAries", numAries);
			parametros[2] = new ParametroDecoradorDTO ("fechaAries", fechaAries);
			parametros[3] = new ParametroDecoradorDTO ("horaAries", horaAries);
			parametros[4] = new ParametroDecoradorDTO ("registroGeneral", registroGeneral);
			parametros[5] = new ParametroDecoradorDTO ("posicionSello", posicion);
			// Uses the incoming-registry stamp name, distinct from the outgoing one, so both
			// decorators can be applied to the same document.
			decorador.setNombre (SELLO_ARIES_ENTRADA);
			decorador.setParametros (parametros);
		}catch (Exception e) {
			System.out.println("Error:" + e.getMessage());
			throw e;
		}
		return decorador;
	}


	/**
	* Sella un documento
	* @param ruta Ruta con el nombre hasta el documento que se desea sellar
	* @param decoradores Decoradores de los sellos
	* @return Buffer con el documento sellado
	*/
	public byte[] sellarDocumento(String ruta, DecoradorDTO[] decoradores) throws Exception{
		byte[] documetoDecorado = null;
		byte[] datosfichero = null;
		try {
			// The whole file is loaded into memory before it is sent, so memory use grows with
			// file size.
			datosfichero = FIleUtil.obtnerContenidoFichero(ruta);
			documetoDecorado = sellarDocumento(datosfichero, decoradores);
		}catch (Exception e) {
			System.out.println("Error:" + e.getMessage());
			throw e;
		}
		return documetoDecorado;
	}



	/**
	* Sella un documento
	* @param datosfichero Buffer con los datos que se van a sellar
	* @param decoradores Decoradores de los sellos
	* @return Buffer con el documento sellado
	*/
	public byte[] sellarDocumento(byte[] datosfichero, DecoradorDTO[] decoradores) throws Exception{
		byte[] documetoDecorado = null;
		try {
			DocumentoDTO dto = new DocumentoDTO();
			// The stamping call receives only the document content; no name or type is set on the
			// DTO.
			dto.setContenido(datosfichero);
			documetoDecorado = servicioWS.getDocumentoSellado(dto, decoradores);
		}catch (Exception e) {
			System.out.println("Error:" + e.getMessage());
			throw e;
		}
		return documetoDecorado;
	}

	
}
