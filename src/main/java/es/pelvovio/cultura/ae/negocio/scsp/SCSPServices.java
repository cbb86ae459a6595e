/*
 * Queries two synchronous SOAP services through a bus, one for identity data and one for residence
 * data, and maps each reply into a flat result object. Each public method builds a stub from a
 * configured URL, assembles a request with a single transmission for the person described by its
 * arguments, attaches bus credentials read from configuration, sends it, and validates the reply
 * in three steps before copying fields out. Validation goes through checkBusException, which
 * stores the bus error code and message in two instance fields that the caller reads straight away
 * to build its exception text. Document type and consent flag become generated enum values through
 * small helpers shared by both request builders.
 */
package es.pelvovio.cultura.ae.negocio.scsp;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.negocio.scsp.cliente.SolicitudSincronaCDILocator;
import es.pelvovio.cultura.ae.negocio.scsp.cliente.SolicitudSincronaCDISoap;
import es.pelvovio.cultura.ae.negocio.scsp.cliente.SolicitudSincronaDatosResidenciaLocator;
import es.pelvovio.cultura.ae.negocio.scsp.cliente.SolicitudSincronaDatosResidenciaSoap;
import es.pelvovio.cultura.ae.util.DateUtil;
import es.gallania.bus.DatosGenericosType.DatosGenericosType;
import es.gallania.bus.DatosGenericosType.DatosGenericosTypeEntidadSolicitante;
import es.gallania.bus.DatosGenericosType.DatosGenericosTypeEntidadSolicitanteConsentimiento;
import es.gallania.bus.DatosGenericosType.DatosGenericosTypeTitular;
import es.gallania.bus.DatosGenericosType.DatosGenericosTypeTitularTipoDocumentacion;
import es.gallania.bus.PeticionType.PeticionType;
import es.gallania.bus.SolicitudCertificadoType.SolicitudesType;
import es.gallania.bus.SolicitudCertificadoType.SolicitudesTypeSolicitudTransmision;
import es.gallania.bus.busObjectType.BusObjectType;
import es.gallania.bus.componenteType.ComponenteType;

import java.net.URL;

/**
 * The only fields declared here are the two error fields; endpoints and credentials are read from
 * Configuration again on every call.
 */
public class SCSPServices extends Service implements ISCSPServices {
	
	/**
	 * Code and description of the last bus error found by checkBusException. Only that method
	 * writes them, and they keep their values between calls, so they are meaningful only right
	 * after a check that returned a non-empty code.
	 */
	private String errorCode;
	private String errorMsg;

	/**
	 * Returns identity data for one person. It throws an Exception when the reply is null, when
	 * the bus reports an error code, or when the first transmission's status code is anything
	 * other than the exact string "0003"; otherwise rellenarDatosCDI maps the reply. porLey
	 * chooses the consent value sent with the request.
	 */
	public DatosIdentificacion getDatosIdentidad(String tipoDocumento, String numeroDocumento, String nombre, String apellido1, String apellido2, String finalidad, boolean porLey) throws Exception {
		// A new stub is built on each call; nothing is cached between calls.
		SolicitudSincronaCDISoap solicitudDatosIdentidad = crearAccesoDatosIdentidad();
		PeticionType peticion = crearPeticionDatosIdentidad(tipoDocumento, numeroDocumento, nombre, apellido1, apellido2, finalidad, porLey);
		
		// The arguments are configuration keys, not the credentials themselves; crearBusObject
		// resolves them, so changing the user or password only needs the properties.
		BusObjectType busObject = crearBusObject("bus.cdi.usuario", "bus.cdi.password");
		peticion.setBusObject(busObject);
		
		// Blocking call; the method does not catch network or SOAP faults raised by the stub, so
		// they reach the caller unchanged.
		PeticionType peticionResponse = solicitudDatosIdentidad.clientRequestwithReturn(peticion);
		if (peticionResponse==null) throw new Exception("La peticion estaba vac\ufffda");
		// checkBusException must run before errorCode and errorMsg are concatenated here, because
		// it is what fills them; an empty return means no error and the flow continues.
		if (checkBusException(peticionResponse.getBusObject()).length()!=0) throw new Exception("Error en el bus al realizar la peticion. Error '"+errorCode+"'. Desc: "+errorMsg);
		// Only the first transmission is inspected, matching the single transmission the request
		// builder sends. A reply whose status holds, say, "0001" raises here and is never mapped;
		// a missing Solicitudes, Estado or code leads to a NullPointerException instead.
		if (!peticionResponse.getSolicitudes().getSolicitudTransmision(0).getDatosEspecificosIdentidad().getEstado().getCodigoEstado().equals("0003")) throw new Exception("El c\ufffddigo de estado no es '003' como era de esperar para una petici\ufffdn s\ufffdncrona sin errores");
		return rellenarDatosCDI(peticionResponse);
	}
	
	/**
	 * Same flow as getDatosIdentidad but against the residence service: a different stub, a
	 * request builder that sends a combined full name, the "bus.vdr" credentials, and
	 * rellenarDatosVDR for mapping. The status check still reads the identity-specific block of
	 * the first transmission and requires "0003".
	 */
	public DatosResidencia getDatosResidencia(String tipoDocumento, String numeroDocumento, String nombre, String apellido1, String apellido2, String finalidad, boolean porLey) throws Exception {
		SolicitudSincronaDatosResidenciaSoap solicitudDatosResidencia = crearAccesoDatosResidencia();
		PeticionType peticion = crearPeticionDatosResidencia(tipoDocumento, numeroDocumento, nombre, apellido1, apellido2, finalidad, porLey);
		
		// The "bus.vdr" keys let each service be given its own user and password in configuration.
		BusObjectType busObject = crearBusObject("bus.vdr.usuario", "bus.vdr.password");
		peticion.setBusObject(busObject);
		
		PeticionType peticionResponse = solicitudDatosResidencia.clientRequestwithReturn(peticion);
		if (peticionResponse==null) throw new Exception("La peticion estaba vac\ufffda");
		if (checkBusException(peticionResponse.getBusObject()).length()!=0) throw new Exception("Error en el bus al realizar la peticion. Error '"+errorCode+"'. Desc: "+errorMsg);
		// Same "0003" rule as the identity call; a null status or code throws NullPointerException
		// rather than the explicit Exception.
		if (!peticionResponse.getSolicitudes().getSolicitudTransmision(0).getDatosEspecificosIdentidad().getEstado().getCodigoEstado().equals("0003")) throw new Exception("El c\ufffddigo de estado no es '003' como era de esperar para una petici\ufffdn s\ufffdncrona sin errores");
		return rellenarDatosVDR(peticionResponse);
	}
	
	/**
	 * Builds the identity stub from the "bus.cdi.url" property; a missing or malformed value makes
	 * the URL constructor throw before any request is sent.
	 */
	private SolicitudSincronaCDISoap crearAccesoDatosIdentidad() throws Exception{
		SolicitudSincronaCDILocator cdiService = new SolicitudSincronaCDILocator();
		return cdiService.getsolicitudSincronaCDISoap(new URL(Configuration.getInstance().getProperty("bus.cdi.url")));
	}
	
	/**
	 * Same as crearAccesoDatosIdentidad, using the "bus.vdr.url" property.
	 */
	private SolicitudSincronaDatosResidenciaSoap crearAccesoDatosResidencia() throws Exception{
		SolicitudSincronaDatosResidenciaLocator vdrService = new SolicitudSincronaDatosResidenciaLocator();
		return vdrService.getsolicitudSincronaDatosResidenciaSoap(new URL(Configuration.getInstance().getProperty("bus.vdr.url")));
	}
	
	/**
	 * Builds a request holding exactly one transmission. Its titular carries the document type,
	 * the number and the three name parts as separate fields. Its requesting entity carries the
	 * name configured under "bus.cdi.entidadSolicitante", the purpose text and the consent value.
	 * No bus object is set here; the caller adds it afterwards.
	 */
	private PeticionType crearPeticionDatosIdentidad(String tipoDocumento, String numeroDocumento, String nombre, String apellido1, String apellido2, String finalidad, boolean porLey){
		Configuration conf = Configuration.getInstance();
		DatosGenericosTypeTitularTipoDocumentacion tipodoc = getTipoDoc(tipoDocumento);
		DatosGenericosTypeEntidadSolicitanteConsentimiento consent = getConsentimiento(porLey);
		SolicitudesType solicitud = new SolicitudesType();
		// Only one transmission is sent, and the response checks and mappers likewise read only
		// index 0.
		SolicitudesTypeSolicitudTransmision [] solicitudesTransmision = new SolicitudesTypeSolicitudTransmision[1]; 
		solicitudesTransmision[0] = new SolicitudesTypeSolicitudTransmision();
		solicitudesTransmision[0].setDatosGenericos(new DatosGenericosType());
		solicitudesTransmision[0].getDatosGenericos().setTitular(new DatosGenericosTypeTitular());
		solicitudesTransmision[0].getDatosGenericos().getTitular().setTipoDocumentacion(tipodoc);
		solicitudesTransmision[0].getDatosGenericos().getTitular().setDocumentacion(numeroDocumento);
		solicitudesTransmision[0].getDatosGenericos().getTitular().setNombre(nombre);
		solicitudesTransmision[0].getDatosGenericos().getTitular().setApellido1(apellido1);
		solicitudesTransmision[0].getDatosGenericos().getTitular().setApellido2(apellido2);
		solicitudesTransmision[0].getDatosGenericos().setEntidadSolicitante(new DatosGenericosTypeEntidadSolicitante());
		// The requesting entity's name comes from configuration, so each deployment sets its own
		// value under this key.
		solicitudesTransmision[0].getDatosGenericos().getEntidadSolicitante().setNombreSolicitante(conf.getProperty("bus.cdi.entidadSolicitante"));
		solicitudesTransmision[0].getDatosGenericos().getEntidadSolicitante().setFinalidad(finalidad);
		solicitudesTransmision[0].getDatosGenericos().getEntidadSolicitante().setConsentimiento(consent);
		solicitud.setSolicitudTransmision(solicitudesTransmision);
		PeticionType peticion = new PeticionType();
		peticion.setSolicitudes(solicitud);
		return peticion;
	}
	
	/**
	 * Differs from the identity builder in two places: the name goes into a single full-name
	 * field, and the requesting entity name comes from "bus.vdr.entidadSolicitante".
	 */
	private PeticionType crearPeticionDatosResidencia(String tipoDocumento, String numeroDocumento, String nombre, String apellido1, String apellido2, String finalidad, boolean porLey){
		Configuration conf = Configuration.getInstance();
		DatosGenericosTypeTitularTipoDocumentacion tipodoc = getTipoDoc(tipoDocumento);
		DatosGenericosTypeEntidadSolicitanteConsentimiento consent = getConsentimiento(porLey);
		SolicitudesType solicitud = new SolicitudesType();
		SolicitudesTypeSolicitudTransmision [] solicitudesTransmision = new SolicitudesTypeSolicitudTransmision[1]; 
		solicitudesTransmision[0] = new SolicitudesTypeSolicitudTransmision();
		solicitudesTransmision[0].setDatosGenericos(new DatosGenericosType());
		solicitudesTransmision[0].getDatosGenericos().setTitular(new DatosGenericosTypeTitular());
		solicitudesTransmision[0].getDatosGenericos().getTitular().setTipoDocumentacion(tipodoc);
		solicitudesTransmision[0].getDatosGenericos().getTitular().setDocumentacion(numeroDocumento);
		// Parts are joined with single spaces, e.g. "Ana", "Ruiz", "Gil" give "Ana Ruiz Gil";
		// string concatenation writes a null part as the text "null".
		solicitudesTransmision[0].getDatosGenericos().getTitular().setNombreCompleto(nombre+" "+apellido1+" "+apellido2);
		solicitudesTransmision[0].getDatosGenericos().setEntidadSolicitante(new DatosGenericosTypeEntidadSolicitante());
		solicitudesTransmision[0].getDatosGenericos().getEntidadSolicitante().setNombreSolicitante(conf.getProperty("bus.vdr.entidadSolicitante"));
		solicitudesTransmision[0].getDatosGenericos().getEntidadSolicitante().setFinalidad(finalidad);
		solicitudesTransmision[0].getDatosGenericos().getEntidadSolicitante().setConsentimiento(consent);
		solicitud.setSolicitudTransmision(solicitudesTransmision);
		PeticionType peticion = new PeticionType();
		peticion.setSolicitudes(solicitud);
		return peticion;
	}
	
	/**
	 * Creates the bus envelope whose destination component carries the user and password looked up
	 * under the two given property keys; both services use this same lookup.
	 */
	private BusObjectType crearBusObject(String user, String pass){
		BusObjectType bObj = new BusObjectType();
		bObj.setComponenteDestino(new ComponenteType());
		bObj.getComponenteDestino().setUsuario(Configuration.getInstance().getProperty(user));
		bObj.getComponenteDestino().setPassword(Configuration.getInstance().getProperty(pass));
		return bObj;
	}
	
	/**
	 * Returns the functional error code if one is present, otherwise the technical code, otherwise
	 * an empty string. Whenever it returns a code it also stores that code and its matching
	 * description in errorCode and errorMsg for the caller's message.
	 */
	private String checkBusException(BusObjectType bus){		
		// A null bus object, or a reply without an exception, counts as success and leaves the
		// error fields untouched.
		if (bus!=null && bus.getException()!=null){
			// The functional code wins: if both codes are filled, the technical one is ignored.
			// The inner getException() and each code are dereferenced without null checks, so a
			// nested exception lacking them throws NullPointerException.
			if (bus.getException().getException().getErrorCodeFuncional().length()!=0) {
				errorCode = bus.getException().getException().getErrorCodeFuncional();
				errorMsg = bus.getException().getException().getErrorDescFuncional();
				return bus.getException().getException().getErrorCodeFuncional();
			}
			else if (bus.getException().getException().getErrorCodeTecnico().length()!=0) {
				errorCode = bus.getException().getException().getErrorCodeTecnico();
				errorMsg = bus.getException().getException().getErrorDescTecnico();
				return bus.getException().getException().getErrorCodeTecnico();
			}else if (!bus.getException().getException().getErrorDescTecnico().equals("") || 
					!bus.getException().getException().getErrorDescFuncional().equals("")){
				// Both codes are empty but a description is present: the fields are cleared and an
				// empty code is returned, which the callers treat as no error.
				errorCode = "";
				errorMsg = "";
				return "";
			}
		}
		// The result is also empty when the exception carries neither code nor description, or
		// when there is no exception at all.
		return "";
		
	}
	
	
	/**
	 * Maps the caller's text to the generated document-type enum, ignoring case and surrounding
	 * blanks, so " Dni " yields DNI. Both "permisoResidencia" and "permiso Residencia" select
	 * PermisoResidencia. Unrecognised text gives null, which is put into the request as is; a null
	 * argument throws NullPointerException at the first trim.
	 */
	private DatosGenericosTypeTitularTipoDocumentacion getTipoDoc(String tipoDocumento){
		DatosGenericosTypeTitularTipoDocumentacion tipo=null;
		
		if (tipoDocumento.trim().equalsIgnoreCase("dni")) tipo=DatosGenericosTypeTitularTipoDocumentacion.DNI;
		else if (tipoDocumento.trim().equalsIgnoreCase("cif")) tipo=DatosGenericosTypeTitularTipoDocumentacion.CIF;
		else if (tipoDocumento.trim().equalsIgnoreCase("nie")) tipo=DatosGenericosTypeTitularTipoDocumentacion.NIE;
		else if (tipoDocumento.trim().equalsIgnoreCase("nif")) tipo=DatosGenericosTypeTitularTipoDocumentacion.NIF;
		else if (tipoDocumento.trim().equalsIgnoreCase("pasaporte")) tipo=DatosGenericosTypeTitularTipoDocumentacion.Pasaporte;
		else if (tipoDocumento.trim().equalsIgnoreCase("permisoResidencia") || tipoDocumento.trim().equalsIgnoreCase("permiso Residencia")) tipo=DatosGenericosTypeTitularTipoDocumentacion.PermisoResidencia;
		
		return tipo;
	}
	
	/**
	 * true selects Ley and false selects Si; there is no third outcome, so the request always
	 * carries a consent value.
	 */
	private DatosGenericosTypeEntidadSolicitanteConsentimiento getConsentimiento(boolean porLey){
		DatosGenericosTypeEntidadSolicitanteConsentimiento cons=null;
		if (porLey) cons=DatosGenericosTypeEntidadSolicitanteConsentimiento.Ley;
		else cons=DatosGenericosTypeEntidadSolicitanteConsentimiento.Si;
		
		return cons;
	}
	
	/**
	 * Copies the validated identity reply into a DatosIdentificacion, always from transmission
	 * index 0. Apart from the AEAT block, every intermediate node is dereferenced directly, so a
	 * reply missing, for instance, the birth data or the address makes this throw
	 * NullPointerException.
	 */
	private DatosIdentificacion rellenarDatosCDI(PeticionType datos){
		DatosIdentificacion dtoCDI = new DatosIdentificacion();
		
		//DATOS GENERALES
		//tipo doc
		dtoCDI.setTipoDocumento(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTitular().getTipoDocumentacion().getValue());
		//num doc
		dtoCDI.setNumeroDocumento(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTitular().getDocumentacion());
		//nombre completo
		dtoCDI.setNombreCompletoTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTitular().getNombreCompleto());
		
		//DATOS IDENTIFICACION
		//titular
		dtoCDI.setNombreTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getNombre());
		dtoCDI.setApellido1Titular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getApellido1());
		dtoCDI.setApellido2Titular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getApellido2());
		dtoCDI.setNombreMadreTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getNombreMadre());
		dtoCDI.setNombrePadreTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getNombrePadre());
		dtoCDI.setNacionalidadTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getNacionalidad());
		dtoCDI.setSexoTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getSexo().getValue());
		// The expiry date is stored as received, while the birth date below is converted from text
		// by DateUtil.
		dtoCDI.setFechaCaducidadDocumento(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getFechaCaducidad());
		
		//datos nacimiento
		dtoCDI.setFechaNacimientoTitular(DateUtil.stringToDateYYYYMMDD(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDatosNacimiento().getFecha()));
		dtoCDI.setLocalidadNacimientoTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDatosNacimiento().getLocalidad());
		dtoCDI.setProvinciaNacimientoTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDatosNacimiento().getProvincia());
		//datos domicilio
		dtoCDI.setLocalidadTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getLocalidad());
		dtoCDI.setProvinciaTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getProvincia());
		dtoCDI.setNombreViaTitular(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getNombreVia());	
		
		//Datos transmision
		dtoCDI.setCodCertificado(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTransmision().getCodigoCertificado());
		// The certificate code above comes from the transmission's generic data, whereas
		// rellenarDatosVDR reads it from the request attributes.
		dtoCDI.setIdSolicitud(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTransmision().getIdSolicitud());
	
		//Datos Estado
		dtoCDI.setCodEstadoSolicitud(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getEstado().getCodigoEstado());
		// This is the transmission-level status; the request-level status is copied separately
		// from the attributes further down.
		dtoCDI.setCodEstadoSecundarioSolicitud(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getEstado().getCodigoEstadoSecundario());
		dtoCDI.setLiteralError(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getEstado().getLiteralError());
		
		// The AEAT-specific block is optional, so the answer description is left unset when it is
		// absent.
		if (datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosAEAT()!=null) dtoCDI.setDescRespuesta(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosAEAT().getDescRespuesta());

		
		//DATOS generales entidad solicitante
		dtoCDI.setIdentificadorSolicitante(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEntidadSolicitante().getIdentificadorSolicitante());
		dtoCDI.setNombreSolicitante(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEntidadSolicitante().getNombreSolicitante());		
		dtoCDI.setFinalidad(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEntidadSolicitante().getFinalidad());
		dtoCDI.setConsentimiento(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEntidadSolicitante().getConsentimiento().getValue());
		
		///DATOS generales Emisor
		dtoCDI.setNifEmisor(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEmisor().getNifEmisor());
		dtoCDI.setNombreEmisor(datos.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEmisor().getNombreEmisor());
		
		
		// Request-level attributes: identifiers, element count, timestamp and overall status, read
		// from a different node than the transmission status above.
		dtoCDI.setIdPeticion(datos.getAtributos().getIdPeticion());
		dtoCDI.setIdCodificado(datos.getAtributos().getIdCodificado());
		dtoCDI.setNumSolicitudesPeticion(datos.getAtributos().getNumElementos());
		dtoCDI.setFechaPeticion(datos.getAtributos().getTimeStamp());
		dtoCDI.setCodigoEstado(datos.getAtributos().getEstado().getCodigoEstado());
		dtoCDI.setLiteralEstado(datos.getAtributos().getEstado().getLiteralError());
		
		
		return dtoCDI;
	}
	
	/**
	 * Copies the validated residence reply into a DatosResidencia from transmission index 0,
	 * including the dwelling address and its street-level detail. No node here is checked for
	 * null, so as in rellenarDatosCDI a missing intermediate node throws NullPointerException.
	 */
	private DatosResidencia rellenarDatosVDR(PeticionType respuestaWS){
		DatosResidencia vdrDto =  new DatosResidencia();

		//GENERALES		
		vdrDto.setTipoDocumentacion(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTitular().getTipoDocumentacion().getValue() );
		vdrDto.setDocumentacion(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTitular().getDocumentacion() );
		vdrDto.setNombreCompleto(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTitular().getNombreCompleto() );

		vdrDto.setNombre(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getNombre());
		vdrDto.setApellido1(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getApellido1());
		vdrDto.setApellido2(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getApellido2());
		
		vdrDto.setIdentificadorSolicitante(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEntidadSolicitante().getIdentificadorSolicitante());
		vdrDto.setNombreSolicitante(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEntidadSolicitante().getNombreSolicitante());
		vdrDto.setFinalidad(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEntidadSolicitante().getFinalidad());
		vdrDto.setConsentimiento(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEntidadSolicitante().getConsentimiento().getValue());
		
		vdrDto.setNifEmisor(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEmisor().getNifEmisor());
		vdrDto.setNombreEmisor(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getEmisor().getNombreEmisor());
		
		// The request identifier is taken from the transmission's generic data.
		vdrDto.setIdSolicitud(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosGenericos().getTransmision().getIdSolicitud());

		// Here the certificate code comes from the request attributes, unlike the identity
		// mapping.
		vdrDto.setCodCertificado(respuestaWS.getAtributos().getCodCertificado());
		vdrDto.setIdPeticion(respuestaWS.getAtributos().getIdPeticion());
		vdrDto.setIdCodificado(respuestaWS.getAtributos().getIdCodificado());
		vdrDto.setNumSolicitudesPeticion(respuestaWS.getAtributos().getNumElementos());
		vdrDto.setFechaPeticion(respuestaWS.getAtributos().getTimeStamp());
		// Unlike the identity mapping, codigoEstado and literalEstado here hold the transmission's
		// status from the identity block rather than the request-level status.
		vdrDto.setCodigoEstado(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getEstado().getCodigoEstado());
		vdrDto.setLiteralEstado(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getEstado().getLiteralError());
		
		//DOMICILIO VIVIENDA
		vdrDto.setProvincia(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getProvincia());
		// The domicile fields are read from the titular's block, so the titular block and its
		// domicile must both be present.
		vdrDto.setMunicipio(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getMunicipio());
		vdrDto.setEntColectiva(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getEntColectiva());
		vdrDto.setEntSingular(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getEntSingular());
		vdrDto.setNucleo(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getNucleo());
		vdrDto.setNombreVia(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getNombreVia());
		vdrDto.setTipoVia(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getTipoVia());
		vdrDto.setPais(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getPais());
		
		// Street-level fields come from an address object nested under the domicile; it must be
		// present for any of them to be read.
		vdrDto.setVia(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getDatosVia());
		vdrDto.setKmt(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getKmt());
		vdrDto.setNumero(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getNumero());
		vdrDto.setNumeroSuperior(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getNumeroSuperior());
		vdrDto.setBloque(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getBloque());
		vdrDto.setPortal(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getPortal());
		vdrDto.setEscalera(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getEscalera());
		vdrDto.setPlanta(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getPlanta());
		vdrDto.setPuerta(respuestaWS.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificosIdentidad().getDatosTitular().getDomicilio().getDireccion().getPuerta());
				
		return vdrDto;
	}

}
