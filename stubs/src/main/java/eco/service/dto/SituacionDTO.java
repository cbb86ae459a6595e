/*
 * Sustituto del bean SituacionDTO de la biblioteca cliente de ECO: el proyecto no lee ni pone ninguno de sus
 * campos, asi que viaja vacio.
 */
package eco.service.dto;

public class SituacionDTO {
}
