/*
 * Adapts IRenralioService onto a generated web-service client. The constructor builds one
 * ArServicioWS stub from the configured endpoint URL, and each method makes a single stub call and
 * returns its result, with consultarEstadoAviso also rejecting null. Each catch prints a message
 * to standard output and rethrows the same exception, so callers still see the original failure.
 * The notice hash returned by nuevoAviso is the key that every other method takes.
 */
package es.pelvovio.cultura.ae.negocio.renralio;

import renralio.client.ArServicioWS;
import renralio.client.ArServicioWSServiceLocator;
import renralio.ws.ArAvisoWS;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;

import java.math.BigDecimal;
import java.net.URL;

public class RenralioService extends Service implements IRenralioService {

	/**
	 * Assigned once by the constructor and shared by all calls; if construction fails, no instance
	 * is returned.
	 */
	private ArServicioWS servicioWS=null;
	
	/**
	 * A failure here is printed and rethrown.
	 */
	public RenralioService() throws Exception{
		try {
			// The endpoint comes from the renralio.urlRenralioWS property; a malformed value fails
			// in the URL constructor and is rethrown from here.
			String urlRenralio=Configuration.getInstance().getProperty("renralio.urlRenralioWS");
			ArServicioWSServiceLocator locator=new ArServicioWSServiceLocator();
			servicioWS=locator.getArServicioWS(new URL(urlRenralio));
		} catch (Exception e) {
			System.out.println("Error en la creaci\ufffdn del objeto WS");
			e.printStackTrace();
			throw e;
		}
	}
	
	public String nuevoAviso() throws Exception {
		
		try {
			ArAvisoWS aviso=new ArAvisoWS();
			// An empty ArAvisoWS is sent, so every field of the new notice is left to the service,
			// and its answer is returned as is.
			return servicioWS.avisoNuevo(aviso);
		} catch (Exception e) {
			System.out.println("Error al intentar conectar con Avis@dor a trav\ufffds de WS"+e.getMessage());
			throw e;
		}
		
	}

	/**
	 * Método para crear un aviso sin ningún email asociado.
	 */
	public String nuevoAviso(String asunto, String cuerpo, String tipoAviso, BigDecimal prioridad)
			throws Exception {
		
		String res=null;
		
		try {
			// Only cuerpo, tipoAviso, prioridad and asunto come from the caller; the second and
			// last arguments are fixed at 0 and 1 on every call. No recipients are added, so
			// adjuntarEmail or adjuntarMovil must follow.
			res=servicioWS.avisoNuevo(
					cuerpo,
					new BigDecimal(0), 
			   		tipoAviso,
			   		prioridad, 
			   		asunto,
					new BigDecimal(1));
			
		} catch (Exception e) {
			System.out.println("Error al intentar conectar con Avis@dor a trav\ufffds de WS"+e.getMessage());
			throw e;
		}
		
		return res;
	}
	
	
	public String adjuntarEmail(String email, String hashAviso)
			throws Exception {
		
		String res=null;
		
		try {
			res= servicioWS.avisoAnadeEmail(email, hashAviso);
		} catch (Exception e) {
			System.out.println("Error al intentar a\ufffdadir el email"+email+"al aviso "+hashAviso);
			throw e;
		}
		
		return res;
	}

	public String eliminarEmail(String email, String hashAviso)
			throws Exception {

		String res=null;
		
		try {
			res= servicioWS.avisoEliminaEmail(email, hashAviso);
		} catch (Exception e) {
			System.out.println("Error al intentar a\ufffdadir el email"+email+"al aviso "+hashAviso);
			throw e;
		}
		
		return res;
	}

	public String adjuntarMovil(String movil, String hashAviso)
			throws Exception {
		
String res=null;
		
		try {
			res= servicioWS.avisoAnadeMovil(movil, hashAviso);
		} catch (Exception e) {
			System.out.println("Error al intentar a\ufffdadir el email"+movil+"al aviso "+hashAviso);
			throw e;
		}
		
		return res;
	}

	public String eliminarMovil(String movil, String hashAviso)
			throws Exception {

		String res=null;
		
		try {
			res= servicioWS.avisoEliminaMovil(movil, hashAviso);
		} catch (Exception e) {
			System.out.println("Error al intentar a\ufffdadir el email"+movil+"al aviso "+hashAviso);
			throw e;
		}
		
		return res;
	}
	
	

	/**
	 * Método para modificar los datos de un aviso existente.
	 */
	public String actualizarDatosAviso(String hashAviso, String asunto, String cuerpo,
			String tipoAviso, BigDecimal prioridad) throws Exception {
		
		String res=null;
		
		try {
			// Rewrites the notice identified by hashAviso. The third argument is always null and
			// the last two are fixed at 1 and true, so only subject, body, type and priority vary
			// between calls.
			res=servicioWS.avisoModifica(
            		hashAviso,
					cuerpo,
					null,
			   		tipoAviso,
			   		prioridad, 
			   		asunto,
					new BigDecimal(1),
           		 	true);
			
		} catch (Exception e) {
			System.out.println("Error al actualizar el aviso "+hashAviso);
			throw e;
		}
		
		return res;
	}

	public ArAvisoWS consultarDatosAviso(String hashAviso) throws Exception {

		ArAvisoWS res=new ArAvisoWS();
		
		try {
			// The stub's result replaces the empty object created above, so the caller gets
			// exactly what avisoConsulta returns.
			res=servicioWS.avisoConsulta(hashAviso);
			
		} catch (Exception e) {
			System.out.println("Error al actualizar el aviso "+hashAviso);
			throw e;
		}
		
		return res;
	}

	public String enviarAviso(String hashAviso) throws Exception {
		
		String res=null;
		
		try {
			// Sending is done by changing the notice's activation state.
			res=servicioWS.avisoEstadoActivacion(hashAviso);
			
		} catch (Exception e) {
			System.out.println("Error al activar el aviso: "+hashAviso);
			throw e;
		}
		
		return res;
	}

	public String consultarEstadoAviso(String hashAviso) throws Exception {
		
		String estado=null;
		
		try {
			estado=servicioWS.avisoEstadoConsulta(hashAviso);
		} catch (Exception e) {
			System.out.println("Error conusltar el estado del aviso: "+hashAviso);
			throw e;
		}
		
		// A null state is taken to mean an unknown hash. Callers therefore get either a non-null
		// state or an exception naming the hash.
		if (estado==null){
			throw new Exception("El aviso "+hashAviso+" no ha sido encontrado");
		}
		
		return estado;
	}

}
