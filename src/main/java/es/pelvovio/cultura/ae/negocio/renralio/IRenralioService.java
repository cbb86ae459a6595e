/*
 * Contract for a remote notice service. A notice is created, then identified by the string its
 * creation returns, given email or mobile recipients, updated, queried, sent and polled for state.
 */
package es.pelvovio.cultura.ae.negocio.renralio;

import renralio.ws.ArAvisoWS;

import java.math.BigDecimal;

public interface IRenralioService {
		
	public String nuevoAviso() throws Exception;
	
	public String nuevoAviso(String asunto, 
			String cuerpo,
		   	String tipoAviso,
		   	BigDecimal prioridad) throws Exception;
	
	public String adjuntarEmail(String email, String hashAviso) throws Exception;
	public String eliminarEmail(String email, String hashAviso) throws Exception;

	public String adjuntarMovil(String movil, String hashAviso) throws Exception;
	public String eliminarMovil(String movil, String hashAviso) throws Exception;
	
	String actualizarDatosAviso(String hashaviso, String asunto, String cuerpo, String tipoAviso, java.math.BigDecimal prioridad) throws Exception;
	
	public ArAvisoWS consultarDatosAviso(String ahashAviso)  throws Exception;

	String enviarAviso(String hashaviso)  throws Exception;

	/**
	 * The implementation throws instead of returning null when no state is found.
	 */
	String consultarEstadoAviso(String hashaviso)  throws Exception;
	
}
