/*
 * Sustituto de la clave de la biblioteca Trewa: un numero, vacio cuando no se da (o se da "").
 */
package trewa.bd.tpo;

import java.math.BigDecimal;

public class TpoPK {

	private BigDecimal pkVal;

	public TpoPK() {
	}

	public TpoPK(String valor) {
		if (valor != null && valor.length() > 0)
			pkVal = new BigDecimal(valor);
	}

	public TpoPK(BigDecimal valor) {
		pkVal = valor;
	}

	public TpoPK(int valor) {
		pkVal = new BigDecimal(valor);
	}

	public BigDecimal getPkVal() {
		return pkVal;
	}

	public void setPkVal(BigDecimal valor) {
		pkVal = valor;
	}

	public String toString() {
		return pkVal == null ? "" : pkVal.toPlainString();
	}

	public boolean equals(Object o) {
		if (!(o instanceof TpoPK))
			return false;
		BigDecimal otro = ((TpoPK) o).pkVal;
		return pkVal == null ? otro == null : otro != null && pkVal.compareTo(otro) == 0;
	}

	public int hashCode() {
		return pkVal == null ? 0 : pkVal.stripTrailingZeros().hashCode();
	}
}
