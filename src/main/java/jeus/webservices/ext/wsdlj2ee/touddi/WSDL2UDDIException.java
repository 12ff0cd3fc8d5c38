package jeus.webservices.ext.wsdlj2ee.touddi;

/**
 * Checked exception that generators may throw. Unlike BindException, it chains its cause through
 * Throwable, so getCause() returns it.
 */
public class WSDL2UDDIException extends Exception {
	private static final long serialVersionUID = 722501119856731124L;

	/**
     * Constructs a <code>WSDL2UDDIException</code> with the given
     * message.
     *
     * @param message the message
     */
    public WSDL2UDDIException(String message) {
        super(message);
    }
    
    /**
     * Constructs a <code>WSDL2UDDIException</code> with the given
     * cause.
     *
     * @param cause the cause
     */
    public WSDL2UDDIException(Throwable cause) {
        super(cause);
    }
       
    /**
     * Constructs a <code>WSDL2UDDIException</code> with the given
     * message and cause.
     *
     * @param message the message
     * @param cause the cause
     */
    public WSDL2UDDIException(String message, Throwable cause) {
        super(message, cause);
    }
}
