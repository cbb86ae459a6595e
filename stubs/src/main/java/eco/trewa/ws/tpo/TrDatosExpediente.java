/*
 * Sustituto del bean TrDatosExpediente de la biblioteca cliente de ECO: el proyecto no lee ni pone ninguno de sus
 * campos, asi que viaja vacio.
 */
package eco.trewa.ws.tpo;

public class TrDatosExpediente {
}
