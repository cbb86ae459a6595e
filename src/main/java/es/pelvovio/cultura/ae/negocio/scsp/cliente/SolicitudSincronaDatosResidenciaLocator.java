package es.pelvovio.cultura.ae.negocio.scsp.cliente;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Localizador Axis del servicio de consulta de residencia (VDR) del bus de interoperabilidad: da el puerto
 * en la direccion configurada (bus.vdr.url) o en la que se le pase.
 */
public class SolicitudSincronaDatosResidenciaLocator extends org.apache.axis.client.Service implements SolicitudSincronaDatosResidencia {

    /**
     * Read from the configuration once per locator instance, so a later change to bus.vdr.url only
     * reaches locators built afterwards.
     */
    private java.lang.String solicitudSincronaDatosResidenciaSoap_address = Configuration.getInstance().getProperty("bus.vdr.url");

    public java.lang.String getsolicitudSincronaDatosResidenciaSoapAddress() {
        return solicitudSincronaDatosResidenciaSoap_address;
    }

    /**
     * An address that is not a valid URL surfaces as a ServiceException wrapping the
     * MalformedURLException, not as an unchecked error.
     */
    public SolicitudSincronaDatosResidenciaSoap getsolicitudSincronaDatosResidenciaSoap() throws javax.xml.rpc.ServiceException {
        try {
            return getsolicitudSincronaDatosResidenciaSoap(new java.net.URL(solicitudSincronaDatosResidenciaSoap_address));
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    /**
     * Uses portAddress as given and ignores the configured address.
     */
    public SolicitudSincronaDatosResidenciaSoap getsolicitudSincronaDatosResidenciaSoap(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        SolicitudSincronaDatosResidenciaSoapStub _stub = new SolicitudSincronaDatosResidenciaSoapStub(portAddress, this);
        _stub.setPortName("solicitudSincronaDatosResidenciaSoap");
        return _stub;
    }
}
