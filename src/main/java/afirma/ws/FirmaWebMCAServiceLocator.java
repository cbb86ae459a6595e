/*
 * Axis service locator that builds FirmaFicherosSoapBindingStub clients for the FirmaWebMCA
 * interface. The port address is read from the afirma.firmaFicheros.url configuration property
 * when each locator is constructed and can be replaced later. Stubs copy the address and port name
 * when they are created, so later changes reach only stubs built afterwards. The named-port and
 * class-based lookups both end up creating this same stub type with this locator as its service.
 */
package afirma.ws;

public class FirmaWebMCAServiceLocator extends org.apache.axis.client.Service implements FirmaWebMCAService {

    public FirmaWebMCAServiceLocator() {
    }


    public FirmaWebMCAServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    /**
     * The Axis base class loads the service description from the given WSDL location, but the port
     * address still comes from the configuration property.
     */
    public FirmaWebMCAServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for FirmaFicheros
    private java.lang.String FirmaFicheros_address = es.pelvovio.cultura.ae.configuration.Configuration.getInstance().getProperty("afirma.firmaFicheros.url");

    /**
     * Returns the configured value unless setFirmaFicherosEndpointAddress has replaced it.
     */
    public java.lang.String getFirmaFicherosAddress() {
        return FirmaFicheros_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String FirmaFicherosWSDDServiceName = "FirmaFicheros";

    public java.lang.String getFirmaFicherosWSDDServiceName() {
        return FirmaFicherosWSDDServiceName;
    }

    /**
     * Each stub copies this name as its port name when created, so a change affects only later
     * stubs.
     */
    public void setFirmaFicherosWSDDServiceName(java.lang.String name) {
        FirmaFicherosWSDDServiceName = name;
    }

    public FirmaWebMCA getFirmaFicheros() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // Text without a known protocol is rejected here, and the MalformedURLException is
            // wrapped so callers see only ServiceException.
            endpoint = new java.net.URL(FirmaFicheros_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getFirmaFicheros(endpoint);
    }

    /**
     * An AxisFault while building the stub yields null rather than an exception, so callers must
     * check the result, as FirmaWebMCAProxy does.
     */
    public FirmaWebMCA getFirmaFicheros(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            FirmaFicherosSoapBindingStub _stub = new FirmaFicherosSoapBindingStub(portAddress, this);
            _stub.setPortName(getFirmaFicherosWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setFirmaFicherosEndpointAddress(java.lang.String address) {
        FirmaFicheros_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // True when the requested type is FirmaWebMCA itself or a supertype such as
            // java.rmi.Remote; subinterfaces and unrelated types fall through to the exception
            // below.
            if (FirmaWebMCA.class.isAssignableFrom(serviceEndpointInterface)) {
                FirmaFicherosSoapBindingStub _stub = new FirmaFicherosSoapBindingStub(new java.net.URL(FirmaFicheros_address), this);
                _stub.setPortName(getFirmaFicherosWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Wraps any failure inside, such as a malformed address, an AxisFault from the stub,
            // or the NullPointerException from a null interface class, as a ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        if ("FirmaFicheros".equals(inputPortName)) {
            // This branch ignores serviceEndpointInterface and can return null when building the
            // stub fails.
            return getFirmaFicheros();
        }
        else  {
            // Any other port name still gets a FirmaFicheros stub when the interface matches,
            // relabelled with the requested QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("https://firma.example/axis/services/FirmaFicheros", "FirmaWebMCAService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built once on first use and holds a single port name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("https://firma.example/axis/services/FirmaFicheros", "FirmaFicheros"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {

// Only the FirmaFicheros port has an address to set; any other name is refused with a
// ServiceException.
if ("FirmaFicheros".equals(portName)) {
            setFirmaFicherosEndpointAddress(address);
        }
        else
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part of the name is matched, and a null portName throws
        // NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
