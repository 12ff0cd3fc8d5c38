package jeus.uddi.client.transport;

import java.io.PrintStream;

/**
 * This class represents a general transport exception. <br>
 * This exception will be thrown when implementations of {@link jeus.uddi.client.transport.Transport} raise exceptions.
 *
 */
public class TransportException extends Exception {

  // //////////////////////////////////////////////////////////////////////
  // Implementation
  // //////////////////////////////////////////////////////////////////////
  protected Exception nativeException = null;

  public TransportException() {
    super();
  }

  /**
   * @param s the detail message.
   */
  public TransportException(String s) {
    super(s);
  }

  /**
   * @param msg the associated detail message.
   * @param e the associated exception.
   */
  public TransportException(String msg, Exception e) {
    // The wrapped exception is kept in nativeException, not passed as a cause, so getCause() stays
    // null; getException() and printStackTrace expose it.
    super(msg);
    this.nativeException = e;
  }

  /**
   * @param e the associated exception.
   */
  public TransportException(Exception e) {
    // A null argument throws NullPointerException here.
    super(e.getMessage());
    this.nativeException = e;
  }

  /**
   * Get a initial Exception object.
   *
   * @return an Exception object. Returns <code>null</code> if there's no
   *         initial Exception one.
   */
  public Exception getException() {
    return this.nativeException;
  }

  /**
   * print stack trace.
   */
  public void printStackTrace() {
    // Goes through the PrintStream overload so the wrapped trace is printed too, after a "Caused
    // by:" line.
    printStackTrace(System.err);
  }

  /**
   * print stack trace to specified <code>PrintStream</code>.
   *
   * @param s output <code>PrintStream</code>
   * @see java.io.PrintStream
   */
  public void printStackTrace(java.io.PrintStream s) {
    super.printStackTrace(s);
    if (nativeException != null) {
      s.print("\nCaused by: ");
      nativeException.printStackTrace(s);
    }
    s.println();
  }
}
