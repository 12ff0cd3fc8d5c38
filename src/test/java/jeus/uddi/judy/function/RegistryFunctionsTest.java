/*
 * Drives the registry's functions end to end through RegistryEngine.execute on an in-memory H2
 * database. JNDI points at a factory whose every lookup returns one DataSource. A single engine is
 * initialized before the tests and disposed of after them. Tests send request objects, log in with
 * a shared password, and read error numbers from the first Result in a RegistryException's
 * disposition report.
 */
package jeus.uddi.judy.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.DeleteBusiness;
import com.renmeno.juddi.datatype.request.FindBusiness;
import com.renmeno.juddi.datatype.request.GetAuthToken;
import com.renmeno.juddi.datatype.request.GetBusinessDetail;
import com.renmeno.juddi.datatype.request.GetTModelDetail;
import com.renmeno.juddi.datatype.request.SaveBusiness;
import com.renmeno.juddi.datatype.response.AuthToken;
import com.renmeno.juddi.datatype.response.BusinessDetail;
import com.renmeno.juddi.datatype.response.BusinessInfo;
import com.renmeno.juddi.datatype.response.BusinessList;
import com.renmeno.juddi.datatype.response.Result;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The publishing and inquiry functions through RegistryEngine.execute, on an in-memory H2 database. */
public class RegistryFunctionsTest {
    /**
     * Shared by all tests; start must run before any execute call.
     */
    private static RegistryEngine engine;

    /** JNDI that knows one name: the registry's DataSource. */
    public static class Jndi implements InitialContextFactory {
        public Context getInitialContext(Hashtable<?, ?> environment) {
            JdbcDataSource dataSource = new JdbcDataSource();
            // The database name differs from the one the data store test uses, so the two classes
            // keep separate data even in one JVM.
            dataSource.setURL("jdbc:h2:mem:functions;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/uddi-h2.sql'");
            return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
                    (proxy, method, args) -> method.getName().equals("lookup") ? dataSource : null);
        }
    }

    @BeforeClass
    public static void start() {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Jndi.class.getName());
        Properties props = new Properties();
        props.put("uddi.operatorName", "functions.test");
        props.put("uddi.dataSource", "jdbc/uddiDB");
        engine = new RegistryEngine(props);
        // init must complete before any request reaches execute.
        engine.init();
    }

    @AfterClass
    public static void stop() {
        engine.dispose();
    }

    private static AuthInfo login(String user) throws RegistryException {
        GetAuthToken request = new GetAuthToken();
        request.setGeneric("3.0");
        request.setUserID(user);
        // Every test user is logged in with the same password.
        request.setCred("secret");
        return ((AuthToken) engine.execute(request)).getAuthInfo();
    }

    /**
     * Returns the errno of the first Result in the disposition report. If the request succeeds, it
     * fails the test instead.
     */
    private static int errno(RegistryObject request) {
        try {
            engine.execute(request);
        } catch (RegistryException e) {
            return ((Result) e.getDispositionReport().getResultVector().elementAt(0)).getErrno();
        }
        fail("no error");
        // Never reached after fail; it is there only because the method must return an int.
        return 0;
    }

    private static BusinessList find(String name) throws RegistryException {
        FindBusiness find = new FindBusiness();
        find.setGeneric("3.0");
        find.addName(new Name(name));
        return (BusinessList) engine.execute(find);
    }

    @Test
    public void saveFindGetAndDeleteBusiness() throws Exception {
        AuthInfo alice = login("alice");
        SaveBusiness save = new SaveBusiness();
        save.setGeneric("3.0");
        save.setAuthInfo(alice);
        BusinessEntity business = new BusinessEntity();
        business.addName(new Name("Functions Test Co", "en"));
        save.addBusinessEntity(business);
        BusinessDetail saved = (BusinessDetail) engine.execute(save);
        String key = ((BusinessEntity) saved.getBusinessEntityVector().elementAt(0)).getBusinessKey();
        // No key was set on the business, so the registry generated one with the uddi: prefix.
        assertTrue(key, key.startsWith("uddi:"));

        BusinessList list = find("Functions Test Co");
        assertEquals(key, ((BusinessInfo) list.getBusinessInfos().getBusinessInfoVector().elementAt(0)).getBusinessKey());

        GetBusinessDetail get = new GetBusinessDetail();
        get.setGeneric("3.0");
        get.addBusinessKey(key);
        BusinessEntity fetched = (BusinessEntity) ((BusinessDetail) engine.execute(get)).getBusinessEntityVector().elementAt(0);
        assertEquals("Functions Test Co", ((Name) fetched.getNameVector().elementAt(0)).getValue());

        // another publisher may not delete it
        DeleteBusiness delete = new DeleteBusiness();
        delete.setGeneric("3.0");
        delete.setAuthInfo(login("bob"));
        delete.addBusinessKey(key);
        // bob's token is valid, but the delete must be rejected because alice owns the business.
        assertEquals(10140, errno(delete));

        // The same request is sent again, now with the owner's token.
        delete.setAuthInfo(alice);
        engine.execute(delete);
        // A find that matches nothing gives null BusinessInfos rather than an empty list.
        assertNull(find("Functions Test Co").getBusinessInfos());
        // The deleted key now gives 10210, the same number unknownTModelKeyIsInvalid expects for a
        // key that does not exist.
        assertEquals(10210, errno(get));
    }

    @Test
    public void unknownTModelKeyIsInvalid() {
        GetTModelDetail get = new GetTModelDetail();
        get.addTModelKey("uddi:functions.test:no-such-tmodel");
        assertEquals(10210, errno(get));
    }
}
