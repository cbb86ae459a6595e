/*
 * Holds the closed list of allowed four-digit codes for one field of an XML message as 67 shared
 * instances, one per code string. The constructor records every instance in a static map while the
 * class initializes. fromValue and fromString turn an incoming string into its instance or reject
 * it, and readResolve keeps Java deserialization on those same instances. The Axis serializer and
 * deserializer factories, together with the static type descriptor, tie the class to its XML type
 * so SOAP bindings can convert between the string and the object.
 */
package es.gallania.bus.DatosEspecificosTGSSType;

import java.io.ObjectStreamException;
import java.util.HashMap;

public class DatosEspecificosTGSSTypeRegimenCodigo implements java.io.Serializable {
    /**
     * The exact code string, leading zeros included; getValue and toString return it, and hashCode
     * derives from it.
     */
    private String _value_;
    /**
     * Raw map keyed by code string. It must sit above the instance constants because static fields
     * initialize in text order, and a later position would leave it null at the first put. The
     * shown code writes to it only from the constructor.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected DatosEspecificosTGSSTypeRegimenCodigo(String value) {
        // Runs once for each constant below; the value is stored before the put, so the map key
        // and the instance's own value are the same string.
        _value_ = value;
        // HashMap.put replaces an existing entry, so a duplicate code would leave fromValue
        // returning the last instance created for it.
        _table_.put(_value_,this);
    }

    /**
     * Codes are kept as strings, not numbers, because the leading zero is part of the value:
     * "0111" matches, while "111" does not. Each of these is a compile-time constant, so classes
     * using these names get the text copied in when compiled and must be recompiled if a code
     * changes.
     */
    public static final String _value1 = "0111";
    public static final String _value2 = "0112";
    public static final String _value3 = "0113";
    public static final String _value4 = "0114";
    public static final String _value5 = "0115";
    public static final String _value6 = "0121";
    public static final String _value7 = "0131";
    public static final String _value8 = "0132";
    public static final String _value9 = "0133";
    public static final String _value10 = "0134";
    public static final String _value11 = "0136";
    public static final String _value12 = "0137";
    public static final String _value13 = "0140";
    public static final String _value14 = "0150";
    public static final String _value15 = "0151";
    public static final String _value16 = "0152";
    public static final String _value17 = "0160";
    public static final String _value18 = "0170";
    public static final String _value19 = "0180";
    public static final String _value20 = "0521";
    public static final String _value21 = "0522";
    public static final String _value22 = "0540";
    public static final String _value23 = "0611";
    public static final String _value24 = "0612";
    public static final String _value25 = "0613";
    public static final String _value26 = "0640";
    public static final String _value27 = "0650";
    public static final String _value28 = "0721";
    public static final String _value29 = "0722";
    public static final String _value30 = "0723";
    public static final String _value31 = "0740";
    public static final String _value32 = "0800";
    public static final String _value33 = "0811";
    public static final String _value34 = "0812";
    public static final String _value35 = "0813";
    public static final String _value36 = "0814";
    public static final String _value37 = "0821";
    public static final String _value38 = "0822";
    public static final String _value39 = "0823";
    public static final String _value40 = "0825";
    public static final String _value41 = "0840";
    public static final String _value42 = "0850";
    public static final String _value43 = "0899";
    public static final String _value44 = "0911";
    public static final String _value45 = "0940";
    public static final String _value46 = "0950";
    public static final String _value47 = "1200";
    public static final String _value48 = "1211";
    public static final String _value49 = "1221";
    public static final String _value50 = "1240";
    public static final String _value51 = "1250";
    public static final String _value52 = "1911";
    public static final String _value53 = "2300";
    public static final String _value54 = "2311";
    public static final String _value55 = "3011";
    public static final String _value56 = "3040";
    public static final String _value57 = "3100";
    public static final String _value58 = "3200";
    public static final String _value59 = "3300";
    public static final String _value60 = "3600";
    public static final String _value61 = "3700";
    public static final String _value62 = "3800";
    public static final String _value63 = "3900";
    public static final String _value64 = "4008";
    public static final String _value65 = "6500";
    public static final String _value66 = "6700";
    /**
     * The suffix number only follows list order: _value67 pairs with value67 below. Adding a code
     * therefore needs both a string constant and an instance constant.
     */
    public static final String _value67 = "6800";
    /**
     * Each construction here registers its code in _table_. A code listed as a string above but
     * with no instance line would never be registered, and fromValue would reject it.
     */
    public static final DatosEspecificosTGSSTypeRegimenCodigo value1 = new DatosEspecificosTGSSTypeRegimenCodigo(_value1);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value2 = new DatosEspecificosTGSSTypeRegimenCodigo(_value2);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value3 = new DatosEspecificosTGSSTypeRegimenCodigo(_value3);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value4 = new DatosEspecificosTGSSTypeRegimenCodigo(_value4);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value5 = new DatosEspecificosTGSSTypeRegimenCodigo(_value5);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value6 = new DatosEspecificosTGSSTypeRegimenCodigo(_value6);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value7 = new DatosEspecificosTGSSTypeRegimenCodigo(_value7);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value8 = new DatosEspecificosTGSSTypeRegimenCodigo(_value8);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value9 = new DatosEspecificosTGSSTypeRegimenCodigo(_value9);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value10 = new DatosEspecificosTGSSTypeRegimenCodigo(_value10);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value11 = new DatosEspecificosTGSSTypeRegimenCodigo(_value11);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value12 = new DatosEspecificosTGSSTypeRegimenCodigo(_value12);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value13 = new DatosEspecificosTGSSTypeRegimenCodigo(_value13);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value14 = new DatosEspecificosTGSSTypeRegimenCodigo(_value14);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value15 = new DatosEspecificosTGSSTypeRegimenCodigo(_value15);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value16 = new DatosEspecificosTGSSTypeRegimenCodigo(_value16);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value17 = new DatosEspecificosTGSSTypeRegimenCodigo(_value17);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value18 = new DatosEspecificosTGSSTypeRegimenCodigo(_value18);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value19 = new DatosEspecificosTGSSTypeRegimenCodigo(_value19);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value20 = new DatosEspecificosTGSSTypeRegimenCodigo(_value20);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value21 = new DatosEspecificosTGSSTypeRegimenCodigo(_value21);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value22 = new DatosEspecificosTGSSTypeRegimenCodigo(_value22);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value23 = new DatosEspecificosTGSSTypeRegimenCodigo(_value23);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value24 = new DatosEspecificosTGSSTypeRegimenCodigo(_value24);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value25 = new DatosEspecificosTGSSTypeRegimenCodigo(_value25);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value26 = new DatosEspecificosTGSSTypeRegimenCodigo(_value26);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value27 = new DatosEspecificosTGSSTypeRegimenCodigo(_value27);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value28 = new DatosEspecificosTGSSTypeRegimenCodigo(_value28);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value29 = new DatosEspecificosTGSSTypeRegimenCodigo(_value29);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value30 = new DatosEspecificosTGSSTypeRegimenCodigo(_value30);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value31 = new DatosEspecificosTGSSTypeRegimenCodigo(_value31);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value32 = new DatosEspecificosTGSSTypeRegimenCodigo(_value32);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value33 = new DatosEspecificosTGSSTypeRegimenCodigo(_value33);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value34 = new DatosEspecificosTGSSTypeRegimenCodigo(_value34);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value35 = new DatosEspecificosTGSSTypeRegimenCodigo(_value35);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value36 = new DatosEspecificosTGSSTypeRegimenCodigo(_value36);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value37 = new DatosEspecificosTGSSTypeRegimenCodigo(_value37);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value38 = new DatosEspecificosTGSSTypeRegimenCodigo(_value38);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value39 = new DatosEspecificosTGSSTypeRegimenCodigo(_value39);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value40 = new DatosEspecificosTGSSTypeRegimenCodigo(_value40);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value41 = new DatosEspecificosTGSSTypeRegimenCodigo(_value41);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value42 = new DatosEspecificosTGSSTypeRegimenCodigo(_value42);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value43 = new DatosEspecificosTGSSTypeRegimenCodigo(_value43);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value44 = new DatosEspecificosTGSSTypeRegimenCodigo(_value44);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value45 = new DatosEspecificosTGSSTypeRegimenCodigo(_value45);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value46 = new DatosEspecificosTGSSTypeRegimenCodigo(_value46);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value47 = new DatosEspecificosTGSSTypeRegimenCodigo(_value47);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value48 = new DatosEspecificosTGSSTypeRegimenCodigo(_value48);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value49 = new DatosEspecificosTGSSTypeRegimenCodigo(_value49);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value50 = new DatosEspecificosTGSSTypeRegimenCodigo(_value50);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value51 = new DatosEspecificosTGSSTypeRegimenCodigo(_value51);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value52 = new DatosEspecificosTGSSTypeRegimenCodigo(_value52);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value53 = new DatosEspecificosTGSSTypeRegimenCodigo(_value53);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value54 = new DatosEspecificosTGSSTypeRegimenCodigo(_value54);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value55 = new DatosEspecificosTGSSTypeRegimenCodigo(_value55);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value56 = new DatosEspecificosTGSSTypeRegimenCodigo(_value56);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value57 = new DatosEspecificosTGSSTypeRegimenCodigo(_value57);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value58 = new DatosEspecificosTGSSTypeRegimenCodigo(_value58);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value59 = new DatosEspecificosTGSSTypeRegimenCodigo(_value59);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value60 = new DatosEspecificosTGSSTypeRegimenCodigo(_value60);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value61 = new DatosEspecificosTGSSTypeRegimenCodigo(_value61);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value62 = new DatosEspecificosTGSSTypeRegimenCodigo(_value62);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value63 = new DatosEspecificosTGSSTypeRegimenCodigo(_value63);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value64 = new DatosEspecificosTGSSTypeRegimenCodigo(_value64);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value65 = new DatosEspecificosTGSSTypeRegimenCodigo(_value65);
    public static final DatosEspecificosTGSSTypeRegimenCodigo value66 = new DatosEspecificosTGSSTypeRegimenCodigo(_value66);
    /**
     * Last registered instance. The 67 codes are all distinct, so after this line the map holds 67
     * entries.
     */
    public static final DatosEspecificosTGSSTypeRegimenCodigo value67 = new DatosEspecificosTGSSTypeRegimenCodigo(_value67);
    /**
     * Returns the same string as toString: the code with its leading zeros.
     */
    public String getValue() { return _value_;}
    /**
     * Exact-match lookup: fromValue("0521") returns value20, while " 0521" with a space, "521" or
     * null all miss the map and throw.
     */
    public static DatosEspecificosTGSSTypeRegimenCodigo fromValue(String value)
          throws IllegalArgumentException {
        DatosEspecificosTGSSTypeRegimenCodigo enumeration = (DatosEspecificosTGSSTypeRegimenCodigo)
            _table_.get(value);
        // The exception carries no message and no code, so a log of it will not show which input
        // failed.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Same lookup under a second name; for a given code both methods return the same instance, and
     * for a miss both throw the same exception.
     */
    public static DatosEspecificosTGSSTypeRegimenCodigo fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Reference comparison: two variables are equal only when they hold the same registered
     * instance, which fromValue and readResolve ensure for each code.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Derived from the code string, so equal instances, which are the same object, share a hash,
     * and distinct codes usually differ.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java deserialization builds a new object. Returning the registered instance here keeps ==
     * and equals working. A code unknown to this class makes this throw IllegalArgumentException
     * rather than an ObjectStreamException.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    /**
     * Factory for the Axis enum serializer; mechType is not read, and the Java and XML types come
     * from the caller.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Matching Axis deserializer factory, which turns incoming XML text back into instances;
     * mechType is likewise unused.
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
        new org.apache.axis.description.TypeDesc(DatosEspecificosTGSSTypeRegimenCodigo.class);

    static {
        // This QName is the XML type Axis associates with the class. Its namespace and local part
        // must match the type name used in the messages, or the mapping will not find this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://gallania.es/bus/DatosEspecificosTGSSType", ">>datosEspecificosTGSSType>Regimen>Codigo"));
    }
    /**
     * Returns the shared descriptor itself, not a copy, so changes made through it affect every
     * later caller.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
