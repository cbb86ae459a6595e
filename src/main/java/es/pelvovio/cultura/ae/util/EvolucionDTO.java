package es.pelvovio.cultura.ae.util;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Evolucion de expediente
 */
public class EvolucionDTO {

    /** fase */
    private String fase;

    /** metafase */
    private String metafase;

    /** usuario que tramita fase */
    private String usuarioTramita;

    /** fecha inicio */
    private Date fechaInicio;

    /** fecha fin */
    private Date fechaFin;

    /** id */
    private BigDecimal idFase;

    /**
     * @return the fase
     */
    public String getFase() {
        return fase;
    }

    /**
     * @param fase
     *            the fase to set
     */
    public void setFase(String fase) {
        this.fase = fase;
    }

    /**
     * @return the fechaFin
     */
    public Date getFechaFin() {
        return fechaFin;
    }

    /**
     * @param fechaFin
     *            the fechaFin to set
     */
    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    /**
     * @return the fechaFin
     */
    public String getFechaFinFormat() {
        // A null end date gives an empty string, so a view can show a phase that is still open.
        if (fechaFin != null)
            return DateUtil.dateToString(fechaFin);
        else
            return "";
    }

    /**
     * @return the fechaInicio
     */
    public Date getFechaInicio() {
        return fechaInicio;
    }

    /**
     * @return the fechaInicio
     */
    public String getFechaInicioFormat() {
        // Same handling as getFechaFinFormat: a null start date gives "".
        if (fechaInicio != null)
            return DateUtil.dateToString(fechaInicio);
        else
            return "";
    }

    /**
     * @param fechaInicio
     *            the fechaInicio to set
     */
    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    /**
     * @return the metafase
     */
    public String getMetafase() {
        return metafase;
    }

    /**
     * @param metafase
     *            the metafase to set
     */
    public void setMetafase(String metafase) {
        this.metafase = metafase;
    }

    /**
     * @return the usuarioTramita
     */
    public String getUsuarioTramita() {
        return usuarioTramita;
    }

    /**
     * @param usuarioTramita
     *            the usuarioTramita to set
     */
    public void setUsuarioTramita(String usuarioTramita) {
        this.usuarioTramita = usuarioTramita;
    }

    /**
     * @return the idFase
     */
    public BigDecimal getIdFase() {
        return idFase;
    }

    /**
     * @param idFase
     *            the idFase to set
     */
    public void setIdFase(BigDecimal idFase) {
        this.idFase = idFase;
    }

}
