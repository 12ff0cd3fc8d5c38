/*
 * Stand-in for the application server's security subject (host sign-in service, not rebuilt):
 * a domain, a user name and the password credential.
 */
package jeus.security.base;

public class Subject {
    final String domain;
    final String user;
    final String password;

    private Subject(String domain, String user, String password) {
        this.domain = domain;
        this.user = user;
        this.password = password;
    }

    public static Subject makeSubject(String domain, String user, String password) {
        return new Subject(domain, user, password);
    }
}
