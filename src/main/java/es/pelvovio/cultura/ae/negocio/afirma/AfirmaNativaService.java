/*
 * Sends requests to the @Firma web service through UtilsWebService, one SOAP operation per public
 * method. Each method gets the application id, builds a request Document with a prepare helper,
 * sends it with launchRequest under an operation name, and reads named nodes of the XML response
 * string into a RespuestaFirmaWS or DatosCertificadoDTO. firmaServidor chains two calls: it stores
 * the file in custody, then signs the document id returned by that first call. validarCertificado
 * hands the response to leerCertificado, which turns the certificate fields into a DTO. The only
 * shared state is the static logger and the two fixed signature settings; no call order is needed
 * between methods.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import afirma.RespuestaFirmaWS;

import afirmaws.services.utils.UtilsFileSystem;
import afirmaws.services.utils.UtilsWebService;

import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

import java.util.HashMap;

import org.apache.axis.utils.XMLUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Clase para realizar peticiones a Afirma.
 * 
 */
public class AfirmaNativaService extends Service implements
		IAfirmaNativaService {

	private static Logger logger = Logger.getLogger(AfirmaNativaService.class);
	/**
	 * Signature format sent in both the two-phase user signature request and the server signature
	 * request.
	 */
	private static String signatureFormat = "CMS";
	/**
	 * Used only by the two-phase request; firmaServidor passes the literal "SHA1" instead.
	 */
	private static String hashAlgorithm = "SHA1WithRsaEncryption";

	/**
	 * Firma un fichero y lo deja en e temporal, en dos fases
	 * 
	 * @param firma
	 * @param certificado
	 * @return El id de la transaccion
	 */
	public String firmaFicheroUsarioEn2Fases(String firma,
			String certificado, String filePath) {

		String response = null;
		String idAplicacion = UtilsWebService.getIdAplicacion();
		// Builds the second-phase request from the signature and certificate received from the
		// caller, with the fixed format and hash algorithm.
		Document d = UtilsWebService.prepareTwoPhasesUserSignatureF2Request(
				idAplicacion, firma, certificado,
				signatureFormat, "", "", "", hashAlgorithm);

		// A failed request is logged and rethrown unchecked, since this operation declares no
		// checked exception.
		try {
			response = UtilsWebService.launchRequest("FirmaUsuario2FasesF2", d);
		} catch (Exception e) {
			logger.error("Error al crear el Web Service de afirma nativo U2F", e);
			throw new RuntimeException(e);
		}

		// Only the transaction id is taken from the response; the rest of it is discarded.
		return UtilsWebService.getInfoFromDocumentNode(response, "idTransaccion");
	}

	/**
	 * Validar certificado
	 * 
	 * @param certificado
	 * @return
	 */
	public DatosCertificadoDTO validarCertificado(String certificado) {

		String response = null;
		String idAplicacion = UtilsWebService.getIdAplicacion();
		Document soap = UtilsWebService
				.prepareCertificateValidationRequest(idAplicacion,
						certificado, 0, true);

		// Unlike above, a failure is logged and not rethrown, so leerCertificado may receive null.
		try {
			response = UtilsWebService
					.launchRequest("ValidarCertificado", soap);
		} catch (Exception e) {
			logger.error("Error al crar el Web Service de afirma nativo U2F", e);
		}

		return leerCertificado(response);
	}

	/**
	 * Extrae los datos del certificado de la respuesta de validación
	 * 
	 * @param response
	 * @return
	 */
	private DatosCertificadoDTO leerCertificado(String response) {

		// Holds every idCampo/valorCampo pair found under InfoCertificado, keyed by field id; a
		// repeated id keeps the last value read.
		HashMap certificado = new HashMap();
		DatosCertificadoDTO dto = new DatosCertificadoDTO();
		// -1 stays when no response arrived or the response carried an error code; it is replaced
		// only after a result code is read.
		dto.setError(-1);
		if (response != null) {
			String codError = UtilsWebService.getInfoFromDocumentNode(response,
					"codigoError");
			String descError = UtilsWebService.getInfoFromDocumentNode(response,
					"descripcion");
			// When an error code is present, no certificate fields are read, and the DTO keeps
			// error -1 with only the code and description set.
			if (codError == null) {
				NodeList l = UtilsWebService.getXMLChildsNodeFromDocumentNode(
						response, "InfoCertificado");
				// Only the first InfoCertificado node is read, and each of its children becomes
				// one map entry.
				NodeList hijos = l.item(0).getChildNodes();
				for (int i = 0; i < hijos.getLength(); i++) {
					// Each child is serialized back to an XML string so the same lookup helper can
					// read its idCampo and valorCampo.
					String hijo = XMLUtils.ElementToString((Element) hijos
							.item(i).getChildNodes());
					String key = UtilsWebService.getInfoFromDocumentNode(hijo,
							"idCampo");
					String value = UtilsWebService.getInfoFromDocumentNode(hijo,
							"valorCampo");
					certificado.put(key, value);
				}
				String res = UtilsWebService.getInfoFromDocumentNode(response,
						"codigoResultado");
				// A non-zero result code from the service is stored as well, which keeps it
				// distinct from the -1 set above.
				dto.setError(new Integer(res));

				// Personal and entity fields are copied only for result "0"; a field the service
				// did not send is set to null. For example, an entry with idCampo email fills
				// setEmail from its valorCampo.
				if (res.equals("0")) {
					dto.setAnagrama((String) certificado.get("ANAGRAMA"));
					dto.setApellido1((String) certificado
							.get("primerApellidoResponsable"));
					dto.setApellido2((String) certificado
							.get("segundoApellidoResponsable"));
					dto.setNombre((String) certificado.get("nombreResponsable"));
					dto.setTipo((String) certificado.get("TIPOAFIRMA"));
					dto.setNif((String) certificado.get("NIFResponsable"));
					dto.setNombreEntidad((String) certificado
							.get("nombreResponsable"));
					dto.setCifEntidad((String) certificado.get("NIFResponsable"));
					dto.setEmail((String) certificado.get("email"));
				}
			}
			// Set whenever a response arrived, so a successful validation leaves codError null.
			dto.setCodError(codError);
			dto.setDescError(descError);
		}
		return dto;
	}

	/**
	 * The file is read and Base64-encoded outside the try, so a read failure propagates without
	 * being logged here, while failures in either web service call are logged and rethrown
	 * unchanged.
	 */
	public RespuestaFirmaWS firmaServidor(String firmante, String filePath) throws Exception {
		RespuestaFirmaWS respuestaFirma = new RespuestaFirmaWS();
		String response = null;
		Document soap = null;
		String fileContentToBeSigned = null;
		fileContentToBeSigned = new String(
				UtilsFileSystem
						.readFileFromFileSystemBase64Encoded(filePath));
		String fileName = UtilsFileSystem.getNameFromFilePath(filePath);
		String fileType = UtilsFileSystem.getExtensionFromFilePath(filePath);

		String idAplicacion = UtilsWebService.getIdAplicacion();
		soap = UtilsWebService.prepareCustodyDocumentRequest(idAplicacion,
				fileName, fileType, fileContentToBeSigned);
		try {
			response = UtilsWebService
					.launchRequest("AlmacenarDocumento", soap);
			String idDocumento = UtilsWebService.getInfoFromDocumentNode(
					response, "idDocumento");
			// The idDocumento from the custody response links the two calls: the server signs the
			// stored document on behalf of the given signer.
			soap = UtilsWebService.prepareServerSignatureRequest(idAplicacion,
					idDocumento, firmante, "SHA1", signatureFormat);
			response = UtilsWebService.launchRequest("FirmaServidor", soap);
			// response now holds the FirmaServidor reply, so every field below comes from the
			// signing call and not from custody.
			respuestaFirma.setEstado(UtilsWebService.getInfoFromDocumentNode(
					response, "estado"));
			respuestaFirma
					.setDescripcion(UtilsWebService.getInfoFromDocumentNode(
							response, "descripcion"));
			respuestaFirma.setIdTransaccion(UtilsWebService
					.getInfoFromDocumentNode(response, "idTransaccion"));
			respuestaFirma.setFirmaElectronica(UtilsWebService
					.getInfoFromDocumentNode(response, "firmaElectronica"));
			respuestaFirma
					.setFormatoFirma(UtilsWebService.getInfoFromDocumentNode(
							response, "formatoFirma"));
			respuestaFirma
					.setCodigoError(UtilsWebService.getInfoFromDocumentNode(
							response, "codigoError"));
			respuestaFirma
					.setExcepcionAsociada(UtilsWebService
							.getInfoFromDocumentNode(response,
									"excepcionAsociada"));

			return respuestaFirma;
		} catch (Exception e) {
			logger.error(
					"Error al tratar con el Web Service de @Firma Nativo, firmarServidor",
					e);
			throw e;
		}
	}

	/**
	 * Performs the same custody step as the first half of firmaServidor but returns the stored
	 * document id without signing it; here the file read sits inside the try, so its failure is
	 * logged too.
	 */
	public RespuestaFirmaWS almacenarDocumentoCustodia(String filePath)
			throws Exception {

		String response = null;
		Document soap = null;
		RespuestaFirmaWS respuestaFirma = new RespuestaFirmaWS();

		try {
			String fileContentToBeSigned = new String(
					UtilsFileSystem
							.readFileFromFileSystemBase64Encoded(filePath));
			String fileName = UtilsFileSystem.getNameFromFilePath(filePath);
			String fileType = UtilsFileSystem.getExtensionFromFilePath(filePath);
			String idAplicacion = UtilsWebService.getIdAplicacion();
			soap = UtilsWebService.prepareCustodyDocumentRequest(idAplicacion,
					fileName, fileType, fileContentToBeSigned);
			// The state, description and document id are copied; no error code is read from this
			// reply.
			response = UtilsWebService
					.launchRequest("AlmacenarDocumento", soap);

			respuestaFirma.setEstado(UtilsWebService.getInfoFromDocumentNode(
					response, "estado"));
			respuestaFirma
					.setDescripcion(UtilsWebService.getInfoFromDocumentNode(
							response, "descripcion"));
			respuestaFirma.setIdDocumento(UtilsWebService
					.getInfoFromDocumentNode(response, "idDocumento"));
			return respuestaFirma;
		} catch (Exception e) {
			logger.error("Error al almacenar documento en custodia", e);
			throw e;
		}

	}

	/**
	 * The request carries only the application id, and one idTransaccion value is kept from the
	 * reply.
	 */
	public RespuestaFirmaWS obtenerTransaccion() throws Exception {
		String response = null;
		Document soap = null;

		String idAplicacion = UtilsWebService.getIdAplicacion();

		RespuestaFirmaWS respuestaFirma = new RespuestaFirmaWS();
		try {
			soap = UtilsWebService.prepareGetTransactionsRequest(idAplicacion);
			response = UtilsWebService.launchRequest("ObtenerTransacciones",
					soap);

			respuestaFirma.setEstado(UtilsWebService.getInfoFromDocumentNode(
					response, "estado"));
			respuestaFirma
					.setDescripcion(UtilsWebService.getInfoFromDocumentNode(
							response, "descripcion"));
			respuestaFirma.setIdTransaccion(UtilsWebService
					.getInfoFromDocumentNode(response, "idTransaccion"));
			return respuestaFirma;
		} catch (Exception e) {
			logger.error("Error al tratar con el Web Service de almacenar documento en custodia", e);
			throw e;
		}

	}

	/**
	 * Fetches the signature and its format for a transaction id of the kind returned by
	 * firmaFicheroUsarioEn2Fases or firmaServidor.
	 */
	public RespuestaFirmaWS obtenerFirmaTransaccion(String idTransaction)
			throws Exception {
		String response = null;
		Document soap = null;

		String idAplicacion = UtilsWebService.getIdAplicacion();

		RespuestaFirmaWS respuestaFirma = new RespuestaFirmaWS();
		try {
			soap = UtilsWebService.prepareGetESignatureRequest(idAplicacion,
					idTransaction);
			response = UtilsWebService.launchRequest(
					"ObtenerFirmaTransaccion", soap);

			respuestaFirma.setEstado(UtilsWebService.getInfoFromDocumentNode(
					response, "estado"));
			respuestaFirma
					.setDescripcion(UtilsWebService.getInfoFromDocumentNode(
							response, "descripcion"));
			respuestaFirma.setFirmaElectronica(UtilsWebService
					.getInfoFromDocumentNode(response, "firmaElectronica"));
			respuestaFirma
					.setFormatoFirma(UtilsWebService.getInfoFromDocumentNode(
							response, "formatoFirma"));
			// No error code or associated exception is read here, only state, description,
			// signature and format.
			return respuestaFirma;
		} catch (Exception e) {
			logger.error(
					"Error al tratar con el Web Service de @Firma Nativo obtenerFirmaTransacción",
					e);
			throw e;
		}
	}

	/**
	 * Obtiene en el mismo orden que se envían a firmar los ficheros firmados y
	 * almacenados en temporal para ser devueltos como respuesta
	 * 
	 * @param idTransaccionBloques
	 * @return
	 * @throws Exception
	 */
	public RespuestaFirmaWS bloqueFirma(String idTransaccionBloques) throws Exception {

		String response = null;
		Document soap = null;
		RespuestaFirmaWS respuestaFirma = new RespuestaFirmaWS();

		String idAplicacion = UtilsWebService.getIdAplicacion();

		try {
			// The request carries the block transaction id; the reply is read into the same fields
			// as in firmaServidor.
			soap = UtilsWebService.prepareGetSignaturesBlockRequest(
					idAplicacion, idTransaccionBloques);
			response = UtilsWebService
					.launchRequest("ObtenerBloqueFirmas", soap);

			respuestaFirma.setEstado(UtilsWebService.getInfoFromDocumentNode(
					response, "estado"));
			respuestaFirma
					.setDescripcion(UtilsWebService.getInfoFromDocumentNode(
							response, "descripcion"));
			respuestaFirma.setIdTransaccion(UtilsWebService
					.getInfoFromDocumentNode(response, "idTransaccion"));
			respuestaFirma.setFirmaElectronica(UtilsWebService
					.getInfoFromDocumentNode(response, "firmaElectronica"));
			respuestaFirma
					.setFormatoFirma(UtilsWebService.getInfoFromDocumentNode(
							response, "formatoFirma"));

			// Error code and associated exception are copied as text; a reply without them leaves
			// whatever the lookup helper returns for a missing node.
			respuestaFirma
					.setCodigoError(UtilsWebService.getInfoFromDocumentNode(
							response, "codigoError"));
			respuestaFirma
					.setExcepcionAsociada(UtilsWebService
							.getInfoFromDocumentNode(response,
									"excepcionAsociada"));
			return respuestaFirma;
		} catch (Exception e) {
			logger.error("Error al tratar con el Web Service de @Firma Nativo obtener bloqueFirma",
					e);
			// Like the other custody and signing calls, the exception is logged and rethrown
			// unchanged for the caller to handle.
			throw e;
		}
	}

}
