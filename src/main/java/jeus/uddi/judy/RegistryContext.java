package jeus.uddi.judy;

import java.io.File;

import javax.servlet.ServletContext;

/**
 * Settings the registry takes from its web application: the conf directory (uddi.properties,
 * uddi-replication.xml, uddi-users.xml) and the login domain. Each is read from the context
 * init-param, else the system property, of the same name: uddi.conf.path, uddi.domain.name.
 * With neither, the conf directory is the application's /WEB-INF/conf, else ./conf.
 */
public class RegistryContext {
    public static final String CONF_PATH = "uddi.conf.path";
    public static final String DOMAIN_NAME = "uddi.domain.name";

    private static RegistryContext instance = null;

    private final String uddiConfPath;
    private final String domainName;

    private RegistryContext(String uddiConfPath, String domainName) {
        File dir = new File(uddiConfPath);
        // Creates the conf directory when it is missing. The result is not checked, so an existing
        // directory is fine.
        dir.mkdirs();
        // A relative path such as the fallback "conf" resolves against the process's working
        // directory.
        this.uddiConfPath = dir.getAbsolutePath();
        this.domainName = domainName;
    }

    /**
     * Replaces any earlier instance, including one made lazily by getInstance.
     */
    public static synchronized RegistryContext init(ServletContext sc) {
        String path = setting(sc, CONF_PATH);
        // getRealPath may return null, for example when the application is not expanded on disk.
        // The path then falls back to "conf".
        if (path == null && sc != null)
            path = sc.getRealPath("/WEB-INF/conf");
        instance = new RegistryContext(path != null ? path : "conf", domain(sc));
        return instance;
    }

    /**
     * Without a servlet context only system properties apply. A later init still replaces this
     * instance.
     */
    public static synchronized RegistryContext getInstance() {
        if (instance == null) {
            String path = setting(null, CONF_PATH);
            instance = new RegistryContext(path != null ? path : "conf", domain(null));
        }
        return instance;
    }

    private static String domain(ServletContext sc) {
        String domain = setting(sc, DOMAIN_NAME);
        return domain != null ? domain : "default";
    }

    private static String setting(ServletContext sc, String name) {
        String value = (sc != null) ? sc.getInitParameter(name) : null;
        // A blank init-param counts as absent, so the system property is used.
        if (value == null || value.trim().length() == 0)
            value = System.getProperty(name);
        // Blank values become null and others are trimmed. For example, " /opt/conf " gives
        // "/opt/conf".
        return (value == null || value.trim().length() == 0) ? null : value.trim();
    }

    public String getUDDIConfPath() {
        return uddiConfPath;
    }

    public String getDomainName() {
        return domainName;
    }
}
