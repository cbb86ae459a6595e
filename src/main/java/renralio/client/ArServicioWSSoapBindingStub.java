/*
 * Each method passes its operation name, the expected return class and its arguments, in declared
 * order, to LlamadaAxis. That helper builds one Axis Call per invocation from this stub's
 * endpoint, timeout and credentials. It then registers serializers for the bean classes found in
 * this stub's interfaces and invokes the operation by name in RPC/encoded style. A non-null reply
 * is converted to the requested class before the cast made here. Beyond what the Axis Stub base
 * holds, no state is kept between calls.
 */
package renralio.client;

import es.pelvovio.cultura.ae.util.LlamadaAxis;

import renralio.ws.ArAvisoWS;
import renralio.ws.ArEmailDestinatarioWS;
import renralio.ws.ArEnvioEmailWS;
import renralio.ws.ArEnvioMovilWS;
import renralio.ws.ArGrupoDestinatarioWS;
import renralio.ws.ArGrupoWS;
import renralio.ws.ArMensajeWS;
import renralio.ws.ArMovilDestinatarioWS;
import renralio.ws.ArUsuarioDestinatarioWS;
import renralio.ws.ArUsuarioWS;

import java.math.BigDecimal;
import java.rmi.RemoteException;

/**
 * Axis stub of the ArServicioWS port: each operation is one RPC/encoded call.
 */
public class ArServicioWSSoapBindingStub extends org.apache.axis.client.Stub implements ArServicioWS {

    /**
     * Stores the endpoint that LlamadaAxis reads back as the call address, and the service from
     * which each Call is created.
     */
    public ArServicioWSSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * The order of the array is the order in which the arguments are sent, so reordering it
     * changes what the server receives. Every call also walks all methods of this stub's
     * interfaces to register types, so the cost of each call grows with the size of the interface.
     */
    public String mensajeCambiaEstado(String c_mensaje, String d_email, String c_estado, String t_observaciones) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "mensajeCambiaEstado", String.class, new Object[] { c_mensaje, d_email, c_estado, t_observaciones });
    }

    public String avisoAnadeEmail(String d_email, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoAnadeEmail", String.class, new Object[] { d_email, c_hash });
    }

    /**
     * Both overloads send the same operation name, avisoAnadeGrupo, and differ only in the number
     * and types of their arguments: three here (numeric group, system, hash) against two in the
     * next overload.
     */
    public String avisoAnadeGrupo(BigDecimal x_grupo, String c_sistema, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoAnadeGrupo", String.class, new Object[] { x_grupo, c_sistema, c_hash });
    }

    /**
     * The same operation identified by a text group code instead of a numeric id and system.
     */
    public String avisoAnadeGrupo(String c_grupo, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoAnadeGrupo", String.class, new Object[] { c_grupo, c_hash });
    }

    public String avisoAnadeMovil(String d_movil, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoAnadeMovil", String.class, new Object[] { d_movil, c_hash });
    }

    public String avisoAnadeUsuario(String x_usuario, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoAnadeUsuario", String.class, new Object[] { x_usuario, c_hash });
    }

    /**
     * The reply is converted to ArAvisoWS by JavaUtils.convert; a null reply skips conversion and
     * is returned as null.
     */
    public ArAvisoWS avisoConsulta(String c_hash) throws RemoteException {
        return (ArAvisoWS) LlamadaAxis.invocar(this, "avisoConsulta", ArAvisoWS.class, new Object[] { c_hash });
    }

    /**
     * JavaUtils.convert turns the reply into an ArEmailDestinatarioWS array before the cast; the
     * same conversion backs every array-returning method here.
     */
    public ArEmailDestinatarioWS[] avisoConsultaEmail(String c_hash) throws RemoteException {
        return (ArEmailDestinatarioWS[]) LlamadaAxis.invocar(this, "avisoConsultaEmail", ArEmailDestinatarioWS[].class, new Object[] { c_hash });
    }

    public ArMovilDestinatarioWS[] avisoConsultaMovil(String c_hash) throws RemoteException {
        return (ArMovilDestinatarioWS[]) LlamadaAxis.invocar(this, "avisoConsultaMovil", ArMovilDestinatarioWS[].class, new Object[] { c_hash });
    }

    public ArUsuarioDestinatarioWS[] avisoConsultaUsuario(String c_hash) throws RemoteException {
        return (ArUsuarioDestinatarioWS[]) LlamadaAxis.invocar(this, "avisoConsultaUsuario", ArUsuarioDestinatarioWS[].class, new Object[] { c_hash });
    }

    public ArGrupoDestinatarioWS[] avisoConsultaGrupo(String c_hash) throws RemoteException {
        return (ArGrupoDestinatarioWS[]) LlamadaAxis.invocar(this, "avisoConsultaGrupo", ArGrupoDestinatarioWS[].class, new Object[] { c_hash });
    }

    public String avisoEliminaEmail(String d_email, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEliminaEmail", String.class, new Object[] { d_email, c_hash });
    }

    public String avisoEliminaGrupo(BigDecimal x_grupo, String c_sistema, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEliminaGrupo", String.class, new Object[] { x_grupo, c_sistema, c_hash });
    }

    public String avisoEliminaGrupo(String c_grupo, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEliminaGrupo", String.class, new Object[] { c_grupo, c_hash });
    }

    public String avisoEliminaMovil(String d_movil, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEliminaMovil", String.class, new Object[] { d_movil, c_hash });
    }

    public String avisoEliminaUsuario(String x_usuario, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEliminaUsuario", String.class, new Object[] { x_usuario, c_hash });
    }

    /**
     * Each of these state calls sends only the hash and returns the server's reply text unchanged.
     */
    public String avisoEstadoActivacion(String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEstadoActivacion", String.class, new Object[] { c_hash });
    }

    public String avisoEstadoConsulta(String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEstadoConsulta", String.class, new Object[] { c_hash });
    }

    public String avisoEstadoEnviado(String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEstadoEnviado", String.class, new Object[] { c_hash });
    }

    public String avisoEstadoRedaccion(String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoEstadoRedaccion", String.class, new Object[] { c_hash });
    }

    /**
     * The boolean is boxed because the argument array holds only objects; the registered ArAvisoWS
     * bean travels as the first argument.
     */
    public String avisoModifica(ArAvisoWS aviso, boolean b_changehash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoModifica", String.class, new Object[] { aviso, new Boolean(b_changehash) });
    }

    /**
     * Same operation name as the bean form above, but the fields travel as eight separate
     * arguments, with the boxed flag last.
     */
    public String avisoModifica(String c_hash, String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, java.math.BigDecimal n_avisosmaximos, boolean b_changehash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoModifica", String.class, new Object[] { c_hash, t_aviso, n_periodicidad, c_tipo, n_prioridad, d_asunto, n_avisosmaximos, new Boolean(b_changehash) });
    }

    public String avisoNuevo(ArAvisoWS aviso) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoNuevo", String.class, new Object[] { aviso });
    }

    /**
     * Same operation name as the bean form above, with the values sent as six separate arguments.
     */
    public String avisoNuevo(String t_aviso, BigDecimal n_periodicidad, String c_tipo, BigDecimal n_prioridad, String d_asunto, java.math.BigDecimal n_avisosmaximos) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "avisoNuevo", String.class, new Object[] { t_aviso, n_periodicidad, c_tipo, n_prioridad, d_asunto, n_avisosmaximos });
    }

    /**
     * The argument named aviso is a String here, not the ArAvisoWS bean that avisoNuevo and
     * avisoModifica take.
     */
    public String envioEstadoConsulta(String aviso, String mensaje) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "envioEstadoConsulta", String.class, new Object[] { aviso, mensaje });
    }

    public String envioEstadoLeido(String aviso, String d_email) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "envioEstadoLeido", String.class, new Object[] { aviso, d_email });
    }

    public String envioEstadoRechazado(String aviso, String d_email) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "envioEstadoRechazado", String.class, new Object[] { aviso, d_email });
    }

    public String envioMovilEstadoConsulta(String c_hashaviso, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "envioMovilEstadoConsulta", String.class, new Object[] { c_hashaviso, c_hash });
    }

    public ArEnvioEmailWS[] enviosEmailConsulta(String c_hash) throws RemoteException {
        return (ArEnvioEmailWS[]) LlamadaAxis.invocar(this, "enviosEmailConsulta", ArEnvioEmailWS[].class, new Object[] { c_hash });
    }

    public String enviosEstado(String c_hashaviso, String c_hash) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "enviosEstado", String.class, new Object[] { c_hashaviso, c_hash });
    }

    public ArEnvioMovilWS[] enviosMovilConsulta(String c_hash) throws RemoteException {
        return (ArEnvioMovilWS[]) LlamadaAxis.invocar(this, "enviosMovilConsulta", ArEnvioMovilWS[].class, new Object[] { c_hash });
    }

    /**
     * The hash comes before hashaviso, the reverse of enviosEstado; because arguments are sent by
     * position, this order has to match the server's.
     */
    public String enviosMovilEstado(String c_hash, String c_hashaviso) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "enviosMovilEstado", String.class, new Object[] { c_hash, c_hashaviso });
    }

    /**
     * BigDecimal is left to Axis's built-in mappings, because LlamadaAxis registers no class whose
     * name starts with java.
     */
    public ArGrupoWS grupoConsulta(BigDecimal x_grupo, String c_sistema) throws RemoteException {
        return (ArGrupoWS) LlamadaAxis.invocar(this, "grupoConsulta", ArGrupoWS.class, new Object[] { x_grupo, c_sistema });
    }

    /**
     * The single argument is sent like any other; nothing here gives it a meaning.
     */
    public ArGrupoWS[] gruposConsulta(String dummy) throws RemoteException {
        return (ArGrupoWS[]) LlamadaAxis.invocar(this, "gruposConsulta", ArGrupoWS[].class, new Object[] { dummy });
    }

    /**
     * Looks up one message by numeric id, whereas mensajesConsulta returns an array for a hash.
     */
    public ArMensajeWS mensajeConsulta(BigDecimal x_mensaje) throws RemoteException {
        return (ArMensajeWS) LlamadaAxis.invocar(this, "mensajeConsulta", ArMensajeWS.class, new Object[] { x_mensaje });
    }

    public String mensajeMovilCambiaEstado(String c_mensaje, String d_movil, String c_estado, String t_observaciones) throws RemoteException {
        return (String) LlamadaAxis.invocar(this, "mensajeMovilCambiaEstado", String.class, new Object[] { c_mensaje, d_movil, c_estado, t_observaciones });
    }

    public ArMensajeWS[] mensajesConsulta(String c_hash) throws RemoteException {
        return (ArMensajeWS[]) LlamadaAxis.invocar(this, "mensajesConsulta", ArMensajeWS[].class, new Object[] { c_hash });
    }

    /**
     * Both user-message queries take a period and a state filter; this one identifies the user by
     * email, the next by user id.
     */
    public ArMensajeWS[] mensajesMovilUsuario(String d_email, BigDecimal n_periodicidad, String c_estado) throws RemoteException {
        return (ArMensajeWS[]) LlamadaAxis.invocar(this, "mensajesMovilUsuario", ArMensajeWS[].class, new Object[] { d_email, n_periodicidad, c_estado });
    }

    public ArMensajeWS[] mensajesUsuario(String x_usuario, BigDecimal n_periodicidad, String c_estado) throws RemoteException {
        return (ArMensajeWS[]) LlamadaAxis.invocar(this, "mensajesUsuario", ArMensajeWS[].class, new Object[] { x_usuario, n_periodicidad, c_estado });
    }

    public ArUsuarioWS usuarioConsulta(String x_usuario) throws RemoteException {
        return (ArUsuarioWS) LlamadaAxis.invocar(this, "usuarioConsulta", ArUsuarioWS.class, new Object[] { x_usuario });
    }

    /**
     * Like gruposConsulta, the lone argument is sent unchanged and the whole list comes back as an
     * array.
     */
    public ArUsuarioWS[] usuariosConsulta(String dummy) throws RemoteException {
        return (ArUsuarioWS[]) LlamadaAxis.invocar(this, "usuariosConsulta", ArUsuarioWS[].class, new Object[] { dummy });
    }
}
