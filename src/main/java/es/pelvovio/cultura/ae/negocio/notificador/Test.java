package es.pelvovio.cultura.ae.negocio.notificador;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import notificador.services.Adjunto;

/**
 * Manual end-to-end run of the notification flow: sync the service, create a hash, attach a file,
 * check or register the subscriber, send, then read status and date.
 */
public class Test {
	
	public static void main(String[] args) {
		try {
			// V-0 Metemos un numero de servicio que nos habrán dado
			int servicioAbonado = 708;
			String codAbonado="00000000TAPELLIDOXJ"; // Código de abonado generado por gestaltt
			
			
			// V-1 obtener el servicio WS
			INotificadorService nts = (INotificadorService)ServiceLocator.getInstance(NotificadorService.class);
			// V-2 comprobar servicio
			nts.sincronizarServicio(servicioAbonado);
			// V-3 generar Hash de notificacion
			String hashNotificacion=nts.crearHashNotificacion();
			// V-4 metemos un adjunto en el hash generado en V-3
			Adjunto[] adjuntos=new Adjunto[1];
			// Throws if the file is missing, which aborts the whole run through the outer catch.
			adjuntos[0]=nts.crearAdjunto("C:/1.pdf","nombre.pdf",hashNotificacion,"application/pdf");
			
			// V-5.1 Ver Estado que tiene para ese código de abonado en notificaciones
			int esatdoAbonado =nts.estadoAbonadoServicio(codAbonado, servicioAbonado);
			System.out.println("Estado Abonado "+ esatdoAbonado +" "+nts.decodificarEstado(esatdoAbonado));
			// V-5.2 Damos alta puntual si procede
			if (esatdoAbonado != 0){
				int estadoAlta =nts.altaAbonado(servicioAbonado, codAbonado, "00000000T", 
					"NOMBRE", "APELLIDO", "SEGUNDO","usuario.prueba@correo.example", 
					"", "", ""); 
				System.out.println("Estado Abonado "+ estadoAlta +" "+nts.decodificarEstado(estadoAlta));
				
			} 
			
			// V-6 Enviamos notificacion
			String[] destinatarios={codAbonado};
			System.out.println("Resultado:" +nts.notificacionMultiple(servicioAbonado, destinatarios,
						 "Prueba de Notificaci\ufffdn en entorno de desarrollo",
						 "Le comunico que le han sido concedidas todas las subvenciones", hashNotificacion, adjuntos));
			// V-7 consultar estado
			System.out.println(nts.decodificarEstado(nts.estadoNotificacion(servicioAbonado,codAbonado, hashNotificacion)));
			// V-8 obtener fecha recogida
			System.out.println(nts.fechaNotificacion(servicioAbonado, codAbonado, hashNotificacion));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
