/*
 * Manual check that looks up a fixed DNI through ServiceLocator and prints the DNI and error text
 * only when the result is flagged as a funcionario.
 */
package es.pelvovio.cultura.ae.negocio.sirhus;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

public class Test {
	
	
	public static void main(String[] args){
		
		ISirhusService shs = (ISirhusService) ServiceLocator.getInstance(SirhusService.class);
		DatosFuncionario df = shs.getDatosFuncionarioSirhus("12345678");
		if(df.isFuncionario()){
			System.out.println("DNI: "+df.getDni());
			System.out.println("Error: "+df.getError());
		}else{
			System.out.println("NO es un funcioario");
		}
		
	}

}
