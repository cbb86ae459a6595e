/*
 * Arranque de los servidores sustitutos: levanta en localhost, en las direcciones que da la
 * Configuration del proyecto (admonElectronica.properties), los servicios remotos que aqui no se
 * tienen: pasarela SMS, SIRHUS, servidor SMTP y los servicios SOAP de stubs/.
 */
package stubs;

import es.pelvovio.cultura.ae.configuration.Configuration;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class Servidores {

	/** Claves de configuracion con la direccion de cada servicio SOAP desplegado en servicios.wsdd */
	private static final String[] SOAP = {
		"notificador.url",
		"portafirmas.urlPfirma",
		"renralio.urlRenralioWS",
		"sello.urlSellado",
		"eco.urlLoginWS",
		"eco.urlAltaWS",
		"eco.urlConsultaWS",
		"eco.urlTrServicioWS",
		"eco.urlTrServicioModeloComunWS",
		"aries.intranet.endpoint",
		"aries.telematico.endpoint",
		"bus.cdi.url",
		"bus.vdr.url",
		"afirma.firmaFicheros.url",
		"afirma.firmaBloques.url",
	};

	private static boolean arrancados = false;

	private static GreenMail correo;

	private static final Map http = new HashMap();

	private static final Map soap = new HashMap();

	public static void main(String[] args) throws Exception {
		arrancar();
		System.out.println("Servidores sustitutos en marcha");
		Thread.currentThread().join();
	}

	/**
	 * Arranca todos los sustitutos, una sola vez por JVM.
	 */
	public static synchronized void arrancar() throws Exception {
		if (arrancados) {
			return;
		}
		Configuration conf = Configuration.getInstance();
		correo = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		correo.start();
		http(conf.getSMSurl(), new stubs.sms.PasarelaSMS());
		http(conf.getProperty("sirhus.url"), new stubs.sirhus.Sirhus());
		http(conf.getProperty("portafirmas.informeFirma"), new stubs.portafirmas.InformeFirma());
		http(conf.getProperty("aries.intranet.asp.entrada"), new stubs.aries.PaginasAries());
		http(conf.getProperty("aries.intranet.asp.salida"), new stubs.aries.PaginasAries());
		http(conf.getProperty("aries.telematico.entrada"), new stubs.aries.PaginasAries());
		http(java.util.ResourceBundle.getBundle("autFachada").getString("authServer"), new stubs.afirma.Ticket());
		for (int i = 0; i < SOAP.length; i++) {
			soap(conf.getProperty(SOAP[i]));
		}
		for (java.util.Iterator it = http.values().iterator(); it.hasNext();) {
			((HttpServer) it.next()).start();
		}
		arrancados = true;
	}

	/** Correo recibido por el servidor SMTP sustituto */
	public static GreenMail correo() {
		return correo;
	}

	/**
	 * Atiende con el manejador la ruta de la direccion, en el servidor HTTP de su puerto.
	 */
	private static void http(String direccion, HttpHandler manejador) throws Exception {
		URL url = new URL(direccion);
		HttpServer servidor = (HttpServer) http.get(new Integer(url.getPort()));
		if (servidor == null) {
			servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), url.getPort()), 0);
			http.put(new Integer(url.getPort()), servidor);
		}
		servidor.createContext(url.getPath(), manejador);
	}

	/**
	 * Levanta el servidor Axis del puerto de la direccion, con los servicios de servicios.wsdd.
	 */
	private static void soap(String direccion) throws Exception {
		int puerto = new URL(direccion).getPort();
		if (soap.containsKey(new Integer(puerto))) {
			return;
		}
		SimpleAxisServer servidor = new SimpleAxisServer();
		servidor.setMyConfig(new FileProvider(Servidores.class.getResourceAsStream("servicios.wsdd")));
		servidor.setServerSocket(new ServerSocket(puerto, 50, InetAddress.getLoopbackAddress()));
		servidor.start(true);
		soap.put(new Integer(puerto), servidor);
	}
}
