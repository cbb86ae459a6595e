package es.pelvovio.cultura.ae.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * Llamada RPC/encoded de Axis que comparten los stubs SOAP: cada operacion se invoca por su nombre,
 * y cada bean del interfaz del puerto viaja con el tipo urn:paquete:NombreSimple.
 */
public class LlamadaAxis {

	/**
	 * Invoca la operacion desde un stub, con su direccion, tiempo de espera y credenciales.
	 */
	public static Object invocar(Stub stub, String operacion, Class retorno, Object[] args) throws RemoteException {
		Call call;
		try {
			call = stub._createCall();
		} catch (ServiceException e) {
			throw new RemoteException("No se pudo crear la llamada", e);
		}
		call.setTargetEndpointAddress((String) stub._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
		// A stub timeout of 0 means unset, so only positive values replace the Call's default.
		if (stub.getTimeout() > 0) {
			call.setTimeout(new Integer(stub.getTimeout()));
		}
		call.setUsername(stub.getUsername());
		call.setPassword(stub.getPassword());
		// getInterfaces returns only the interfaces the stub class declares itself, so the port
		// interface must be declared directly on the stub.
		return invocar(call, stub.getClass().getInterfaces(), operacion, retorno, args);
	}

	/**
	 * Invoca la operacion en la llamada dada, registrando los beans de los interfaces.
	 */
	public static Object invocar(Call call, Class[] interfaces, String operacion, Class retorno, Object[] args) throws RemoteException {
		Set registrados = new HashSet();
		// Registers the beans of every method of the port, not only this operation, so nested
		// response types deserialize.
		for (int i = 0; i < interfaces.length; i++) {
			Method[] metodos = interfaces[i].getMethods();
			for (int j = 0; j < metodos.length; j++) {
				registrar(call, metodos[j].getReturnType(), registrados);
				Class[] parametros = metodos[j].getParameterTypes();
				for (int k = 0; k < parametros.length; k++) {
					registrar(call, parametros[k], registrados);
				}
			}
		}
		call.setOperationStyle(Style.RPC);
		call.setOperationUse(Use.ENCODED);
		call.setOperationName(new QName("", operacion));
		// Null args send the operation with no parameters.
		Object respuesta = call.invoke(args == null ? new Object[0] : args);
		if (respuesta == null || retorno == void.class || retorno.isPrimitive()) {
			return respuesta;
		}
		// Converts, for example, an Object[] answer into the typed array the stubs cast to.
		return JavaUtils.convert(respuesta, retorno);
	}

	/**
	 * Registra el serializador de un bean o de una enumeracion de Axis, y el de los beans que contiene.
	 */
	private static void registrar(Call call, Class clase, Set registrados) {
		// ArMensajeWS[] registers ArMensajeWS.
		while (clase.isArray()) {
			clase = clase.getComponentType();
		}
		// Also skips javax classes, leaving them to Axis defaults. add returning false stops
		// repeats and reference cycles.
		if (clase.isPrimitive() || clase.getName().startsWith("java") || !registrados.add(clase)) {
			return;
		}
		// renralio.ws.ArGrupoWS maps to {urn:renralio.ws}ArGrupoWS. The class must be in a named
		// package.
		QName tipo = new QName("urn:" + clase.getPackage().getName(), clase.getName().substring(clase.getName().lastIndexOf('.') + 1));
		try {
			// Any public fromString(String) marks an Axis enumeration, and its properties are not
			// walked.
			clase.getMethod("fromString", new Class[] { String.class });
			call.registerTypeMapping(clase, tipo, new EnumSerializerFactory(clase, tipo), new EnumDeserializerFactory(clase, tipo));
			return;
		} catch (NoSuchMethodException e) {
			call.registerTypeMapping(clase, tipo, new BeanSerializerFactory(clase, tipo), new BeanDeserializerFactory(clase, tipo));
		}
		try {
			// Stopping at Object leaves out getClass.
			PropertyDescriptor[] propiedades = Introspector.getBeanInfo(clase, Object.class).getPropertyDescriptors();
			for (int i = 0; i < propiedades.length; i++) {
				// Indexed-only properties have no type and are skipped.
				if (propiedades[i].getPropertyType() != null) {
					registrar(call, propiedades[i].getPropertyType(), registrados);
				}
			}
		} catch (java.beans.IntrospectionException e) {
			// Sin propiedades que recorrer
		}
	}
}
