/*
 * Runs one entry and one exit registration against each of the two @ries services, getting each
 * implementation through ServiceLocator and casting it to its interface. The returned responses
 * are ignored, and the first exception stops the remaining calls and prints only its message.
 */
package es.pelvovio.cultura.ae.negocio.aries;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

/**
 * Clase de desarrollo para probar la funcionalidad de los servicios de @ries
 * 
 *
 */
public class Test {
  
  public Test(){
  }
  
  public static void main(String[] args){
    try{
      IAriesIntranetService sai = (IAriesIntranetService)ServiceLocator.getInstance(AriesIntranetJavaService.class);
      sai.registrarAsientoEntrada("XXXXXXXXN", "Nombre Ejemplo Apellido");
      sai.registrarAsientoSalida("Nombre Ejemploo", "Extracto", "1210/00100/00003", "1210/00100/00003");
      IAriesTelematicoService sat = (IAriesTelematicoService)ServiceLocator.getInstance(AriesTelematicoJavaService.class);
      // The three-argument form takes the destination unit from the aries.destino property.
      sat.registrarAsientoEntradaExterna("Persona Prueba", "extracto entrada", "00000000T");
      sat.registrarAsientoSalidaExterna("Persona Prueba", "extracto externo", "1910/00201/00405","Destinatario");
      
    }catch(Exception e){
      System.out.println("Error en @ries: " + e.getMessage());
    }
  }

}
