/*
 * Builds the UDDI registry engine when the web application starts and disposes of it when the
 * servlet is destroyed. Settings come from a properties resource named by an init parameter or
 * from a default path; when that resource is missing, a fixed set of defaults taken from
 * RegistryEngine's constants is used instead. The engine is kept in a static field, so every
 * servlet instance and every caller of getRegistry shares the one most recently initialised.
 */
package com.renmeno.juddi.registry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * The web-based servlet for RegistryEngine.
 */
public class RegistryServlet extends HttpServlet {
    /**
     * 설정 파일 경로를 지정하는 servlet init parameter 이름을 나타낸다.
     */
    private static final String CONFIG_FILE_PROPERTY_NAME =
            "juddi.propertiesFile";

    /**
     * init parameter 가 지정되지 않은 경우 사용한다.
     */
    private static final String DEFAULT_PROPERTY_FILE =
            "/WEB-INF/juddi.properties";
    
    /**
     * UDDI Registry instance
     */
    private static RegistryEngine registry = null;

    /**
     * Servlet 초기화 actions.
     * @param config ServletConfig instance for web config data object of RegistryServlet
     * @throws ServletException if it results an error
     */
    @Override
    public void init(ServletConfig config) throws ServletException {
        // Must run first: GenericServlet keeps the config here, and getServletContext below
        // depends on it.
        super.init(config);

        // 서블릿 속성값과 JUDDI default 속성값을 셋팅할 Properties 를 생성한다.
        Properties props = new Properties();
        try {
            // read a property file name from the servlet init parameter
            String propFile = config.getInitParameter(CONFIG_FILE_PROPERTY_NAME);
            // A blank or whitespace-only value counts as absent, so "  " falls back to the default
            // path.
            if (propFile == null || propFile.trim().length() == 0)
                propFile = DEFAULT_PROPERTY_FILE;
            // The path is resolved inside the web application through the servlet context, and the
            // result is null when no resource exists there.
            InputStream is = getServletContext().getResourceAsStream(propFile);
            if (is != null) {
                // When the file exists, only its own keys are passed on and none of the defaults
                // below are merged in.
                props.load(is);
            } else {
                // Keys such as the operator URL, the UDDI version, message validation and the
                // replication flags are not put here.
                props.put(RegistryEngine.PROPNAME_OPERATOR_NAME,
                        RegistryEngine.DEFAULT_OPERATOR_NAME);
                props.put(RegistryEngine.PROPNAME_I18N_LANGUAGE_CODE,
                        RegistryEngine.DEFAULT_I18N_LANGUAGE_CODE);
                props.put(RegistryEngine.PROPNAME_I18N_COUNTRY_CODE,
                        RegistryEngine.DEFAULT_I18N_COUNTRY_CODE);
                props.put(RegistryEngine.PROPNAME_DISCOVERY_URL,
                        RegistryEngine.DEFAULT_DISCOVERY_URL);
                props.put(RegistryEngine.PROPNAME_ADMIN_EMAIL_ADDRESS,
                        RegistryEngine.DEFAULT_ADMIN_EMAIL_ADDRESS);
                props.put(RegistryEngine.PROPNAME_DATASOURCE_NAME,
                        RegistryEngine.DEFAULT_DATASOURCE_NAME);
                props.put(RegistryEngine.PROPNAME_AUTH_CLASS_NAME,
                        RegistryEngine.DEFAULT_AUTH_CLASS_NAME);
                props.put(RegistryEngine.PROPNAME_CRYPTOR_CLASS_NAME,
                        RegistryEngine.DEFAULT_CRYPTOR_CLASS_NAME);
                props.put(RegistryEngine.PROPNAME_DATASTORE_CLASS_NAME,
                        RegistryEngine.DEFAULT_DATASTORE_CLASS_NAME);
                props.put(RegistryEngine.PROPNAME_UUIDGEN_CLASS_NAME,
                        RegistryEngine.DEFAULT_UUIDGEN_CLASS_NAME);
                props.put(RegistryEngine.PROPNAME_VALIDATOR_CLASS_NAME,
                        RegistryEngine.DEFAULT_VALIDATOR_CLASS_NAME);
                props.put(RegistryEngine.PROPNAME_MAX_NAME_ELEMENTS,
                        Integer.toString(RegistryEngine.DEFAULT_MAX_NAME_ELEMENTS));
                props.put(RegistryEngine.PROPNAME_MAX_NAME_LENGTH,
                        Integer.toString(RegistryEngine.DEFAULT_MAX_NAME_LENGTH));
                props.put(RegistryEngine.PROPNAME_MAX_MESSAGE_SIZE,
                        Integer.toString(RegistryEngine.DEFAULT_MAX_MESSAGE_SIZE));
                props.put(RegistryEngine.PROPNAME_MAX_BUSINESSES_PER_PUBLISHER,
                        Integer.toString(RegistryEngine.DEFAULT_MAX_BUSINESSES_PER_PUBLISHER));
                props.put(RegistryEngine.PROPNAME_MAX_SERVICES_PER_BUSINESS,
                        Integer.toString(RegistryEngine.DEFAULT_MAX_SERVICES_PER_BUSINESS));
                props.put(RegistryEngine.PROPNAME_MAX_BINDINGS_PER_SERVICE,
                        Integer.toString(RegistryEngine.DEFAULT_MAX_BINDINGS_PER_SERVICE));
                props.put(RegistryEngine.PROPNAME_MAX_TMODELS_PER_PUBLISHER,
                        Integer.toString(RegistryEngine.DEFAULT_MAX_TMODELS_PER_PUBLISHER));
                props.put(RegistryEngine.PROPNAME_MAX_ROWS_LIMIT,
                        Integer.toString(RegistryEngine.DEFAULT_MAX_ROWS_LIMIT));
            }
        } catch (IOException ioex) {
        }
        // Registry instance 를 생성한다.
        registry = new RegistryEngine(props);
        // The constructor has already added props to Config; init then builds the function maker
        // and schedules the timer tasks, so execute works only after this call.
        registry.init();
    }

    /**
     * Servlet 종료 actions.
     */
    @Override
    public void destroy() {
        super.destroy();
        // The local variable shadows the static field and reads the same engine; dispose cancels
        // its shared timer and every scheduled task.
        RegistryEngine registry = getRegistry();
        if (registry != null) registry.dispose();
    }

    /**
     * Registry instance를 반환한다.
     * @return UDDI Registry instance
     */
    public static RegistryEngine getRegistry() {
        // Returns null before the first init completes.
        return registry;
    }
}
