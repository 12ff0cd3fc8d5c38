/*
 * Checks each authenticator against the test configuration. Before the tests, the registry conf
 * path and the security users file are pointed at test resources and the registry context is
 * initialized. Each test expects the user ID back on success, and UnknownUserException on refusal
 * through assertRefused.
 */
package jeus.uddi.judy.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.renmeno.juddi.error.UnknownUserException;

import java.io.File;

import jeus.uddi.judy.RegistryContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class AuthenticatorTest {
    @BeforeClass
    public static void useTestConf() throws Exception {
        // The conf directory is the folder that holds uddi-users.xml on the test classpath.
        File conf = new File(AuthenticatorTest.class.getResource("/uddi-conf/uddi-users.xml").toURI()).getParentFile();
        System.setProperty(RegistryContext.CONF_PATH, conf.getPath());
        System.setProperty("jeus.security.users", new File(conf, "security-users.properties").getPath());
        RegistryContext.init(null);
    }

    private static void assertRefused(BaseAuthenticator auth, String user, String password) throws Exception {
        try {
            auth.authenticate(user, password);
            // fail throws an AssertionError, which the catch below does not swallow, so an
            // accepted login fails the test.
            fail(user + "/" + password + " accepted");
        } catch (UnknownUserException expected) {
        }
    }

    @Test
    public void defaultAuthenticatorNeedsOnlyAUserID() throws Exception {
        assertEquals("anyone", new DefaultAuthenticator().authenticate("anyone", null));
        // Without a user ID the login is refused even when a password is given.
        assertRefused(new DefaultAuthenticator(), null, "secret");
    }

    @Test
    public void xmlDocAuthenticatorChecksTheUsersFile() throws Exception {
        XMLDocAuthenticator auth = new XMLDocAuthenticator();
        assertEquals("alice", auth.authenticate("alice", "secret"));
        assertRefused(auth, "alice", "wrong");
        assertRefused(auth, "nobody", "secret");
    }

    @Test
    public void cryptedXMLDocAuthenticatorComparesTheEncryptedPassword() throws Exception {
        CryptedXMLDocAuthenticator auth = new CryptedXMLDocAuthenticator();
        assertEquals("bob", auth.authenticate("bob", "secret"));
        assertRefused(auth, "bob", "RU82Z2pIMFNiMWc9");
        // alice is accepted by XMLDocAuthenticator, yet is refused here.
        assertRefused(auth, "alice", "secret");
    }

    @Test
    public void jeusSecurityAuthenticatorUsesTheSignInService() throws Exception {
        JeusSecurityAuthenticator auth = new JeusSecurityAuthenticator();
        assertEquals("carol", auth.authenticate("carol", "secret"));
        assertRefused(auth, "carol", "wrong");
    }
}
