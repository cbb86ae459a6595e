/*
 * Manual run of the stamping service: it lists each stamp and its parameters, builds an outgoing
 * and an incoming ARIES decorator, stamps a local PDF with both and writes the stamped bytes to
 * another file.
 */
package es.pelvovio.cultura.ae.negocio.sello;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import java.io.FileOutputStream;

import sello.domain.DecoradorDTO;

public class Test {
	
	public static void main (String[] args) {
		
		// The lookup sits outside the try, so a failure here is not caught by the handler below.
		ISelloService ps = (ISelloService) ServiceLocator.getInstance(SelloService.class);
	
		try {
			String[] sellos = ps.obtenerSellos();
			System.out.println("Los sellos son: " + sellos);
			// A null array from obtenerSellos makes this line throw, which ends in the catch
			// below.
			for(int i=0; i<sellos.length; i++) {
				String[] param =  ps.obtenerParametrosSello(sellos[i]);
				System.out.println("Parametros del Sello: " + sellos[i]);
				for (int j=0; j< param.length; j++) {
					System.out.println("Paramtro " + j + ": " + param[j]);
				}
			}
			
			DecoradorDTO[] arraydecoradores = new DecoradorDTO[2];
			arraydecoradores[0] = ps.decoradorAriesSalida("Consejer\u00eda de Cultura", 
							"200871300000011", "25/01/2008", "Servicio de Inform\u00e1tica", "3");
			arraydecoradores[1] = ps.decoradorAriesEntrada("Consejer\u00eda de Cultura", 
						"200871300000011", "25/01/2008", "14:12:26", "Servicio de Inform\u00e1tica", "1");
		
		   // Both decorators go in one call, and the path is read into bytes before they are sent
		   // for stamping.
		   byte[]  res = ps.sellarDocumento("C://1.pdf", arraydecoradores);
		   FileOutputStream f = new FileOutputStream("C:\\sello.pdf");
                   f.write(res);
                   f.close();
		}
		catch (Exception e) {
			// Any failure inside the try is only printed, and main then returns normally.
			System.out.println("Erro inesperado en el envio a portafirmas" + e.getMessage() );
		}
	}
}
