package es.pelvovio.cultura.ae.negocio.sirhus;

/**
 * Operaciones relativas a SIRHUS.
 */
public interface ISirhusService {


	/**
	 * Obtener los datos de un funcionario a partir de su DNI.
	 * 
	 * @return DatosFuncionario Informacion del funcionario.
	 * @see DatosFuncionario
	 */
	public DatosFuncionario getDatosFuncionarioSirhus (String dni);

}
