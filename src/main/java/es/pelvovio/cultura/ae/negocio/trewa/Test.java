/*
 * Manual run against the trewa service obtained from ServiceLocator. It resolves a phase id by
 * name, reads one expediente by TpoPK and prints its number, then prints the file names of the
 * documents incorporated into another expediente. Any exception is printed with its stack trace.
 */
package es.pelvovio.cultura.ae.negocio.trewa;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;

import trewa.bd.sql.ClausulaWhere;
import trewa.bd.sql.OperadorWhere;
import trewa.bd.tpo.TpoPK;
import trewa.bd.trapi.tpo.TrFase;
import trewa.bd.trapi.trapiui.tpo.TrDocumentoExpediente;
import trewa.bd.trapi.trapiui.tpo.TrExpediente;

public class Test {

	public static void main(String[] args) {
	
		try {

			String idSistema ="DEPOSITOLG";
			String usuTrewa = "12345678Z";
			String idExpTrew= "3756";
			ITrewaService sev=(ITrewaService)ServiceLocator.getInstance(TrewaService.class);

			
			String idFase=sev.obtenerIdFase("RECEPCION MATERIAL B PB SEVILLA");
			System.out.println(idFase);
			
			ClausulaWhere where = new ClausulaWhere();
			where.addExpresion(TrFase.CAMPO_NOMBRE, OperadorWhere.OP_IGUAL,"RECEPCION MATERIAL B PB SEVILLA");
			
			// Uses the overload that takes a TpoPK and a user. A null result would throw on the
			// next line and end up in the catch.
			TrExpediente expTrewa=sev.obtenerDatosExpedientes(new TpoPK("5011"),"87654321X");
			System.out.println("numEXP:"+expTrewa.getNUMEXP());
					
				
				TrDocumentoExpediente[] documentosIncorporados;
				documentosIncorporados = sev.obtenerDocumentosIncorporados(idSistema,usuTrewa,idExpTrew);
				 for(int i=0; i<documentosIncorporados.length; i++){


				        // Null entries are skipped, so getNOMBREFICHERO is only called on actual
				        // elements.
				        if(documentosIncorporados[i]!=null){
				           System.out.println("documento:"+documentosIncorporados[i].getNOMBREFICHERO());
				        }
				 }

		} catch (Exception e) { e.printStackTrace();
		}

	}

}
