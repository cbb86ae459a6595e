package es.pelvovio.cultura.ae.negocio.scsp.cliente;

import es.pelvovio.cultura.ae.configuration.Configuration;

/**
 * Localizador Axis del servicio de consulta de identidad (CDI) del bus de interoperabilidad: da el puerto
 * en la direccion configurada (bus.cdi.url) o en la que se le pase.
 */
public class SolicitudSincronaCDILocator extends org.apache.axis.client.Service implements SolicitudSincronaCDI {

    /**
     * Read from the configuration once per locator instance, so a later change to bus.cdi.url only
     * reaches locators built afterwards.
     */
    private java.lang.String solicitudSincronaCDISoap_address = Configuration.getInstance().getProperty("bus.cdi.url");

    public java.lang.String getsolicitudSincronaCDISoapAddress() {
        return solicitudSincronaCDISoap_address;
    }

    /**
     * An address that is not a valid URL surfaces as a ServiceException wrapping the
     * MalformedURLException.
     */
    public SolicitudSincronaCDISoap getsolicitudSincronaCDISoap() throws javax.xml.rpc.ServiceException {
        try {
            return getsolicitudSincronaCDISoap(new java.net.URL(solicitudSincronaCDISoap_address));
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    /**
     * Uses portAddress as given and ignores the configured address.
     */
    public SolicitudSincronaCDISoap getsolicitudSincronaCDISoap(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        SolicitudSincronaCDISoapStub _stub = new SolicitudSincronaCDISoapStub(portAddress, this);
        _stub.setPortName("solicitudSincronaCDISoap");
        return _stub;
    }
}
