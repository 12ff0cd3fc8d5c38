/*
 * Hands out a fresh UDDILogger on each call, named after the class's fully qualified name.
 */
package jeus.uddi.util.log;

public class LoggerFactory {

	public static UDDILogger getLogger(Class clazz) {
		return new UDDILogger(clazz.getName());
	}
}
