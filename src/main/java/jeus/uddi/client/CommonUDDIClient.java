/*
 * Holds a UDDI client's inquiry and publish endpoint URLs plus an optional URL protocol handler
 * package and security provider. Each constructor reads uddiclient.properties from the class path,
 * or the JVM system properties if it is absent, and applies it through setConfiguration, which
 * sets only entries that are present and non-blank. Setting a protocol handler or security
 * provider changes JVM-wide state. setJSSEProvider registers a JSSE provider when the chosen
 * endpoint uses https.
 */
package jeus.uddi.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.Provider;
import java.security.Security;
import java.util.Properties;

import jeus.uddi.util.Loader;

public class CommonUDDIClient implements Serializable {

  public static final String INQUIRY_URL_PROP_NAME = "jeus.uddi.client.inquiryURL";
  public static final String PUBLISH_URL_PROP_NAME = "jeus.uddi.client.publishURL";
  public static final String PROTOCOL_HANDLER_PROP_NAME = "jeus.uddi.client.proxy.protocolHandler";
  public static final String SECURITY_PROVIDER_PROP_NAME = "jeus.uddi.client.proxy.securityProvider";

  protected static final String DEFAULT_PROTOCOL_HANDLER_PROP_NAME = "java.protocol.handler.pkgs";
  protected static final String DEFAULT_PROTOCOL_HANDLER = "com.sun.net.ssl.internal.www.protocol";

  private static final String PROPFILE_NAME = "uddiclient.properties";

  // urls
  private URL inquiryURL;
  private URL publishURL;


  // protocol handler and security provider
  private String protocolHandler;
  private String securityProvider;

  /**
   * The properties last passed to setConfiguration, including entries this class does not
   * interpret.
   */
  protected Properties initProperties;

  // //////////////////////////////////////////////////////////////////////
  // constructor
  // //////////////////////////////////////////////////////////////////////
  protected CommonUDDIClient() {
    Properties initConfig = getInitConfiguration();
    // apply configuration
    setConfiguration(initConfig);
  }

  protected CommonUDDIClient(URL inquiryURL, URL publishURL) {
    // The URLs are assigned after configuration is applied, so they override any URLs from the
    // properties, even when null.
    this();
    this.inquiryURL = inquiryURL;
    this.publishURL = publishURL;
  }

  /**
   * When no properties file is found, initConfig is a copy of the system properties, so putAll
   * does not change the JVM-wide system properties.
   */
  protected CommonUDDIClient(Properties config) {
    // get default value
    Properties initConfig = (Properties) getInitConfiguration().clone();

    // use user specified configuration to override default value
    initConfig.putAll(config);

    // apply configuration
    setConfiguration(initConfig);
  }

  // //////////////////////////////////////////////////////////////////////
  // methods for setting configuration
  // //////////////////////////////////////////////////////////////////////

  // loads the properties file from the class path, or falls back to the system properties
  private Properties getInitConfiguration() {
    // A missing resource gives null and selects the system-property fallback; a read error is only
    // printed, keeping whatever entries loaded before it.
    InputStream stream = Loader.getResourceAsStream(PROPFILE_NAME);
    Properties configProperties;
    if (stream != null) {
      configProperties = new Properties();

      try {
            configProperties.load(stream);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    } else {
      // Returned without copying, so under the no-argument constructor initProperties is the live
      // system properties object.
      configProperties = System.getProperties();
    }

    return configProperties;
  }

  private void setConfiguration(Properties config) {
    initProperties = config;

    // Both URLs share one try block, so a malformed inquiry URL is printed and also skips the
    // publish URL; the proxy settings below still apply.
    try {
      String _inquiryURL = config.getProperty("jeus.uddi.client.inquiryURL");

      // Missing or blank values leave the field as it was, so an unset URL stays null.
      if (_inquiryURL != null && _inquiryURL.trim().length() > 0) {
        setInquiryURL(_inquiryURL);
      }

      String _publishURL = config.getProperty("jeus.uddi.client.publishURL");

      if (_publishURL != null && _publishURL.trim().length() > 0) {
        setPublishURL(_publishURL);
      }
    }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }

    String _protocolHandler = config.getProperty("jeus.uddi.client.proxy.protocolHandler");

    if (_protocolHandler != null && _protocolHandler.trim().length() > 0) {
      setProtocolHandler(_protocolHandler);
    }

    String _securityProvider = config.getProperty("jeus.uddi.client.proxy.securityProvider");

    if (_securityProvider != null && _securityProvider.trim().length() > 0) {
      setSecurityProvider(_securityProvider);
    }
  }

  public URL getInquiryURL() {
    return inquiryURL;
  }

  /**
   * Null throws, unlike the URL overload, which accepts null; an all-whitespace string is ignored
   * and the current URL kept.
   */
  public void setInquiryURL(String url) throws MalformedURLException {
    if (url == null) throw new NullPointerException("url is null.");

    if (url.trim().length() > 0) {
      setInquiryURL(new URL(url));
    }
  }

  public void setInquiryURL(URL url) {
    inquiryURL = url;
  }

  public URL getPublishURL() {
    return publishURL;
  }

  /**
   * Same rules as the inquiry setter: null throws, blank is ignored, and a malformed string throws
   * before the field changes.
   */
  public void setPublishURL(String url) throws MalformedURLException {
    if (url == null) throw new NullPointerException("url is null.");

    if (url.trim().length() > 0) {
      setPublishURL(new URL(url));
    }
  }

  public void setPublishURL(URL url) {
    publishURL = url;
  }

  
  public String getProtocolHandler() {
    return protocolHandler;
  }

  /**
   * Overwrites java.protocol.handler.pkgs rather than appending to an existing list; the field is
   * assigned first, so a null argument is stored before System.setProperty throws
   * NullPointerException.
   */
  public void setProtocolHandler(String protocolHandler) {
    this.protocolHandler = protocolHandler;

    // set the registered protocolhandler package name
    // that is used find the implementation for URL
    System.setProperty("java.protocol.handler.pkgs", protocolHandler);
  }

  public String getSecurityProvider() {
    return securityProvider;
  }

  /**
   * The class is instantiated with its no-argument constructor; a null lookup result registers
   * nothing, instantiation errors are printed, and a class that is not a Provider throws
   * ClassCastException. Security.addProvider ignores a provider whose name is already installed.
   */
  public void setSecurityProvider(String securityProvider) {
    this.securityProvider = securityProvider;

    if (securityProvider != null) {
      Class securityProviderClass = Loader.getClassForName(securityProvider);

      if (securityProviderClass != null) {
          try {
              Provider provider = (Provider) securityProviderClass.newInstance();
              Security.addProvider(provider);
          }
          catch (InstantiationException e) {
              e.printStackTrace();
          }
          catch (IllegalAccessException e) {
              e.printStackTrace();
          }
      }
    }
  }

  /**
   * Uses the publish URL, else the inquiry URL; without an https URL it does nothing. The Sun
   * provider is tried first and returns on success; the handler property is set directly, so
   * getProtocolHandler does not reflect it.
   */
  protected void setJSSEProvider() {
    URL baseURL = null;

    // select baseURL to set Protocol Handler and Security Provider
    if (publishURL != null) baseURL = publishURL;
    else if (inquiryURL != null) baseURL = inquiryURL;

    if ((baseURL != null) && baseURL.getProtocol().equals("https")) {
      // Sun JSSE requires the SunJSSE security provider
      // com.sun.net.ssl.internal.ssl.Provider
      Class sunJSSEClass = Loader.getClassForName("com.sun.net.ssl.internal.ssl.Provider");

      if (sunJSSEClass != null) {
        try {
                Provider provider = (Provider) sunJSSEClass.newInstance();
                Security.addProvider(provider);
                System.setProperty("java.protocol.handler.pkgs",
                               "com.sun.net.ssl.internal.www.protocol");
          return;
                }
                catch (Exception ignore) {
        }
      }

      // IBM JSSE requires the IBMJSSEProvider security provider
      // com.ibm.jsse.IBMJSSEProvider
      // and IBM JCE requires the IBMJCE security provider
      // com.ibm.crypto.provider.IBMJCE
      Class ibmJSSEClass = Loader.getClassForName("com.ibm.jsse.IBMJSSEProvider");
      Class ibmJCEClass = Loader.getClassForName("com.ibm.crypto.provider.IBMJCE");

      // Both IBM classes must load; if the JSSE provider is added and the JCE instantiation then
      // fails, the JSSE provider stays registered.
      if (ibmJSSEClass != null && ibmJCEClass != null) {
          try {
              Provider provider1 = (Provider) ibmJSSEClass.newInstance();
              Security.addProvider(provider1);
              
              Provider provider2 = (Provider) ibmJCEClass.newInstance();
              Security.addProvider(provider2);
          }
          catch (Exception ignore) {
          }
      }
    }
  }
}
