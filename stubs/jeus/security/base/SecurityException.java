/*
 * Stand-in for the application server's security exception (host sign-in service, not rebuilt).
 */
package jeus.security.base;

public class SecurityException extends Exception {
    public SecurityException(String message) {
        super(message);
    }
}
