/*
 * Stand-in for the application server's security service failure (host sign-in service, not rebuilt).
 */
package jeus.security.base;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
