package jeus.uddi.judy.registry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;

/** Test helper: the registry web application in an embedded Jetty on a free loopback port, once per JVM. */
public class RegistryServer {
    private static Server server;
    private static String url;

    public static String start() throws Exception {
        return start(null);
    }

    /** Starts the server with the given uddi.properties (none: the registry writes its defaults); returns its base URL. */
    public static synchronized String start(Properties uddiProperties) throws Exception {
        if (server == null) {
            File dir = Files.createTempDirectory("uddi").toFile();
            File conf = new File(dir, "conf");
            conf.mkdirs();
            if (uddiProperties != null) {
                try (OutputStream out = new FileOutputStream(new File(conf, "uddi.properties"))) {
                    uddiProperties.store(out, null);
                }
            }
            System.setProperty("uddi.conf.path", conf.getPath());
            System.setProperty("uddi.db.path", new File(dir, "db").getPath());
            server = new Server(new InetSocketAddress("127.0.0.1", 0));
            Configuration.ClassList.setServerDefault(server).addAfter(FragmentConfiguration.class.getName(),
                    EnvConfiguration.class.getName(), PlusConfiguration.class.getName());
            WebAppContext webapp = new WebAppContext("src/main/webapp", "/uddi");
            webapp.setParentLoaderPriority(true);
            webapp.setThrowUnavailableOnStartupException(true);
            server.setHandler(webapp);
            server.start();
            url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/uddi";
        }
        return url;
    }
}
