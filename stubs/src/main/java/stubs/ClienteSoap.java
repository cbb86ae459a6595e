/*
 * Cliente SOAP de los sustitutos de las bibliotecas cliente de fuera (pfirma.client,
 * notificador.services, aries.intranet.ws): un Proxy del interfaz del puerto que hace cada llamada
 * con Axis, RPC/encoded, a la direccion que se le da.
 */
package stubs;

import es.pelvovio.cultura.ae.util.LlamadaAxis;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class ClienteSoap {

	public static Object crear(final Class puerto, final URL direccion) {
		return Proxy.newProxyInstance(puerto.getClassLoader(), new Class[] { puerto }, new InvocationHandler() {
			public Object invoke(Object proxy, Method metodo, Object[] args) throws Throwable {
				if (metodo.getDeclaringClass() == Object.class) {
					return metodo.invoke(this, args);
				}
				Call call = (Call) new Service().createCall();
				call.setTargetEndpointAddress(direccion);
				return LlamadaAxis.invocar(call, new Class[] { puerto }, metodo.getName(), metodo.getReturnType(), args);
			}
		});
	}
}
