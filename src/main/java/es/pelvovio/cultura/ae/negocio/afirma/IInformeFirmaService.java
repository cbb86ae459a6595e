package es.pelvovio.cultura.ae.negocio.afirma;

import java.io.FileInputStream;

/**
 * Define el servicio encargado de generar un pfd resumen de firma a partir 
 * de un documento devuelto por un servicio de afirmaJDoc.
 */
public interface IInformeFirmaService
{
    /**
     * Genera el PDF correspondiente al pie de firma.
     * @param id
     *    El id del documento firmado que debe recuperarse del servicio afirmaJDoc.
     * @return
     *    Un Stream con el PDF del pie de firma.
     * @throws Exception
     */
    public FileInputStream generarInformeFirma(double id)
        throws Exception;

    /**
     * Genera el PDF correspondiente al pie de firma. Agrega al pdf, que devuelve el servicio afirmaJDoc,
     * otro pdf que se pasa como parámetro. Es util cuando el documento que devuelve el servicio afirmaJDoc
     * esta en elformato XML.
     * @param pathDocFirmado
     *     Ruta del documento firmado que se corresponde con el documento devuelto por afirmaJDoc.
     * @param id
     *    El id del documento firmado que debe recuperarse del servicio afirmaJDoc.
     * @return
     *    Un Stream con el PDF del pie de firma.
     */
    public FileInputStream generarInformeFirma(String pathDocFirmado, double id);

    /**
     * Genera el PDF correspondiente al pie de firma. Agrega al pdf, que devuelve el servicio afirmaJDoc,
     * otro pdf que se pasa como parámetro. Es util cuando el documento que devuelve el servicio afirmaJDoc
     * esta en elformato XML.
     * @param docFirmado
     *     <code>byte[]</code> del documento firmado que se corresponde con el documento devuelto por afirmaJDoc.
     * @param id
     *    El id del documento firmado que debe recuperarse del servicio afirmaJDoc.
     * @return
     *    Un Stream con el PDF del pie de firma.
     */
    public FileInputStream generarInformeFirma(byte[] docFirmado, double id);

}
