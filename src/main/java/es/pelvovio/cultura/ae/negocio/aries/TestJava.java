/*
 * Drives two registry services end to end: each implementation comes from ServiceLocator and is
 * cast to its interface, then entry and exit records are made on the internal one and external
 * entry and exit records on the telematic one. Each external call prints the registration number
 * it returned. All calls share one try, so the first failure skips the rest and only its message
 * is printed.
 */
package es.pelvovio.cultura.ae.negocio.aries;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

public class TestJava {

	public static void main(String[] args) {
		
		try {
			// Ejemplo Aries Interno
			IAriesIntranetService sai=(IAriesIntranetService)ServiceLocator.getInstance(AriesIntranetJavaService.class);
			sai.registrarAsientoEntrada("Ana Pérez Gómez", "XXXXXXXXN");
			sai.registrarAsientoSalida("Ana Pérez", "Extracto", "1210/00100/00003", "1210/00100/00003");
			
			// Ejemplo Aries Telemático
			IAriesTelematicoService sat=(IAriesTelematicoService)ServiceLocator.getInstance(AriesTelematicoJavaService.class);
			RespuestaAries respuestaTE= sat.registrarAsientoEntradaExterna("Luis Martín", "extracto entrada", "00000000T");
			System.out.println("Asiento de entrada "+respuestaTE.getNumeroRegistro()+" realizado correctamente");
			RespuestaAries respuestaTS= sat.registrarAsientoSalidaExterna("Luis Martín", "extracto externo", "1910/00201/00405", "Destinatario");
			System.out.println("Asiento de salida "+respuestaTS.getNumeroRegistro()+" realizado correctamente");
		} catch (Exception e) {
			System.out.println("Error en @ries: "+e.getMessage());
		}
		
	}

}
