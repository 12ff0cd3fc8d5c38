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
    /**
     * Static, so there is one server per JVM and every test class in it shares it.
     */
    private static Server server;
    private static String url;
    private static ClassLoader webAppLoader;

    public static String start() throws Exception {
        return start(null);
    }

    /** Starts the server with the given uddi.properties (none: the registry writes its defaults); returns its base URL. */
    public static String start(Properties uddiProperties) throws Exception {
        return start(uddiProperties, 0, null);
    }

    /** As start(uddiProperties), on the given port (0: a free one), with this uddi-replication.xml when not null. */
    public static synchronized String start(Properties uddiProperties, int port, String replicationXml) throws Exception {
        // Only the first call configures the server; later calls return the first URL and ignore
        // their arguments.
        if (server == null) {
            File dir = Files.createTempDirectory("uddi").toFile();
            File conf = new File(dir, "conf");
            conf.mkdirs();
            if (uddiProperties != null) {
                try (OutputStream out = new FileOutputStream(new File(conf, "uddi.properties"))) {
                    uddiProperties.store(out, null);
                }
            }
            if (replicationXml != null) {
                Files.write(new File(conf, "uddi-replication.xml").toPath(), replicationXml.getBytes("UTF-8"));
            }
            // These are JVM-wide and are set before server.start.
            System.setProperty("uddi.conf.path", conf.getPath());
            System.setProperty("uddi.db.path", new File(dir, "db").getPath());
            server = new Server(new InetSocketAddress("127.0.0.1", port));
            // Adds the env and plus configurations after the fragment one, so the web app's
            // java:comp/env entries are bound.
            Configuration.ClassList.setServerDefault(server).addAfter(FragmentConfiguration.class.getName(),
                    EnvConfiguration.class.getName(), PlusConfiguration.class.getName());
            WebAppContext webapp = new WebAppContext("src/main/webapp", "/uddi");
            // Classes come from the test class path first, so the tests and the web app share the
            // same classes and their static state.
            webapp.setParentLoaderPriority(true);
            // A failed deployment makes server.start throw instead of leaving a server without the
            // application.
            webapp.setThrowUnavailableOnStartupException(true);
            server.setHandler(webapp);
            server.start();
            webAppLoader = webapp.getClassLoader();
            // With port 0 the bound port is only known from the connector after start.
            url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/uddi";
        }
        return url;
    }

    /** Runs the task on a new thread in the web application's context (as the registry's timer thread, so java:comp/env resolves) and waits for it. */
    public static void runInWebApp(Runnable task) throws InterruptedException {
        // Needs a prior start, since webAppLoader stays null until then.
        Thread thread = new Thread(task);
        thread.setContextClassLoader(webAppLoader);
        thread.start();
        thread.join();
    }
}
