/*
 * Sustituto del bean ArAvisoWS de la biblioteca cliente de Avis@dor: los datos de un aviso (los que
 * nombran los parametros de avisoNuevo) y su estado.
 */
package renralio.ws;

import java.math.BigDecimal;

public class ArAvisoWS {

	private String c_hash;
	private String t_aviso;
	private BigDecimal n_periodicidad;
	private String c_tipo;
	private BigDecimal n_prioridad;
	private String d_asunto;
	private BigDecimal n_avisosmaximos;
	private String c_estado;

	public String getC_hash() { return c_hash; }
	public void setC_hash(String c_hash) { this.c_hash = c_hash; }
	public String getT_aviso() { return t_aviso; }
	public void setT_aviso(String t_aviso) { this.t_aviso = t_aviso; }
	public BigDecimal getN_periodicidad() { return n_periodicidad; }
	public void setN_periodicidad(BigDecimal n_periodicidad) { this.n_periodicidad = n_periodicidad; }
	public String getC_tipo() { return c_tipo; }
	public void setC_tipo(String c_tipo) { this.c_tipo = c_tipo; }
	public BigDecimal getN_prioridad() { return n_prioridad; }
	public void setN_prioridad(BigDecimal n_prioridad) { this.n_prioridad = n_prioridad; }
	public String getD_asunto() { return d_asunto; }
	public void setD_asunto(String d_asunto) { this.d_asunto = d_asunto; }
	public BigDecimal getN_avisosmaximos() { return n_avisosmaximos; }
	public void setN_avisosmaximos(BigDecimal n_avisosmaximos) { this.n_avisosmaximos = n_avisosmaximos; }
	public String getC_estado() { return c_estado; }
	public void setC_estado(String c_estado) { this.c_estado = c_estado; }
}
