package es.pelvovio.cultura.ae.util;

/**
 * Elemento de una lista desplegable: codigo y descripcion
 */
public class ComboDTO {

    /** codigo */
    private String codigo;

    /** descripcion */
    private String descripcion;

    /**
     * There are no setters, so code and description are fixed at construction. Null is stored as
     * given.
     */
    public ComboDTO(String codigo, String descripcion) {
        this.codigo = codigo;
        this.descripcion = descripcion;
    }

    /**
     * @return the codigo
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * @return the descripcion
     */
    public String getDescripcion() {
        return descripcion;
    }
}
