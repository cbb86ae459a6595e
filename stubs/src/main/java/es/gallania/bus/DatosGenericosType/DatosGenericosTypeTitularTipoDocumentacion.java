/* Sustituto de la biblioteca cliente del bus de interoperabilidad: enumeracion de Axis. */
package es.gallania.bus.DatosGenericosType;

import java.util.HashMap;

/**
 * Unlike the class Axis generates, which is Serializable and also has fromValue, readResolve,
 * equals, hashCode and string constants such as _DNI, this stub has only fromString, getValue and
 * toString.
 */
public class DatosGenericosTypeTitularTipoDocumentacion {
	private String _value_;
	private static HashMap _table_ = new HashMap();

	protected DatosGenericosTypeTitularTipoDocumentacion(String value) {
		_value_ = value;
		_table_.put(_value_, this);
	}

	public static final DatosGenericosTypeTitularTipoDocumentacion DNI = new DatosGenericosTypeTitularTipoDocumentacion("DNI");
	public static final DatosGenericosTypeTitularTipoDocumentacion CIF = new DatosGenericosTypeTitularTipoDocumentacion("CIF");
	public static final DatosGenericosTypeTitularTipoDocumentacion NIE = new DatosGenericosTypeTitularTipoDocumentacion("NIE");
	public static final DatosGenericosTypeTitularTipoDocumentacion NIF = new DatosGenericosTypeTitularTipoDocumentacion("NIF");
	public static final DatosGenericosTypeTitularTipoDocumentacion Pasaporte = new DatosGenericosTypeTitularTipoDocumentacion("Pasaporte");
	public static final DatosGenericosTypeTitularTipoDocumentacion PermisoResidencia = new DatosGenericosTypeTitularTipoDocumentacion("PermisoResidencia");

	public String getValue() { return _value_; }
	public static DatosGenericosTypeTitularTipoDocumentacion fromString(String value) throws IllegalArgumentException {
		DatosGenericosTypeTitularTipoDocumentacion enumeration = (DatosGenericosTypeTitularTipoDocumentacion) _table_.get(value);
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
