/*
 * Restricts an identifier-type field to four fixed strings, each backed by one shared instance
 * created while the class initializes. The protected constructor stores every instance in a static
 * map keyed by its string. Lookups, equality and Java deserialization all go through that map, so
 * each string maps to exactly one object. Static Axis hooks and a type descriptor let SOAP
 * bindings convert between the XML text and these objects.
 */
package es.gallania.bus.DatosEspecificosTGSSType;

import java.io.ObjectStreamException;
import java.util.HashMap;

public class DatosEspecificosTGSSTypeDocumento_IdTipo implements java.io.Serializable {
    private String _value_;
    /**
     * The constructor is the only writer of this map. A second instance with an existing value,
     * possible through a subclass because the constructor is protected, would overwrite the
     * earlier entry.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected DatosEspecificosTGSSTypeDocumento_IdTipo(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _DNI = "DNI";
    public static final String _Pasaporte = "Pasaporte";
    public static final String _NIE = "NIE";
    public static final String _CIF = "CIF";
    public static final DatosEspecificosTGSSTypeDocumento_IdTipo DNI = new DatosEspecificosTGSSTypeDocumento_IdTipo(_DNI);
    public static final DatosEspecificosTGSSTypeDocumento_IdTipo Pasaporte = new DatosEspecificosTGSSTypeDocumento_IdTipo(_Pasaporte);
    public static final DatosEspecificosTGSSTypeDocumento_IdTipo NIE = new DatosEspecificosTGSSTypeDocumento_IdTipo(_NIE);
    public static final DatosEspecificosTGSSTypeDocumento_IdTipo CIF = new DatosEspecificosTGSSTypeDocumento_IdTipo(_CIF);
    public String getValue() { return _value_;}
    public static DatosEspecificosTGSSTypeDocumento_IdTipo fromValue(String value)
          throws IllegalArgumentException {
        DatosEspecificosTGSSTypeDocumento_IdTipo enumeration = (DatosEspecificosTGSSTypeDocumento_IdTipo)
            _table_.get(value);
        // fromValue("DNI") returns DNI, while fromValue("dni") or fromValue(null) reaches this
        // line and throws IllegalArgumentException with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static DatosEspecificosTGSSTypeDocumento_IdTipo fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because fromValue and readResolve only hand out registered instances.
     * hashCode uses the value string, which agrees with this as long as each value has one
     * instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Ignores mechType and returns a new Axis enum deserializer for whatever Java and XML types
     * the caller passes in.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DatosEspecificosTGSSTypeDocumento_IdTipo.class);

    static {
        // The namespace and local part must match the XML type used in the messages, or the Axis
        // type mapping will not find this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://gallania.es/bus/DatosEspecificosTGSSType", ">>datosEspecificosTGSSType>Documento_Id>Tipo"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
