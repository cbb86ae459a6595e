package es.pelvovio.cultura.ae.negocio.afirma;

import es.pelvovio.cultura.ae.util.AutFachadaTicketDTO;
import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;

/**
 * Define los métodos de servicio que se ofrecen en el módulo de autenticación
 * por fachada ticket.
 */
public interface IAutFachadaTicketService
{
    /**
     * Genera un ticket para la sesión web especificada.
     * @param idSesionWeb
     * 	   Identificador de sesión web.
     * @return
     *     Objeto que encapsula los datos correspondientes al ticket generado.
     */
    public AutFachadaTicketDTO generarTicket(String idSesionWeb);

    /**
     * Obtener información del últmo acceso del usuario.
     * @param ticketId
     *     Identificador del ticket obtenido.
     * @param idAplicación
     *     Identificador de la aplicación.
     * @param idSesionWeb
     *     Identificador de la sesión web.
     * @return
     *     Objeto con información referente al acceso del usuario.
     */
    public AutFachadaTicketDTO obtenerInfoValTicket(String ticketId, String idAplicación, 
        String idSesionWeb);

    /**
     * Construye la URL hacia la fachada a la que se redigirá el usuario 
     * para ser autenticado.
     * @param ticketId
     *     Identificador del ticket obtenido.
     * @param idSesion
     *     Identificador de sesión.
     * @return
     *     URL de conexxión a la fachada.
     * @throws Exception
     *     Cuando no se puede realizar la redirección.
     */
    public String crearUrlFachada(String ticketId, String idSesion)
        throws Exception;

    /**
     * Obtiene los datos del certificado usado para la autenticación
     * del usuario.
     * @param infoVal
     *     Cadena de caracteres con la información de validación del usuario. 
     * @return
     *     Datos del certificado.
     */
    public DatosCertificadoDTO obtenerDatosCertificado(String infoVal);

}
