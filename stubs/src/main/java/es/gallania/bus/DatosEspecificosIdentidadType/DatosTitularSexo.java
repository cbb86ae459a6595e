/* Sustituto de la biblioteca cliente del bus de interoperabilidad: enumeracion de Axis. */
package es.gallania.bus.DatosEspecificosIdentidadType;

import java.util.HashMap;

public class DatosTitularSexo {
	private String _value_;
	private static HashMap _table_ = new HashMap();

	protected DatosTitularSexo(String value) {
		_value_ = value;
		_table_.put(_value_, this);
	}

	public static final DatosTitularSexo F = new DatosTitularSexo("F");
	public static final DatosTitularSexo M = new DatosTitularSexo("M");

	public String getValue() { return _value_; }
	public static DatosTitularSexo fromString(String value) throws IllegalArgumentException {
		DatosTitularSexo enumeration = (DatosTitularSexo) _table_.get(value);
		if (enumeration == null) throw new IllegalArgumentException(value);
		return enumeration;
	}
	public String toString() { return _value_; }
	public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumSerializer(_javaType, _xmlType);
	}
	public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumDeserializer(_javaType, _xmlType);
	}
}
