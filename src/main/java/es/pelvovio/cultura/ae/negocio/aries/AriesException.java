package es.pelvovio.cultura.ae.negocio.aries;

import java.io.Serializable;

/**
 * Excepcion para controlar cualquier fallo del servicio Aries
 * 
 */
public class AriesException extends Exception implements Serializable{

	/**
	 * Fixed serial version so serialized instances stay compatible as long as the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 5322159123373583224L;

	/**
	 * 
	 * Constructor sin parametros
	 */
	public AriesException(){
		super();
	}
	
	/**
	 * Constructor con parametros
	 * 
	 * @param message Mensaje descriptivo
	 * @param cause Causa
	 */
	public AriesException(String message, Throwable cause){
		super(message,  cause);
	}
	
	/**
	 * Constructor con parametros
	 * 
	 * @param message Mensaje descriptivo
	 */
	public AriesException(String message){
		super(message);
	}
	
	/**
	 * Constructor con parametros
	 * 
	 * @param cause Causa
	 */
	public AriesException(Throwable cause){
		// Wraps a lower-level failure such as a bad endpoint URL or a service locator error,
		// keeping it as the cause.
		super(cause);
	}
}
