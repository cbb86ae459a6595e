/*
 * Empty subclass of Service; all its behaviour is inherited from Service.
 */
package es.pelvovio.cultura.ae.negocio.eco;

import es.pelvovio.cultura.ae.negocio.Service;

public class EcoService extends Service {
}
