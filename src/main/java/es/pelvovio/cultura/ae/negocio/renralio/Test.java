/*
 * Walks one notice through its life cycle: create it with type M and priority 3, attach one email,
 * then print its state. It then sends the notice and prints the state again, so the change made by
 * enviarAviso shows. Any exception aborts the remaining steps and prints its message.
 */
package es.pelvovio.cultura.ae.negocio.renralio;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import java.math.BigDecimal;

public class Test {

	public static void main(String[] args) {
		
		IRenralioService avs =(IRenralioService)ServiceLocator.getInstance(RenralioService.class);
		
		
		try {
			String hashAviso=avs.nuevoAviso("Asunto del Aviso", "Cuerpo del aviso", "M", new BigDecimal(3));
			//Adjuntar un Email al Aviso
			avs.adjuntarEmail("ana.perez@correo.example", hashAviso);
			String estado=avs.consultarEstadoAviso(hashAviso);
			System.out.println("La estado del aviso es "+estado);
			avs.enviarAviso(hashAviso);
			String estado1=avs.consultarEstadoAviso(hashAviso);
			System.out.println("La estado del aviso es "+estado1);
			
			
		} catch (Exception e) {
			System.out.println("Error inesperado en la creaci\ufffdn del Aviso "+e.getMessage());
		}
		
		
		
	}

}
