/*
 * Command-line driver that runs one full signature-request sequence against the service from
 * ServiceLocator and prints the outcome. The hash returned by iniciarPeticionPortafirmas is the
 * key that every later call passes back. So the calls must run in this order: start the request,
 * fill its data, add a recipient, add a document, then deliver it.
 */
package es.pelvovio.cultura.ae.negocio.portafirmas;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

public class Test {
	public static void main(String[] args) {
		// The locator is asked for the concrete class, but the result is cast to
		// IPortafirmasService, so only interface methods are used below.
		IPortafirmasService ps=(IPortafirmasService)ServiceLocator.getInstance(PortafirmasService.class);
		try {
			String hashPeticion=ps.iniciarPeticionPortafirmas();
			System.out.println("La petici\ufffdn al POrt@firmas es "+hashPeticion);
			ps.inicializarDatosPeticion(hashPeticion,"Ana Garcia", "ana.garcia@correo.example",  
					 null, "Prueb", null, "tiutlo", false, false, false, false, false, null, null, null, "ECO", "texto por defecto");
			ps.insertarDestinatario(hashPeticion,"00000000T");
			ps.insertarDocumento(hashPeticion,"C:\\1.pdf","N.R.I."); 
			System.out.println("Peticion: "+ps.entregarPeticion(hashPeticion));
		} catch (Exception e) {
			// A failure at any step skips the remaining steps, and only the exception message is
			// printed, with no stack trace.
			System.out.println("Erro inesperado en el envio a portafirmas" + e.getMessage());
		}
	}
	
}
