/*
 * Registry client: every method puts the connection data first, then the operation's own data, in
 * an Object array, hands it with the operation name and expected class to LlamadaAxis.invocar and
 * casts the Object returned.
 */
package aries.telematico.ws;

import es.pelvovio.cultura.ae.util.LlamadaAxis;

/**
 * SOAP stub of the RegistroTelematico port: each operation is one RPC/encoded Axis call.
 */
public class RegistroTelematicoSoapBindingStub extends org.apache.axis.client.Stub implements RegistroTelematico {

    /**
     * Stores the given URL and service in the inherited fields; unlike the afirma stubs it sets no
     * endpoint property of its own.
     */
    public RegistroTelematicoSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    public DatosRegistro altaRegistroEntrada(DatosConexion datosConexion, DatosARegistrarEntrada datosARegistrar) throws java.rmi.RemoteException, Fault {
        // A null reply passes the cast and reaches the caller as null.
        return (DatosRegistro) LlamadaAxis.invocar(this, "altaRegistroEntrada", DatosRegistro.class, new Object[] { datosConexion, datosARegistrar });
    }

    public DatosRegistro altaRegistroSalida(DatosConexion datosConexion, DatosARegistrarSalida datosARegistrar) throws java.rmi.RemoteException, Fault {
        return (DatosRegistro) LlamadaAxis.invocar(this, "altaRegistroSalida", DatosRegistro.class, new Object[] { datosConexion, datosARegistrar });
    }

    public String anexarDocumentoEntrada(DatosConexion datosConexion, String numRegistroEntrada, Documento anexo) throws java.rmi.RemoteException, Fault {
        return (String) LlamadaAxis.invocar(this, "anexarDocumentoEntrada", String.class, new Object[] { datosConexion, numRegistroEntrada, anexo });
    }

    public String anexarDocumentoSalida(DatosConexion datosConexion, String numRegistroEntrada, Documento anexo) throws java.rmi.RemoteException, Fault {
        // Same argument layout as anexarDocumentoEntrada; only the operation name differs.
        return (String) LlamadaAxis.invocar(this, "anexarDocumentoSalida", String.class, new Object[] { datosConexion, numRegistroEntrada, anexo });
    }
}
