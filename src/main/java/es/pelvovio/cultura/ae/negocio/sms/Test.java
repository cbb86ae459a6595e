/*
 * Manual check that gets the SMS service from ServiceLocator and sends one fixed message to a
 * fixed number. It ignores the boolean result and logs any exception.
 */
package es.pelvovio.cultura.ae.negocio.sms;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import org.apache.log4j.Logger;

public class Test {
	
	private static Logger logger = Logger.getLogger(Test.class);
	
	public static void main (String[] args) {
		ISMSService sms =(ISMSService)ServiceLocator.getInstance(SMSService.class);
		try {
			sms.sendSMS("Prueba desde la Consejer\ufffda de Cultura","600000000");
			
		} catch (Exception e) {
			logger.error("Error en el envio de SMS",e);
		}
	}

}
