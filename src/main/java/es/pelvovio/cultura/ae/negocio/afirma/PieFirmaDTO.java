/*
 * Carries the data printed in a signature footer: signing date, signing and verification servers,
 * a verification code, page position and the signer names. The full constructor builds the signer
 * list from certificates and stores the verification code encoded with StaticDesEncrypter. The
 * no-argument constructor leaves every field unset, so callers fill it through the setters. Page
 * and total-page values are only set through setters, so after the full constructor they stay 0.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import com.gtel.domain.Certificate;

import es.pelvovio.cultura.ae.util.StaticDesEncrypter;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class PieFirmaDTO {

	private static Logger logger = Logger
    .getLogger(PieFirmaDTO.class);
  private Date fechaFirma;

  private String servidorFirma;

  private String servidorVerificacion;

  private String codigoSeguroVerificacion;

  private int pagina;

  private int totalPaginas;

  /**
   * One display name per signer; every entry except the last ends in a newline, so joining them
   * gives one name per line.
   */
  private String[] listaFirmantes;



  public String getCodigoSeguroVerificacion() {
    return codigoSeguroVerificacion;
  }

  public void setCodigoSeguroVerificacion(String codigoSeguroVerificacion) {
    this.codigoSeguroVerificacion = codigoSeguroVerificacion;
  }

  public Date getFechaFirma() {
    return fechaFirma;
  }

  public void setFechaFirma(Date fechaFirma) {
    this.fechaFirma = fechaFirma;
  }

  public int getPagina() {
    return pagina;
  }

  public void setPagina(int pagina) {
    this.pagina = pagina;
  }

  public String getServidorFirma() {
    return servidorFirma;
  }

  public void setServidorFirma(String servidorFirma) {
    this.servidorFirma = servidorFirma;
  }

  public String getServidorVerificacion() {
    return servidorVerificacion;
  }

  public void setServidorVerificacion(String servidorVerificacion) {
    this.servidorVerificacion = servidorVerificacion;
  }

  public int getTotalPaginas() {
    return totalPaginas;
  }

  public void setTotalPaginas(int totalPaginas) {
    this.totalPaginas = totalPaginas;
  }
  protected String[] getListaFirmantes() {
    return listaFirmantes;
  }

  protected void setListaFirmantes(String[] listaFirmantes) {
    this.listaFirmantes = listaFirmantes;
  }


  public PieFirmaDTO() {


  }
  /**
   * Each element of firmantes must be a Certificate, otherwise the cast throws ClassCastException.
   */
  public PieFirmaDTO(List firmantes, Date fechaFirma, String servidorFirma,  String servidorVerificacion, String codigoSeguroVerificacion){
      String[] listaFirmantes = new String[firmantes.size()];
      int i = 0;
      String auxiliar;
      for (Iterator it = firmantes.iterator(); it.hasNext(); ) {
    	Certificate firmante = (Certificate)it.next();
        auxiliar = firmante.getCN();
        // Both markers must be present, otherwise the whole CN is kept. Example: CN "NOMBRE ANA
        // RUIZ - NIF 1" gives substring(6, 16) = " ANA RUIZ ", trimmed to "ANA RUIZ"; the +6 skips
        // the six letters of NOMBRE.
        if (auxiliar.indexOf("NOMBRE")!=-1 && auxiliar.indexOf("- NIF")!=-1){
          auxiliar = auxiliar.substring(auxiliar.indexOf("NOMBRE")+6, auxiliar.indexOf("- NIF")).trim();
        }
        listaFirmantes[i] = auxiliar+(i == firmantes.size() - 1 ? "" : "\n");
        i++;
      }
      this.listaFirmantes = listaFirmantes;
    this.fechaFirma = fechaFirma;
    this.servidorFirma = servidorFirma;
    this.servidorVerificacion = servidorVerificacion;
    this.codigoSeguroVerificacion = codigoSeguroVerificacion;
    // The plain code is assigned first, so if encoding throws, the error is logged and the field
    // keeps the unencoded value.
    try{

      StaticDesEncrypter sde = StaticDesEncrypter.getInstance();
      this.codigoSeguroVerificacion = sde.encode(codigoSeguroVerificacion);
    } catch (Exception e){
      logger.error(e);
    }


  }
}
