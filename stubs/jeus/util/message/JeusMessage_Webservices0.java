/*
 * Stand-in for the application server's message catalogue of the web services area (host API,
 * not rebuilt): the message ids and their levels that the wsdl2uddi tool logs with.
 */
package jeus.util.message;

import java.util.logging.Level;

public final class JeusMessage_Webservices0 {
    public static final int _5240 = 5240;
    public static final Level _5240_LEVEL = Level.FINE;
    public static final int _5241 = 5241;
    public static final Level _5241_LEVEL = Level.SEVERE;
}
