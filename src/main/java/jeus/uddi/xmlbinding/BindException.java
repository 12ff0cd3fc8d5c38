package jeus.uddi.xmlbinding;

import java.io.PrintStream;

/**
 * Checked exception for binding failures. The wrapped exception is kept in its own field and never
 * passed to the superclass, so getCause() does not return it.
 */
public class BindException extends Exception { 
	/**
	* The Exception that caused this exception.
	*/
	protected Exception nativeException = null;
	
	/**
	* Constructs a BindException with the given message.
	*
	* @param reason The detail message.
	*/
	public BindException(String reason) {
		super(reason);
	}
	
	/**
	* Constructs a BindException with the given message that wraps another Exception.
	*
	* @param reason The detail message.
	* @param nativeException The Exception to wrap.
	*/
	public BindException(String reason, Exception nativeException) {
		super(reason);
		this.nativeException = nativeException;
	}
	
	/**
	* Constructor that wraps another Exception, taking over its message.
	*
	* @param nativeException The Exception to wrap.
	*/
	public BindException(Exception nativeException) {
		// A null argument fails here with NullPointerException before the field is set.
		super(nativeException.getMessage());
		this.nativeException = nativeException;
	}
	
	/**
	* Constructs a BindException without a message.
	*/
	public BindException() {
		super();
	}
	
	/**
	* Returns the Exception that caused this Exception, or null if there is none.
	*/
	public Exception getException() {
		return nativeException;
	}
	
	public void printStackTrace() {
		printStackTrace(java.lang.System.err);
	}

	/**
	 * The wrapped trace is printed by hand after "Caused by:" because it is not chained through
	 * Throwable.
	 */
	public void printStackTrace(java.io.PrintStream ps) {
		super.printStackTrace(ps);

		if (nativeException != null) {
			ps.print("\nCaused by: ");
			nativeException.printStackTrace(ps);
		}
		ps.println();
	}

}
