/*
 * Sustituto del bean ArGrupoDestinatarioWS de la biblioteca cliente de Avis@dor: solo aparece como tipo en ArServicioWS.
 */
package renralio.ws;

public class ArGrupoDestinatarioWS {
}
