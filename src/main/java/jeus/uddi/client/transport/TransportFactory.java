package jeus.uddi.client.transport;

import java.util.Properties;

import jeus.uddi.util.Loader;
import jeus.uddi.util.log.LoggerFactory;
import jeus.uddi.util.log.UDDILogger;

/**
 * Each factory builds one Transport lazily and then returns that same instance; separate
 * newInstance calls give separate factories and transports.
 */
public class TransportFactory {

    // //////////////////////////////////////////////////////////////////////
    // Constants
    // //////////////////////////////////////////////////////////////////////
    private static UDDILogger log = LoggerFactory.getLogger(TransportFactory.class);

    /**
     * a property to specify the desired {@link jeus.uddi.client.transport.Transport} implementation,
     * looked up in the factory's configuration properties
     *
     */
    public static final String PROPERTY_NAME = "jeus.uddi.client.transport";

    /**
     * the implementation used when no transport property is set
     */
    public static final String DEFAULT_TRANSPORT = "jeus.uddi.client.transport.TransportImpl";

    // //////////////////////////////////////////////////////////////////////
    // Implementation
    // //////////////////////////////////////////////////////////////////////
    private Transport transport = null;

    private Properties config = null;

    private TransportFactory(Properties config) {
        this.config = config;
    }

    /**
     * @return a factory configured by the system properties
     */
    public static TransportFactory newInstance() {
        // Keeps the live system properties object, so a property set after this call but before
        // the first getTransport still counts.
        return new TransportFactory(System.getProperties());
    }

    /**
     * @param config
     * @return a factory configured by the given properties
     */
    public static TransportFactory newInstance(Properties config) {
        return new TransportFactory(config);
    }

    /**
     * 
     * @return an instance of an implementation of {@link  jeus.uddi.client.transport.Transport} interface
     */
    public Transport getTransport() throws TransportException {

        if (transport == null) {
            // create and initialize Transport object
            String transportClassName = config.getProperty(PROPERTY_NAME, DEFAULT_TRANSPORT);

            try {
                // Any failure here, including an unloadable class, a missing public no-argument
                // constructor or a class that is not a Transport, becomes a TransportException;
                // transport stays null, so a later call tries again.
                Class transportClass = Loader.getClassForName(transportClassName);
                transport = (Transport)transportClass.newInstance();
                log.debug("TransportFactory: Using transport:" + transportClassName);
            } catch (Exception ex) {
                throw new TransportException(ex);
            }
        }
        return transport;
    }
}
