/*
 * Command-line driver that runs an identity lookup and then a residence lookup through the service
 * given by ServiceLocator. It prints one field from each result, and any failure prints its
 * message and stack trace.
 */
package es.pelvovio.cultura.ae.negocio.scsp;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

public class Test {
	public static void main(String[] args) {
		ISCSPServices scsp=(ISCSPServices)ServiceLocator.getInstance(SCSPServices.class);
		try {
			DatosIdentificacion dto=new DatosIdentificacion();
			DatosResidencia dtoVDR=new DatosResidencia();
			// The lookup result replaces the empty holder created above, so only the returned
			// object is read.
			dto=scsp.getDatosIdentidad("dni", "00000000T", "Ana", "Garcia", "Ruiz","Prueba de cultura",true);
			dtoVDR=scsp.getDatosResidencia("nif", "00000001R", "Ana", "Garcia", "Ruiz","Prueba de cultura",true);
			// If either lookup returns null, this read throws a NullPointerException, which is
			// handled by the catch below.
			System.out.println("Fecha:"+dto.getFechaNacimientoTitular());
			System.out.println("Direccion: "+dtoVDR.getVia());
		} catch (Exception e) {
			// Unlike the signature driver, this one prints a full stack trace to standard error
			// after the message.
			System.err.println("Error al generar: " + e.getMessage());
			e.printStackTrace();
		}
	}
	
}
