package es.pelvovio.cultura.ae.negocio.sello;

import sello.domain.DecoradorDTO;

/**
* Servicios relacionados con el sellado de documentos
*/
public interface ISelloService {


	/**
	 * Returns the names of the stamps the stamping service knows; each name can be passed to
	 * obtenerParametrosSello.
	 */
	public String[] obtenerSellos() throws Exception;


	public String[] obtenerParametrosSello(String nombreSello) throws Exception;

	
	/**
	 * Builds an outgoing-registry decorator; it only assembles data and does not call the remote
	 * service.
	 */
	public DecoradorDTO decoradorAriesSalida(String consejeria, String numAries, 
		String fechaAries, String registroGeneral, String posicion) throws Exception;



	/**
	 * Like decoradorAriesSalida, but with horaAries as an extra parameter and a different stamp
	 * name.
	 */
	public DecoradorDTO decoradorAriesEntrada(String consejeria, String numAries, 
		String fechaAries, String horaAries, String registroGeneral, String posicion) throws Exception;


	/**
	 * Reads the file at ruta and stamps its bytes, same result as the byte[] overload.
	 */
	public byte[] sellarDocumento(String ruta, DecoradorDTO[] decoradores) throws Exception;
	
	
	/**
	* Sella un documento
	* @param datosfichero Buffer con los datos que se van a sellar
	* @param decoradores Decoradores de los sellos
	* @return Buffer con el documento sellado
	*/
	public byte[] sellarDocumento(byte[] datosfichero, DecoradorDTO[] decoradores) throws Exception;
	

}
