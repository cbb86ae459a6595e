/*
 * An Axis fault type that can wrap a cause; the registration interface declares it beside
 * RemoteException on every operation.
 */
package aries.telematico.ws;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.encoding.SerializationContext;

public class Fault extends AxisFault {
	private static final long serialVersionUID = 3185873306171341366L;

    public Fault() {
    }

    public Fault(Exception target) {
        super(target);
    }

    public Fault(String message, Throwable t) {
        super(message, t);
    }

    /**
     * Empty body, so this fault adds no detail content of its own.
     */
    public void writeDetails(QName qname, SerializationContext context) throws IOException {
    }
}
