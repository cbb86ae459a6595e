/*
 * Collects the document ids chosen for signing, either as single documents in idsSimples or
 * grouped per block in idsMultifirma, which maps each block id string to a Vector of document id
 * strings. The add methods keep the two groups apart by checking idsTempDocBloque, a flat list of
 * every document added to any block. That list is not compared in equals, not hashed, and not
 * described in the Axis type metadata, so only idsMultifirma and idsSimples travel over SOAP.
 */
package afirma;

import java.util.Hashtable;
import java.util.Vector;

/**
 * TDOIDs bean class
 */

public class TDOIDs  implements java.io.Serializable {
    private Hashtable idsMultifirma;
    private Vector idsSimples;
    private Vector idsTempDocBloque;
    
    public TDOIDs() {
    	idsSimples = new Vector();
    	idsMultifirma =  new Hashtable();
    	idsTempDocBloque = new Vector();
    }
    
    public void addIdSimple(double idDoc) throws FirmaEnBloqueException { 
    	// The double becomes text by concatenation, so 5 is stored as "5.0" and 1e7 as "1.0E7";
    	// that text is what later contains checks compare.
    	addIdSimple(idDoc+"");
    	}
    
    public void addIdMultifirma(double idDoc, double idBloque) 
    			throws FirmaEnBloqueException { 
    			addIdMultifirma(idDoc + "", idBloque+ "");
    	
    	}
    
    public void addIdSimple(String idDoc) throws FirmaEnBloqueException {
    	
    	// A document already placed in any block cannot also be added as a single document.
    	if (idsTempDocBloque.contains(idDoc))
    		throw new FirmaEnBloqueException();
    	// Only checks that the id is numeric and drops the parsed value: non-numeric text throws
    	// NumberFormatException and null throws NullPointerException before anything is stored.
    	// There is no contains check, so repeating an id adds it again.
    	Double.parseDouble(idDoc);
    	idsSimples.add (idDoc);
    }
    
    public void addIdMultifirma(String idDoc, String idBloque) 
    		throws FirmaEnBloqueException {
    	// The reverse rule: an id already added as a single document cannot go into a block.
    	if (idsSimples.contains(idDoc))
    		throw new FirmaEnBloqueException();
    	Double.parseDouble(idDoc);
    	Double.parseDouble(idBloque);
    	// Recorded on every call, even when the document is already in this block, and never
    	// removed in this class.
    	idsTempDocBloque.add(idDoc);
    	// Finds the block's list by its id string, creating and registering an empty one the first
    	// time that block is seen.
    	Vector ids = (Vector) idsMultifirma.get(idBloque);
    	if (ids == null) {
    		ids = new Vector();
    		idsMultifirma.put(idBloque, ids);
    	}
    	// Within one block a document is listed once, but the same document may still appear under
    	// several blocks.
    	if (!ids.contains(idDoc)) {
    		ids.add(idDoc);
    	}
    }
    
	public Hashtable getIdsMultifirma() {
		return idsMultifirma;
	}

	/**
	 * Replacing a collection leaves idsTempDocBloque untouched, so the disjointness checks keep
	 * using the ids recorded earlier.
	 */
	public void setIdsMultifirma(Hashtable idsMultifirma) {
		this.idsMultifirma = idsMultifirma;
	}

	public Vector getIdsSimples() {
		return idsSimples;
	}

	public void setIdsSimples(Vector idsSimples) {
		this.idsSimples = idsSimples;
	}

	/**
	 * Holds the object under comparison while equals runs; if equals is re-entered during that
	 * comparison, it answers by identity instead of recursing again.
	 */
	private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TDOIDs)) return false;
        TDOIDs other = (TDOIDs) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each collection must be null on both sides or equal by its own equals; for example, two
        // instances with equal idsSimples but one null idsMultifirma are not equal.
        _equals = true && 
            ((idsMultifirma==null && other.getIdsMultifirma()==null) || 
             (idsMultifirma!=null &&
              idsMultifirma.equals(other.getIdsMultifirma()))) &&
            ((idsSimples==null && other.getIdsSimples()==null) || 
             (idsSimples!=null &&
              idsSimples.equals(other.getIdsSimples())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call made while this hash is being computed returns 0 instead of recursing;
        // the flag is cleared before the real result is returned.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null collection, so an instance with both
        // collections null hashes to 1.
        int _hashCode = 1;
        if (getIdsMultifirma() != null) {
            _hashCode += getIdsMultifirma().hashCode();
        }
        if (getIdsSimples() != null) {
            _hashCode += getIdsSimples().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TDOIDs.class);

    static {
        // Binds the two fields to SOAP Map and Vector types; BeanSerializer and BeanDeserializer
        // below use this descriptor to map the fields.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://firmaenbloque.example", "TDOIDs"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idsMultifirma");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idsMultifirma"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://xml.apache.org/xml-soap", "Map"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("idsSimples");
        elemField.setXmlName(new javax.xml.namespace.QName("", "idsSimples"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://xml.apache.org/xml-soap", "Vector"));
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; every mechanism gets a bean serializer driven by typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
