/*
 * Client for case-file operations: every method sends the BusObject first and the rest in declared
 * order through LlamadaAxis.invocar under the operation's name, then casts the Object returned.
 * BigDecimal ids and arrays are passed as they are; no method here takes a primitive, so nothing
 * is boxed. Dates such as fechaAlta, fechaDoc and fechaLimite travel as plain strings, with no
 * formatting or parsing here.
 */
package eco.trewa.ws.cliente;

import eco.trewa.ws.tpo.BusObject;
import eco.trewa.ws.tpo.TrDatosExpediente;
import eco.trewa.ws.tpo.TrExpedienteRelacionado;
import eco.trewa.ws.tpo.TrInteresadoExpediente;
import eco.trewa.ws.tpo.TrMensajeCondicionAccion;
import eco.trewa.ws.tpo.TrRegistroDocumentoEntrada;
import eco.trewa.ws.tpo.TrRegistroDocumentoSalida;
import es.pelvovio.cultura.ae.util.LlamadaAxis;

import java.math.BigDecimal;

/**
 * SOAP stub of the TrServicioWS port: each operation is one RPC/encoded Axis call.
 */
public class TrServicioWSSoapBindingStub extends org.apache.axis.client.Stub implements TrServicioWS {

	public TrServicioWSSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public BigDecimal altaExpediente(BusObject bus, String idProcedimiento, String numExpediente, String asunto, TrExpedienteRelacionado[] expsAsociados, String fechaAlta, TrInteresadoExpediente[] interesados, String organismoActual, String organismoInicio, String extracto) throws java.rmi.RemoteException {
		// Ten arguments in declared order; numExpediente is third, after idProcedimiento, whereas
		// in every other call here it directly follows the bus object.
		return (BigDecimal) LlamadaAxis.invocar(this, "altaExpediente", BigDecimal.class, new Object[] { bus, idProcedimiento, numExpediente, asunto, expsAsociados, fechaAlta, interesados, organismoActual, organismoInicio, extracto });
	}

	public TrDatosExpediente consultarExpediente(BusObject bus, String numExpediente) throws java.rmi.RemoteException {
		return (TrDatosExpediente) LlamadaAxis.invocar(this, "consultarExpediente", TrDatosExpediente.class, new Object[] { bus, numExpediente });
	}

	public String enviarDatosExpedienteXML(BusObject bus, String numExpediente, String xmlDatos) throws java.rmi.RemoteException {
		return (String) LlamadaAxis.invocar(this, "enviarDatosExpedienteXML", String.class, new Object[] { bus, numExpediente, xmlDatos });
	}

	public String enviarDocumentoExpediente(BusObject bus, String numExpediente, BigDecimal idDocFase, String tipoDoc, String tituloDoc, String fechaDoc, String extracto, String formatoFichero, String nombreFichero, TrRegistroDocumentoEntrada regEntrada, TrRegistroDocumentoSalida regSalida, byte[] fichero) throws java.rmi.RemoteException {
		// Twelve arguments in declared order, with the two registry records before the file bytes;
		// both record slots are always sent, holding whatever the caller passed, null included.
		return (String) LlamadaAxis.invocar(this, "enviarDocumentoExpediente", String.class, new Object[] { bus, numExpediente, idDocFase, tipoDoc, tituloDoc, fechaDoc, extracto, formatoFichero, nombreFichero, regEntrada, regSalida, fichero });
	}

	public TrMensajeCondicionAccion[] tramitarExpediente(BusObject bus, String numExpediente, BigDecimal faseActual, BigDecimal accionId, String fecha, String fechaLimite, String tipoLimite, String extracto) throws java.rmi.RemoteException {
		// Two BigDecimal ids, then the date, limit and limit-type strings, then the extract; the
		// reply is cast to an array of TrMensajeCondicionAccion.
		return (TrMensajeCondicionAccion[]) LlamadaAxis.invocar(this, "tramitarExpediente", TrMensajeCondicionAccion[].class, new Object[] { bus, numExpediente, faseActual, accionId, fecha, fechaLimite, tipoLimite, extracto });
	}

	public String enviarRegistroEntrada(BusObject bus, String numExpediente, TrRegistroDocumentoEntrada[] listaReg) throws java.rmi.RemoteException {
		// Sends the whole list in one call; enviarRegistroSalida does the same with output
		// records.
		return (String) LlamadaAxis.invocar(this, "enviarRegistroEntrada", String.class, new Object[] { bus, numExpediente, listaReg });
	}

	public String enviarRegistroSalida(BusObject bus, String numExpediente, TrRegistroDocumentoSalida[] listaReg) throws java.rmi.RemoteException {
		return (String) LlamadaAxis.invocar(this, "enviarRegistroSalida", String.class, new Object[] { bus, numExpediente, listaReg });
	}

	public String enviarExpedienteRelacionado(BusObject bus, String numExpediente, TrExpedienteRelacionado arrExpRel) throws java.rmi.RemoteException {
		// Sends one TrExpedienteRelacionado, not an array as altaExpediente's expsAsociados is.
		return (String) LlamadaAxis.invocar(this, "enviarExpedienteRelacionado", String.class, new Object[] { bus, numExpediente, arrExpRel });
	}
}
