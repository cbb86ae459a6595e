/*
 * Models one XML enumeration as a fixed set of shared instances, one per allowed string, so code
 * can compare them with == instead of string checks. Each constructor call registers its instance
 * in a static map. fromValue and fromString look strings up in that map, and readResolve reuses
 * the same lookup after Java deserialization. The Axis serializer hooks and the type descriptor
 * bind the class to its XML type.
 */
package es.gallania.bus.DatosEspecificosTGSSType;

import java.io.ObjectStreamException;
import java.util.HashMap;

public class DatosEspecificosTGSSTypeCCCPrincipal implements java.io.Serializable {
    private String _value_;
    /**
     * This map must be declared above the instance constants because static fields initialize in
     * text order; placed later, it would still be null at the first put and class loading would
     * fail.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected DatosEspecificosTGSSTypeCCCPrincipal(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _Si = "Si";
    public static final String _No = "No";
    /**
     * Matching is case-sensitive, so "Si" and "SI" are separate instances, and fromValue("si")
     * finds neither and throws.
     */
    public static final String _SI = "SI";
    public static final String _NO = "NO";
    public static final DatosEspecificosTGSSTypeCCCPrincipal Si = new DatosEspecificosTGSSTypeCCCPrincipal(_Si);
    public static final DatosEspecificosTGSSTypeCCCPrincipal No = new DatosEspecificosTGSSTypeCCCPrincipal(_No);
    public static final DatosEspecificosTGSSTypeCCCPrincipal SI = new DatosEspecificosTGSSTypeCCCPrincipal(_SI);
    public static final DatosEspecificosTGSSTypeCCCPrincipal NO = new DatosEspecificosTGSSTypeCCCPrincipal(_NO);
    public String getValue() { return _value_;}
    public static DatosEspecificosTGSSTypeCCCPrincipal fromValue(String value)
          throws IllegalArgumentException {
        DatosEspecificosTGSSTypeCCCPrincipal enumeration = (DatosEspecificosTGSSTypeCCCPrincipal)
            _table_.get(value);
        // A null or unknown string gets null back from the map and ends here, so callers never
        // receive a null result.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static DatosEspecificosTGSSTypeCCCPrincipal fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps the freshly deserialized copy for the registered instance with the same value, so
     * identity-based equals still holds.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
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
        new org.apache.axis.description.TypeDesc(DatosEspecificosTGSSTypeCCCPrincipal.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://gallania.es/bus/DatosEspecificosTGSSType", ">>datosEspecificosTGSSType>CCC>Principal"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
