/*
 * Carries out the WSDL-to-UDDI work from settings supplied through its setters. execute first
 * adjusts logging, then takes any user info embedded in the WSDL URL as credentials. It then hands
 * the endpoints, credentials and version to a Parser, installs a process-wide default
 * Authenticator built from the WSDL credentials, and runs the parser on the WSDL location. The
 * setters have to be called before execute, which reads the fields once and does not check them.
 */
package jeus.webservices.tools.wsdl2uddi.impl;

import org.apache.axis.utils.DefaultAuthenticator;

import java.net.Authenticator;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

import jeus.util.logging.JeusLogger;
import jeus.webservices.ext.wsdlj2ee.touddi.JavaGeneratorFactory;
import jeus.webservices.ext.wsdlj2ee.touddi.Parser;

public class Wsdl2UddiImpl {
    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.webservices");

    private int uddiVersion; // UDDI version (2 or 3)
    private String wsdlURI = null;
    private String wsdlUsername = null;
    private String wsdlPassword = null;
    private String uddiInquiryURI = null;
    private String uddiPublishURI = null;
    private String uddiUsername = null;
    private String uddiPassword = null;

    private boolean verbose = false;
    private String level = null;

    /**
     * When the URL has user info, it replaces the WSDL credentials. For "u:p" the text is split at
     * the first colon, giving username u and password p. For "u" only the username changes. A
     * location that java.net.URL rejects, such as one with no protocol, leaves the credentials
     * unchanged.
     */
    private void checkForAuthInfo(String uri) {
        URL url;
        try {
            url = new URL(uri);
        } catch (MalformedURLException e) {
            return;
        }

        String userInfo = url.getUserInfo();
        if (userInfo != null) {
            int i = userInfo.indexOf(':');
            if (i >= 0) {
                wsdlUsername = userInfo.substring(0, i);
                wsdlPassword = userInfo.substring(i + 1);
            } else {
                wsdlUsername = userInfo;
            }
        }
    }

    public void execute()
                    throws Exception {

        // With verbose set, the level becomes FINE unless FINER or FINEST was chosen, so verbose
        // overrides SEVERE, WARNING, INFO or no level at all.
        if (verbose && !(level != null && (level.equals("FINER") || level.equals("FINEST")))) {
            level = "FINE";
        }

        if (level != null) {

            // Level.parse throws IllegalArgumentException for an unrecognized name. The parsed
            // level is applied to this class's logger and to two related loggers.
            Level l = Level.parse(level);

            logger.setLevel(l);
            JeusLogger.getLogger("jeus.webservices.wsdl").setLevel(l);
            JeusLogger.getLogger("jeus.webservices.encoding").setLevel(l);
        }

        // retrieving authorization parts information
        checkForAuthInfo(wsdlURI);

        // Built only after checkForAuthInfo, so credentials taken from the URL reach both the
        // parser and the authenticator.
        Parser parser = new Parser();
        parser.setWsdlUsername(wsdlUsername);
        parser.setWsdlPassword(wsdlPassword);
        parser.setUddiInquiryURI(uddiInquiryURI);
        parser.setUddiPublishURI(uddiPublishURI);
        parser.setUddiUsername(uddiUsername);
        parser.setUddiPassword(uddiPassword);
        parser.setUddiVersion(uddiVersion);

        // Authenticator.setDefault applies to every later URL connection in the JVM, not just this
        // parser's.
        Authenticator.setDefault(new DefaultAuthenticator(wsdlUsername, wsdlPassword));

        parser.setFactory(new JavaGeneratorFactory(parser));
        parser.run(wsdlURI);
    }

    public int getUddiVersion() {
        return uddiVersion;
    }

    public void setUddiVersion(int uddiVersion) {
        this.uddiVersion = uddiVersion;
    }

    public String getWsdlURI() {
        return wsdlURI;
    }

    public void setWsdlURI(String wsdlURI) {
        this.wsdlURI = wsdlURI;
    }

    public String getWsdlUsername() {
        return wsdlUsername;
    }

    public void setWsdlUsername(String wsdlUsername) {
        this.wsdlUsername = wsdlUsername;
    }

    public String getWsdlPassword() {
        return wsdlPassword;
    }

    public void setWsdlPassword(String wsdlPassword) {
        this.wsdlPassword = wsdlPassword;
    }

    public String getUddiInquiryURI() {
        return uddiInquiryURI;
    }

    public void setUddiInquiryURI(String uddiInquiryURI) {
        this.uddiInquiryURI = uddiInquiryURI;
    }

    public String getUddiPublishURI() {
        return uddiPublishURI;
    }

    public void setUddiPublishURI(String uddiPublishURI) {
        this.uddiPublishURI = uddiPublishURI;
    }

    public String getUddiUsername() {
        return uddiUsername;
    }

    public void setUddiUsername(String uddiUsername) {
        this.uddiUsername = uddiUsername;
    }

    public String getUddiPassword() {
        return uddiPassword;
    }

    public void setUddiPassword(String uddiPassword) {
        this.uddiPassword = uddiPassword;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Stored as given; execute may replace it when verbose is set, and then passes it to
     * Level.parse.
     */
    public void setLevel(String level) {
        this.level = level;
    }
}
