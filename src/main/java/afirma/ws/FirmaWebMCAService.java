/*
 * Client contract for obtaining the FirmaFicheros SOAP port, either at its configured address or
 * at a given URL.
 */
package afirma.ws;

public interface FirmaWebMCAService extends javax.xml.rpc.Service {
    public String getFirmaFicherosAddress();

    public FirmaWebMCA getFirmaFicheros() throws javax.xml.rpc.ServiceException;

    public FirmaWebMCA getFirmaFicheros(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
