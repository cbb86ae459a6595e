package es.pelvovio.cultura.ae.negocio.scsp;

/**
 * Interfaz para los métodos de acceso al bus de interoperabilidad para la consulta de datos de identidad y de residencia
 */
public interface ISCSPServices {


	/**
	 * Configuration keys for the identity query; the values are looked up under these names, so
	 * renaming one breaks its lookup.
	 */
	public final static String KEY_URL_CDI = "bus.cdi.url";

	public final static String KEY_USUARIO_CDI = "bus.cdi.usuario";

	public final static String KEY_PASSWORD_CDI = "bus.cdi.password";

	public final static String KEY_ENTIDAD_CDI = "bus.cdi.entidadSolicitante";
	
	/**
	 * Property (propiedad) que contiene la URL del bus de interoperabilidad para la consulta de residencia. 
	 */
	public final static String KEY_URL_VRD = "bus.vdr.url";
	/**
	 * Property (propiedad) que contiene el usuario del bus de interoperabilidad para la consulta de residencia. 
	 */
	public final static String KEY_USUARIO_VRD = "bus.vdr.usuario";
	/**
	 * Property (propiedad) que contiene la contraseña del bus de interoperabilidad para la consulta de residencia. 
	 */
	public final static String KEY_PASSWORD_VRD = "bus.vdr.password";
	/**
	 * Property (propiedad) que contiene CodEntidadSolicitante para la consulta de residencia. 
	 */
	public final static String KEY_ENTIDAD_VRD = "bus.vdr.entidadSolicitante";
	
	/**
	 * Método para utilizar el servicio del bus de interoperabilidad para la consulta de datos de identidad
	 * @param tipoDocumento	Tipo de Documento (DNI/NIE/NIF)
	 * @param numeroDocumento Número de documento
	 * @param nombre
	 * @param apellido1
	 * @param apellido2
	 * @param finalidad
	 * @param porLey
	 * @return Devuelve un objeto de tipo {@link DatosIdentificacion}
	 * @throws Exception
	 */
	public DatosIdentificacion getDatosIdentidad(String tipoDocumento, String numeroDocumento, String nombre, String apellido1, String apellido2, String finalidad, boolean porLey) throws Exception;

	/**
	 * Método para utilizar el servicio del bus de interoperabilidad para la consulta de datos de residencia
	 * @param tipoDocumento	Tipo de Documento (DNI/NIE/NIF)
	 * @param num_Documento Número de documento
	 * @param nombre
	 * @param apellido1
	 * @param apellido2
	 * @param finalidad
	 * @param porLey
	 * @return Devuelve un objeto de tipo {@link DatosResidencia}
	 * @throws Exception
	 */
	public DatosResidencia getDatosResidencia(String tipoDocumento, String num_Documento, String nombre,
			String apellido1, String apellido2, String finalidad, boolean porLey) throws Exception;	
}
