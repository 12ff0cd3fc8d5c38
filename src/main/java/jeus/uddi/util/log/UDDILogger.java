/*
 * Thin wrapper over a named java.util.logging Logger; error logs at SEVERE with the exception
 * attached.
 */
package jeus.uddi.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Client-side logger on java.util.logging; debug maps to FINE.
 */
public class UDDILogger {

	private Logger logger;

	UDDILogger(String name) {
		logger = Logger.getLogger(name);
	}

	/**
	 * True only when FINE messages would be logged, so callers can skip building them.
	 */
	public boolean isDebugEnabled() {
		return logger.isLoggable(Level.FINE);
	}

	public void debug(String message) {
		logger.fine(message);
	}

	public void error(String message, Exception ex) {
		logger.log(Level.SEVERE, message, ex);
	}
}
