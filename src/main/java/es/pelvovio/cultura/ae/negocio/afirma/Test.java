/*
 * Command-line run that asks the signature-report service for the report of one fixed numeric id
 * and copies the returned stream into a PDF file on disk.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;
import es.pelvovio.cultura.ae.util.FIleUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Test {
  public Test() {
  }
  public static void main(String[] args) {
    double id = 1235558401144615d;
    IInformeFirmaService ifs =
      (IInformeFirmaService)ServiceLocator.getInstance(InformeFirmaService.class);
    try{
      FileInputStream is = ifs.generarInformeFirma(id);
      FileOutputStream f = new FileOutputStream("C:\\firma.pdf");
      byte[] res = FIleUtil.obtnerContenidoFichero(is);
      f.write(res);
      f.close();
      is.close();
    } catch (FileNotFoundException e) {
      System.out.println("Errores de inexiastencia de archivos");
    } catch (IOException e) {
      System.out.println("Errore en la IO de archvicos");
    } catch (Exception e){
      System.out.println("Error general");
    }
  }
}
