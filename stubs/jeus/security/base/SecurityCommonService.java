/*
 * Stand-in for the application server's sign-in service (host service, not rebuilt). It checks a
 * subject against the users of a properties file (user=password) named by the system property
 * "jeus.security.users"; with no such file nobody can log in.
 */
package jeus.security.base;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SecurityCommonService {
    private static final ThreadLocal<Subject> current = new ThreadLocal<Subject>();

    public static void loginDefault(Subject subject) throws SecurityException, ServiceException {
        String file = System.getProperty("jeus.security.users");
        Properties users = new Properties();
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                users.load(in);
            } catch (IOException e) {
                throw new ServiceException("cannot read the users of the security service: " + e.getMessage());
            }
        }
        String password = users.getProperty(subject.user);
        if (password == null || !password.equals(subject.password)) {
            throw new SecurityException("login failed for " + subject.user);
        }
        current.set(subject);
    }

    public static void logout() {
        current.remove();
    }
}
