package es.pelvovio.cultura.ae.negocio.afirma;

import afirma.DTODocumentoFirmado;
import afirma.DTOIniciarMultifirma;
import afirma.FirmaEnBloqueException;
import afirma.FirmaException;
import afirma.Propiedades;
import afirma.TDOIDs;
import afirma.TDOIniciarFirma;
import afirma.ws.FirmaBloquesSoapBindingStub;
import afirma.ws.FirmaFicherosSoapBindingStub;

import com.gtel.PKCS7Reader;

import es.pelvovio.cultura.ae.configuration.Configuration;
import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

/**
 * Implementación del servicio AfirmaService encargado de realizar las
 * acciones relacionadas con las multifirmas
 *
 */
public class AfirmaService extends Service implements IAfirmaService{

	/** Log de la clase. */
	private static Logger logger = Logger.getLogger(AfirmaService.class);

	/**
	 * Inicia una firma en servidor para un determinado fichero con la aplicación JuntaFirma
	 * (o una multifirma si ya existe la transacción) y devuelve el identificador de transacción.
	 *
	 * @param fichero El fichero en bruto.
	 *
	 * @return El identificador de la transacción.
	 */
	public double firmaServidor(File fichero, double idTransaccion , String idAplicacion , String firmante, boolean paralelo){
		// -1 is the failure value that the helpers also return, so callers must test for it.
		double transaction = -1;
		// Here 0 or below starts a new signature. In iniciarFirmaUsuario only values below 0
		// register a new document, and 0 takes the multifirma path.
		if(idTransaccion <= 0){
			transaction = iniciarFirmaServidor(fichero, idAplicacion, firmante);
		}else{
			transaction = multifirmaServidor(idTransaccion,idAplicacion,firmante,paralelo);
		}

		return transaction;
	}

	public DTODocumentoFirmado getDocumentoFirmado(double idTransaccion) throws FirmaException{

		DTODocumentoFirmado doc = null;

		if(idTransaccion >0){
			try {

				FirmaFicherosSoapBindingStub f = new FirmaFicherosSoapBindingStub();
				doc = f.getDatosTransaccion(idTransaccion);

			} catch (AxisFault e) {
				doc=null;
				e.printStackTrace();
			} catch (RemoteException e) {
				doc=null;
			}

		} else {
			// A non-positive id is rejected before the server is contacted.
			throw new FirmaException();
		}

		return doc;
	}

	/**
	 * Inicia una firma en el servidor desde la aplicación JuntaFirma, firmando el fichero con el certificado
	 * y clave que se quedan almacenados en el servidor para cada usuario de la aplicación.
	 *
	 * @param fichero El fichero a firmar.
	 * @param idAplicacion El identificador de la aplicación del usuario que accede.
	 * @param firmante Identificador del firmante.
	 *
	 * @return El identificador de la transacción.
	 */
	private double iniciarFirmaServidor(File fichero,String idAplicacion,String firmante){

		double idTransaccion;
		try {

			FirmaFicherosSoapBindingStub f =  new FirmaFicherosSoapBindingStub();

			idTransaccion = f.generarFirmaServidor(idAplicacion,fichero.getName(), getDocumento(fichero), getTipoDocumento(fichero), firmante);

		} catch (AxisFault afe) {
			afe.printStackTrace();
			idTransaccion = -1;
		} catch (FileNotFoundException e) {
			logger.error(e);
			idTransaccion = -1;
		} catch (IOException e) {
			logger.error(e);
			idTransaccion = -1;
		}
		return idTransaccion;
	}

	private double multifirmaServidor(double idTransaccion,String idAplicacion,String firmante, boolean paralelo) {
		double transaction =-1;

		try {
			FirmaFicherosSoapBindingStub f =  new FirmaFicherosSoapBindingStub();
			// true adds a parallel co-signature, and false adds a counter-signature over the
			// existing ones.
			if(paralelo){
				transaction = f.coSignServidor(idTransaccion, idAplicacion, firmante);
			} else {
				transaction = f.counterSignServidor(idTransaccion, idAplicacion, firmante);
			}
		} catch (AxisFault afe) {
			afe.printStackTrace();
			transaction = -1;
		} catch (RemoteException e) {
			e.printStackTrace();
			transaction = -1;
		}

		return transaction;
	}

	/**
	 * Obtiene el contenido de un fichero en forma de array de bytes
	 * @param fichero
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private byte[] getDocumento(File fichero) throws FileNotFoundException,IOException{
		FileInputStream in = new FileInputStream(fichero);

		byte[] datosfichero = new byte[(int)in.getChannel().size()];

		in.read(datosfichero);
		in.close();
		return datosfichero;
	}

	/**
	 * Devuelve el tipo de documento sin punto.
	 *
	 * @param fichero El fichero cuya extensión se analiza.
	 *
	 * @return El tipo de documento del fichero.
	 */
	private String getTipoDocumento(File fichero) {
		// "informe.pdf" gives "pdf" and "a.tar.gz" gives "gz". A name with no dot gives "", and
		// ".bashrc" gives "bashrc".
		String[] ficheroSplit = fichero.getName().split("\\.");
		String extension = new String();
		if(ficheroSplit.length>1){
			extension = ficheroSplit[ficheroSplit.length-1];
		}
		return extension;
	}

	/**
	 * Inicia una firma pasando el fichero al servidor, y firmandose después en el ordenador del usuario
	 *
	 *
	 * @param idAplicacion identificador de la aplicación
	 * @param idUsuario identificador del usuario
	 * @param fichero fichero en bruto
	 * @return
	 */
	public DTOIniciarMultifirma iniciarFirmaUsuario(String idAplicacion,String idUsuario,double idTransaccion,File fichero, boolean paralelo){

		DTOIniciarMultifirma d = null;
		try {
			 // Any failure, including reading the file, is logged and returns null.
			 d =iniciarFirmaUsuario(idAplicacion, idUsuario, idTransaccion, fichero.getName(), getTipoDocumento(fichero),getDocumento(fichero),paralelo);
		} catch (Exception e) {
			logger.error(e);
		}

		return d;

	}

	/**
	 * Inicia una firma pasando el fichero al servidor, y firmandose después en el ordenador del usuario
	 *
	 * @param idAplicacion identificador de la aplicación
	 * @param idUsuario identificador del usuario
	 * @param nombreFichero
	 * @param tipoDocumento
	 * @param contenido
	 * @return
	 */
	public DTOIniciarMultifirma iniciarFirmaUsuario(String idAplicacion,String idUsuario, double idTransaccion, String nombreFichero, String tipoDocumento, byte[] contenido, boolean paralelo){
		DTOIniciarMultifirma d = null;

		try{
			// sin transacción previa se registra un documento nuevo
			if (idTransaccion<0){

				// se registra el documento en el servidor de firma
				FirmaFicherosSoapBindingStub f =  new FirmaFicherosSoapBindingStub();

				double idTrans = f.registrarDocumento(nombreFichero,contenido,idAplicacion,tipoDocumento);
				String datosAFirmar = f.generarDatosAFirmar(idTrans);
				// se crea el DTOIniciarMultifirma con los datos a firmar
				d = new DTOIniciarMultifirma(datosAFirmar,idTrans);
			}else{
				// multifirma sobre la transacción existente

				d=  iniciarMultifirma(idTransaccion,idUsuario,paralelo);
			}
		}catch (Exception e) {
			logger.error(e);
		}

		return d;
	}

	/**
 	* Finaliza una firma a partir del valor de las firmas generadas en el navegador
 	*
 	* @param idTransaccion identificador de la firma
 	* @param idUsuario identificador del usuario
 	* @param firma cadena con los datos firmados.
	 * @throws FirmaException
 	*
 	*/
	public void finalizarFirmaUsuario(double idTransaccion, String idUsuario, String firma) throws FirmaException{
		if (idTransaccion>0){
			try {
				FirmaFicherosSoapBindingStub f =  new FirmaFicherosSoapBindingStub();
				f.generarFirma(idTransaccion, firma,idUsuario);
			} catch (FirmaException fe) {
				throw fe;
			} catch (Exception e) {
				logger.error(e);
				throw new FirmaException();
			}
		} else {
			logger.error("idTransaci\ufffdn erroneo");
			throw new FirmaException();
		}
	}

	/**
 	* Devuelve los datos de la multifirma que se deben firmar en el navegador.
 	*
 	* @param idTransaccion identificador de la transacción
 	* @param idUsuario identificador del usuario
	 * @param  paralelo, tipo de firma
 	*/
	private DTOIniciarMultifirma iniciarMultifirma(double idTransaccion,String idUsuario, boolean paralelo){
		DTOIniciarMultifirma d =null;
		try{
			FirmaFicherosSoapBindingStub f =  new FirmaFicherosSoapBindingStub();
			if(paralelo){
				d = f.iniciarCoSignUsuario(idTransaccion,idUsuario);
			} else {
				d = f.iniciarCounterSignUsuario(idTransaccion,idUsuario);
			}
		} catch (Exception e) {
			logger.error(e);
		}

		return d;
	}

	/**
	 * Genera el valor de un conjunto de firmas que se enviarán al navegador para que las firme
	 *
	 * @param documentos ficheros a firmar
	 * @param idAplicacion identificador de la aplicación que solicita la firma
	 * @param idUsuario usuario que solicita la firma
	 *
	 * @return datos a enviar ( nombre documento, hash, identificador documento )
	 */
	public TDOIniciarFirma iniciarFirmaEnBloque(List<File> documentos,String idAplicacion, String idUsuario){
		TDOIniciarFirma t= new TDOIniciarFirma();
		Iterator<File> it = documentos.iterator();
		try {
			FirmaBloquesSoapBindingStub f =  new FirmaBloquesSoapBindingStub();
			TDOIDs tdo = new TDOIDs();
			// Every file is registered separately before the block starts. If one fails, the whole
			// call returns null, and documents already registered are not undone here.
			while(it.hasNext()) {
				File file = it.next();
				double id = f.registrarDocumento(file.getName(), getDocumento(file), idAplicacion, getTipoDocumento(file));
				tdo.addIdSimple(id);
			}
			t= f.iniciarFirma(idAplicacion,idUsuario,tdo);
		} catch (Exception e) {
			logger.error(e);
			t =null;
		}
		return t;
	}

	/**
	 * Genera un fichero con las firmas añadidas y lo almacena en JuntaFirma
	 *
	 * @param idTransaccion identificador de la transacción determinada previamente por JuntaFirma
	 * @param datosFirmados firma generada en el cliente.
	 * @param nifanagrama con el que ha sido firmado
	 *
	 */
	public void finalizarFirmaEnBloque(double idTransaccion, String datosFirmados,String nifanagrama) throws FirmaEnBloqueException {
		try {
			FirmaBloquesSoapBindingStub f =  new FirmaBloquesSoapBindingStub();
			String anagrama = null;
			 try {
				// A UTF-8 round trip returns the same text. Every Java platform supports UTF-8, so
				// the catch below is not reached.
				anagrama = new String(nifanagrama.getBytes("UTF-8"),"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			System.out.println("Converted:" + nifanagrama + " to:" + anagrama);

			f.finalizarFirma(idTransaccion,anagrama,datosFirmados);
		} catch (Exception e) {
			logger.error(e);
			throw new FirmaEnBloqueException();
		}

	}

	/**
	 * Genera el PieFirmaDTO que se mostrará en cada una de las firmas
	 *
	 * @param dto contiene la información necesaria para rellenar el PieFirmaDTO
	 */
	public PieFirmaDTO getPieDeFirma(DTODocumentoFirmado dto) {
		PieFirmaDTO informe=null;

		Propiedades conf = Propiedades.getInstance();
		List firmantesnew =null;
		try {
			PKCS7Reader reader=new PKCS7Reader(dto.getFirma());
			firmantesnew = reader.getCertificates();

			// getTime gives milliseconds since the epoch. A sid of 1234 becomes the text "1234.0".
			// Any failure, including a malformed PKCS7, returns null.
			informe = new PieFirmaDTO(firmantesnew,dto.getDate().getTime(),conf.getPropiedad("servidor"),conf.getPropiedad("servidorverificacion"),
					Double.toString(dto.getSid().doubleValue()));

		} catch (Exception e) {
			logger.error(e);
		}

		return informe;
	}

	/**
 	* Devuelve el número de firmantes que tiene asociado el id dado
 	*
 	* @param idTransaccion.
 	* @return número de firmantes que tiene asociado.
 	*/
	public int getNumeroFirmantes(double idTransaccion) {

			int numFirmantes=0;
			try {
				FirmaFicherosSoapBindingStub f =  new FirmaFicherosSoapBindingStub();

				Vector firmantes= f.getFirmantesTransaccion(idTransaccion);
				// On failure 0 is returned, the same value as a transaction without signers.
				numFirmantes=firmantes.size();
			} catch (Exception e) {
				logger.error(e);
			}
			return numFirmantes;
	}


	/**
 	* Desencripta los datos que vienen encriptados en 3DES y codificados en base 64
 	*
 	*@param datos, datos a desencriptar
 	* @return Datos desencriptados
 	*/
	public String descencriptarDatosLogin(String datos) throws Exception{
		String clave3DES= Configuration.getInstance().getProperty("afirma.clave3DES");
		return descencriptarDatosLogin(datos,clave3DES);
	}

	/**
 	*
 	* Desencripta los datos con la clave 3DES indicada (bytes en hexadecimal separados por comas)
 	*
 	*/
	public String descencriptarDatosLogin(String datos,String clave3DES) throws Exception{
		 String datosDesencriptados = "";
		try{
			// For null or empty input the key is never read, and the method returns "" after
			// logging.
			if(datos != null && !datos.equals("")){
				StringTokenizer st = new StringTokenizer(clave3DES, ",");
				// The key has one byte per comma-separated token. DESedeKeySpec needs at least 24
				// bytes and uses only the first 24, so fewer tokens end in InvalidKeyException.
				byte[]TRIPLEDESKEY = new byte[st.countTokens()];
				int i=0;
				while (st.hasMoreTokens()) {
					String ss = st.nextToken();
					// Each token contributes only its characters at positions 2 and 3, read as
					// hex. A token such as "0x1F" gives 31, and "0xA0" gives byte -96 through
					// byteValue. A token shorter than four characters throws
					// StringIndexOutOfBoundsException, which the final catch logs and rethrows.
					Integer valorEntero= new Integer(Integer.parseInt(ss.substring(2,4),16));
					TRIPLEDESKEY[i]= valorEntero.byteValue();
					i++;
				}
			    DESedeKeySpec deskeySpec = new DESedeKeySpec(TRIPLEDESKEY);
		        SecretKeyFactory kf = SecretKeyFactory.getInstance("DESede");
		        SecretKey claveSecreta = kf.generateSecret(deskeySpec);
			    // "DESede" with no mode or padding takes the provider's default transformation, so
			    // the data must have been encrypted with that same default.
			    Cipher cd = Cipher.getInstance("DESede");
			    cd.init(Cipher.DECRYPT_MODE, claveSecreta);
			    // The MIME decoder skips line breaks and characters outside the base64 alphabet,
			    // so wrapped base64 input still decodes.
			    byte[] cifrado = java.util.Base64.getMimeDecoder().decode(datos);
			    byte[] dLimpios = cd.doFinal(cifrado);
				// The plaintext bytes are turned into text with the platform default charset.
				datosDesencriptados = new String(dLimpios);
			}else{
				logger.error("Los datos viene vac\ufffdos");
			}
		}catch(InvalidKeyException e){
			logger.error("La calve 3DEs es incorrecta", e);
			throw e;
		}catch(NoSuchAlgorithmException e){
			logger.error("El tipo de algoritmo elegifo no est\ufffd implementado", e);
			throw e;
		}catch (InvalidKeySpecException e) {
			logger.error("La calve 3DEs es incorrecta", e);
			throw e;
		}catch(NoSuchPaddingException e){
			logger.error("La clave 3DES con la que ha sido encriptado no coincide con la utilizada para desenciptar", e);
			throw e;
		}catch (Exception e) {
			logger.error("Ha ocurrido un error inesperado al desencriptar los datos ", e);
			throw e;
		}
		return datosDesencriptados;

	}


	/**
	 *  metodo que obtiene los datos del certificado
	 *
	 * @param datos, cadena con el código de error y los campos del certificado separados por ';'
 	 * @return Datos del certificado
 	 */

	public DatosCertificadoDTO obteberDatosCertificado(String datos){
		int TIPO_AFIRMA_PF_FNMT= 0;
		int TIPO_AFIRMA_PF_ANCERT_PERSONAL = 21;
		int TIPO_AFIRMA_PF_ANCERT_EMPLEADOS = 24;
		int TIPO_AFIRMA_PF_ANCERT_FEREN = 31;
		int TIPO_AFIRMA_PF_ANCERT_REPRESENTACION_PERSONAL = 25;
		int TIPO_AFIRMA_PF_ACA_COLEGIADO = 50;
		int TIPO_AFIRMA_PF_ADMINISTRATIVO = 51;
		int TIPO_AFIRMA_PF_FP_COLEGIADO = 60;
		int TIPO_AFIRMA_PF_FP_PERSONA_VINCULADA = 61;
		int TIPO_AFIRMA_PF_CATCERT = 70;
		int TIPO_AFIRMA_PF_DNIE= 100;
		boolean personaJuridica = false;
		int error =0;
		Integer[] tiposAfirmaPersonal ={TIPO_AFIRMA_PF_FNMT,TIPO_AFIRMA_PF_ANCERT_EMPLEADOS,TIPO_AFIRMA_PF_ANCERT_FEREN,
				TIPO_AFIRMA_PF_ANCERT_PERSONAL, TIPO_AFIRMA_PF_ANCERT_REPRESENTACION_PERSONAL,TIPO_AFIRMA_PF_ACA_COLEGIADO,
				TIPO_AFIRMA_PF_ADMINISTRATIVO,TIPO_AFIRMA_PF_FP_COLEGIADO,TIPO_AFIRMA_PF_FP_PERSONA_VINCULADA,
				TIPO_AFIRMA_PF_CATCERT,TIPO_AFIRMA_PF_DNIE};

		HashMap certificado = new HashMap();
		DatosCertificadoDTO datosCer= new DatosCertificadoDTO();
		StringTokenizer data = new StringTokenizer(datos,";");
		// The first token is the error code. Empty input throws NoSuchElementException, and
		// non-numeric input throws NumberFormatException. When the code is not 0, only the error
		// is set on the result.
		error = Integer.parseInt(data.nextToken());
		datosCer.setError(error);
		if(error==0){
			while (data.hasMoreTokens()) {
				// Only the text between the first and second ':' becomes the value, so "EMAIL:a:b"
				// stores "a". A field with no ':' is stored with a null value.
				String token[] = data.nextToken().split(":");
				String campo = token[0];
				String valor = null;
				if(token.length>1)
					valor=token[1];
				// el último token es el identificador de sesión
				if(data.hasMoreTokens()){
					certificado.put(campo,valor);
				}else{
					datosCer.setSession(campo);
				}
			}

			if(certificado.get("TIPOAFIRMA")!=null){
				// A non-numeric TIPOAFIRMA throws NumberFormatException out of this method.
				// Without TIPOAFIRMA, personaJuridica stays false, and only types outside the
				// personal list set it to true.
				personaJuridica = !Arrays.asList(tiposAfirmaPersonal).contains(new Integer((String)certificado.get("TIPOAFIRMA")));
			}

			datosCer.setAnagrama((String)certificado.get("ANAGRAMA"));
			datosCer.setNombre((String)certificado.get("NOMBRE"));
			datosCer.setApellido1((String)certificado.get("APELLIDO1"));
			datosCer.setApellido2((String)certificado.get("APELLIDO2"));
			datosCer.setEmail((String)certificado.get("EMAIL"));

			datosCer.setNif((String)certificado.get("NIF"));
			if(personaJuridica){
				datosCer.setCifEntidad((String)certificado.get("CIFENTIDAD"));
				datosCer.setNombreEntidad((String)certificado.get("NOMBREENTIDAD"));
			}
		}
		return datosCer;

	}

}
