/*
 * Sustituto del bean RespuestaDTO de la biblioteca cliente de ECO: lleva el identificador de la
 * solicitud de alta a la que responde, que se devuelve a estadoAltaComunicacion.
 */
package eco.service.dto;

public class RespuestaDTO {

	private String identificador;

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}
}
