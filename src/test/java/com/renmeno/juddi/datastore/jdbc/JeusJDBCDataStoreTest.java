/*
 * Exercises the JDBC data store against an in-memory H2 database that the schema script builds. A
 * JNDI factory, installed before the tests, hands every lookup the same H2 DataSource. Each test
 * builds registry objects with fresh random keys, saves them in one transaction, and then reads,
 * searches or deletes them in later transactions, each through inTrans. Round trips are checked by
 * comparing reflection dumps of the saved and fetched graphs.
 */
package com.renmeno.juddi.datastore.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.DiscoveryURL;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.OverviewDoc;
import com.renmeno.juddi.datatype.OverviewURL;
import com.renmeno.juddi.datatype.PersonName;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.datatype.binding.AccessPoint;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.binding.BindingTemplates;
import com.renmeno.juddi.datatype.binding.InstanceDetails;
import com.renmeno.juddi.datatype.binding.TModelInstanceDetails;
import com.renmeno.juddi.datatype.binding.TModelInstanceInfo;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.business.Contact;
import com.renmeno.juddi.datatype.business.Contacts;
import com.renmeno.juddi.datatype.request.FindBusiness;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.response.AssertionStatusItem;
import com.renmeno.juddi.datatype.service.BusinessService;
import com.renmeno.juddi.datatype.service.BusinessServices;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.datatype.subscription.SubscriptionFilter;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.util.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.UUID;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.datatype.KeyedReferenceGroup;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

/** The data store over an in-memory H2 database made by the shipped schema, reached through JNDI as in the server. */
public class JeusJDBCDataStoreTest {
    /** Hands out a naming context whose every lookup gives the test DataSource. */
    public static class TestContextFactory implements InitialContextFactory {
        /**
         * Each call makes a new JdbcDataSource, but every one names the same database.
         * DB_CLOSE_DELAY=-1 keeps that in-memory database alive after its last connection closes,
         * so stores made in different transactions share one database. INIT runs the schema script
         * whenever a connection is opened.
         */
        public Context getInitialContext(Hashtable<?, ?> environment) {
            JdbcDataSource dataSource = new JdbcDataSource();
            dataSource.setURL("jdbc:h2:mem:uddi;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/uddi-h2.sql'");
            // The proxy answers lookup with the DataSource whatever name is asked for. Every other
            // Context method, close included, just returns null.
            return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
                    (proxy, method, args) -> method.getName().equals("lookup") ? dataSource : null);
        }
    }

    /** The name has no "java:" scheme, whose URL contexts (the servlet container's on the test path) come first. */
    @BeforeClass
    public static void useTestDataSource() {
        // This must be set before the first store is made so that its InitialContext reaches
        // TestContextFactory. Being a system property, it also stays set for later test classes in
        // the same JVM.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestContextFactory.class.getName());
        Properties properties = new Properties();
        // The store looks up its DataSource under this name; the proxy ignores the name itself.
        properties.setProperty("uddi.dataSource", "jdbc/uddiTest");
        Config.addProperties(properties);
    }

    /**
     * A random uppercase UUID under the uddi: prefix, so no test collides with keys saved earlier
     * into the shared in-memory database.
     */
    private static String key() {
        return "uddi:" + UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * Lets a lambda return a call's result, or null for void calls, and throw checked exceptions.
     */
    private interface Work { Object run(DataStore ds) throws Exception; }

    /** Runs the work in one transaction of a fresh store, the way the functions do. */
    private static Object inTrans(Work work) throws Exception {
        DataStore ds = DataStoreFactory.getDataStore();
        try {
            ds.beginTrans();
            Object result = work.run(ds);
            ds.commit();
            return result;
        } catch (Exception e) {
            // Rolling back on any exception undoes partial writes before the exception reaches the
            // test; release in finally returns the store even when commit or rollback throws.
            ds.rollback();
            throw e;
        } finally {
            ds.release();
        }
    }

    /**
     * With no arguments the bag gets an empty keyed-reference vector, which the group test relies
     * on.
     */
    private static CategoryBag categoryBag(KeyedReference... refs) {
        CategoryBag bag = new CategoryBag();
        bag.setKeyedReferenceVector(new Vector(Arrays.asList(refs)));
        return bag;
    }

    /**
     * A business with a fresh key and one English name; categoryBag may be null.
     */
    private static BusinessEntity business(String name, CategoryBag categoryBag) {
        BusinessEntity business = new BusinessEntity();
        business.setBusinessKey(key());
        business.addName(new Name(name, "en"));
        business.setCategoryBag(categoryBag);
        return business;
    }

    /** The fields of an object graph, except those the store fills in itself. */
    private static String dump(Object o) throws Exception {
        // Values with a plain string form end the recursion, and null prints as "null".
        if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Date)
            return String.valueOf(o);
        // Elements are dumped in iteration order, so a fetched Vector must come back in the same
        // order it was saved.
        if (o instanceof Collection) {
            StringBuilder s = new StringBuilder("[");
            for (Object e : (Collection) o)
                s.append(dump(e)).append(',');
            return s.append(']').toString();
        }
        StringBuilder s = new StringBuilder(o.getClass().getSimpleName()).append('{');
        // Walking up the class chain includes inherited fields; each class's fields follow in
        // reflection order, so two objects of the same types give comparable dumps.
        for (Class c = o.getClass(); c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                // Statics are skipped along with the named store-filled fields, which would
                // otherwise differ between the saved and fetched graphs.
                if (Modifier.isStatic(f.getModifiers()) || Arrays.asList("lastUpdate", "deleted", "operator", "authorizedName").contains(f.getName()))
                    continue;
                // Needed to read private fields.
                f.setAccessible(true);
                s.append(f.getName()).append('=').append(dump(f.get(o))).append(' ');
            }
        return s.append('}').toString();
    }

    @Test
    public void businessWithServiceAndBindingIsSavedFetchedAndDeleted() throws Exception {
        // One business carries descriptions, identifiers, discovery URLs, a contact and a service
        // with one binding, so a single save-and-fetch round trip covers all of these nested
        // parts.
        BusinessEntity business = business("Round Trip", categoryBag(new KeyedReference(key(), "type", "shop")));
        business.addDescription(new Description("a business", "en"));
        IdentifierBag ids = new IdentifierBag();
        ids.addKeyedReference(new KeyedReference(key(), "id", "42"));
        business.setIdentifierBag(ids);
        DiscoveryURLs urls = new DiscoveryURLs();
        urls.addDiscoveryURL(new DiscoveryURL("businessEntity", "http://example.org/biz"));
        business.setDiscoveryURLs(urls);
        Contact contact = new Contact();
        contact.setUseType("sales");
        contact.addPersonName(new PersonName("Kim", "ko"));
        Contacts contacts = new Contacts();
        contacts.setContactVector(new Vector(Arrays.asList(contact)));
        business.setContacts(contacts);

        BindingTemplate binding = new BindingTemplate();
        binding.setBindingKey(key());
        binding.setAccessPoint(new AccessPoint("http", "http://example.org/ws"));
        // A null keyName checks that an absent name comes back as null.
        binding.setCategoryBag(categoryBag(new KeyedReference(key(), null, "binding")));
        InstanceDetails details = new InstanceDetails();
        details.setInstanceParms("parms");
        details.addDescription(new Description("details", "en"));
        TModelInstanceInfo info = new TModelInstanceInfo();
        info.setTModelKey(key());
        info.setInstanceDetails(details);
        TModelInstanceDetails infos = new TModelInstanceDetails();
        infos.setTModelInstanceInfoVector(new Vector(Arrays.asList(info)));
        binding.setTModelInstanceDetails(infos);
        BusinessService service = new BusinessService();
        service.setServiceKey(key());
        service.addName(new Name("service", "en"));
        service.setCategoryBag(categoryBag(new KeyedReference(key(), "k", "service")));
        BindingTemplates bindings = new BindingTemplates();
        bindings.setBindingTemplateVector(new Vector(Arrays.asList(binding)));
        service.setBindingTemplates(bindings);
        BusinessServices services = new BusinessServices();
        services.setBusinessServiceVector(new Vector(Arrays.asList(service)));
        business.setBusinessServices(services);

        String businessKey = business.getBusinessKey();
        inTrans(ds -> { ds.saveBusiness(business, "pubA", null); return null; });
        BusinessEntity fetched = (BusinessEntity) inTrans(ds -> ds.fetchBusiness(businessKey));
        // The two dumps must match exactly, so any field that is lost, changed or reordered in
        // storage fails here.
        assertEquals(dump(business), dump(fetched));
        // The binding was saved only as part of pubA's business, yet the store must still report
        // pubA as its publisher.
        assertTrue((Boolean) inTrans(ds -> ds.isBindingPublisher(binding.getBindingKey(), "pubA")));

        // Deleting the business must also remove its nested binding, which the key check below
        // proves.
        inTrans(ds -> { ds.deleteBusiness(businessKey); return null; });
        assertNull(inTrans(ds -> ds.fetchBusiness(businessKey)));
        assertFalse((Boolean) inTrans(ds -> ds.isValidBindingKey(binding.getBindingKey())));
    }

    @Test
    public void tModelIsSavedFetchedAndDeleted() throws Exception {
        TModel tModel = new TModel();
        tModel.setTModelKey(key());
        // A name with no language must round-trip as null as well.
        tModel.setName(new Name("example:tModel", null));
        tModel.addDescription(new Description("a tModel", "en"));
        tModel.setCategoryBag(categoryBag(new KeyedReference(key(), "types", "wsdlSpec")));
        OverviewURL url = new OverviewURL();
        url.setValue("http://example.org/x.wsdl");
        OverviewDoc doc = new OverviewDoc();
        doc.setOverviewURL(url);
        doc.addDescription(new Description("wsdl", "en"));
        tModel.addOverviewDoc(doc);

        inTrans(ds -> { ds.saveTModel(tModel, "pubA", null); return null; });
        assertEquals(dump(tModel), dump(inTrans(ds -> ds.fetchTModel(tModel.getTModelKey()))));

        inTrans(ds -> { ds.deleteTModel(tModel.getTModelKey()); return null; });
        assertNull(inTrans(ds -> ds.fetchTModel(tModel.getTModelKey())));
    }

    @Test
    public void businessesAreFoundByNameAndCategory() throws Exception {
        // An 8-character random suffix keeps these names unique in the shared database, so the
        // finds return only this test's businesses.
        String suffix = UUID.randomUUID().toString().substring(0, 8);
        KeyedReference category = new KeyedReference(key(), "kind", "retail");
        BusinessEntity acme = business("Acme Corp " + suffix, null);
        BusinessEntity beta = business("Beta Ltd " + suffix, categoryBag(category));
        inTrans(ds -> { ds.saveBusiness(acme, "pubA", null); ds.saveBusiness(beta, "pubA", null); return null; });

        FindQualifiers exact = new FindQualifiers();
        exact.exactMatch = true;
        exact.caseSensitiveMatch = true;
        FindQualifiers approximate = new FindQualifiers();
        approximate.approximateMatch = true;
        approximate.caseInsensitiveMatch = true;
        Vector acmeOnly = new Vector(Arrays.asList(acme.getBusinessKey()));

        assertEquals(acmeOnly, find(new Name("Acme Corp " + suffix), null, exact));
        // Exact match does not match a prefix: "Acme" differs from "Acme Corp <suffix>", so the
        // result is empty.
        assertEquals(new Vector(), find(new Name("Acme", null), null, exact));
        // Under approximateMatch, % is a wildcard, and caseInsensitiveMatch lets "acme" match
        // "Acme". So "acme%<suffix>" matches "Acme Corp <suffix>".
        assertEquals(acmeOnly, find(new Name("acme%" + suffix), null, approximate));
        // Acme has no category bag, so searching by category alone returns only beta's key.
        assertEquals(new Vector(Arrays.asList(beta.getBusinessKey())), find(null, categoryBag(category), exact));
    }

    /**
     * A null name means no name criterion. The result is the Vector of business keys that
     * findBusiness returns.
     */
    private Vector find(Name name, CategoryBag categoryBag, FindQualifiers qualifiers) throws Exception {
        Vector names = name == null ? null : new Vector(Arrays.asList(name));
        return (Vector) inTrans(ds -> ds.findBusiness(names, null, null, categoryBag, null, qualifiers, null, InfoSelection.VISIBLE));
    }

    @Test
    public void orAllKeysFindsABindingByItsKeyedReferenceGroupAlone() throws Exception {
        KeyedReferenceGroup group = new KeyedReferenceGroup();
        group.setTModelKey(key());
        group.addKeyedReference(new KeyedReference(key(), "part", "1"));
        // The binding's bag holds no keyed references, only the group set below.
        CategoryBag bag = categoryBag();
        bag.setKeyedReferenceGroupVector(new Vector(Arrays.asList(group)));
        BindingTemplate binding = new BindingTemplate();
        binding.setBindingKey(key());
        binding.setAccessPoint(new AccessPoint("http", "http://example.org/group"));
        binding.setCategoryBag(bag);
        BindingTemplates bindings = new BindingTemplates();
        bindings.setBindingTemplateVector(new Vector(Arrays.asList(binding)));
        BusinessService service = new BusinessService();
        service.setServiceKey(key());
        service.addName(new Name("grouped", "en"));
        service.setBindingTemplates(bindings);
        BusinessServices services = new BusinessServices();
        services.setBusinessServiceVector(new Vector(Arrays.asList(service)));
        BusinessEntity business = business("Grouped", null);
        business.setBusinessServices(services);
        inTrans(ds -> { ds.saveBusiness(business, "pubA", null); return null; });

        // The search puts an unrelated keyed reference beside the same group. Under orAllKeys, the
        // binding must still match through the group alone.
        CategoryBag search = categoryBag(new KeyedReference(key(), "other", "x"));
        search.setKeyedReferenceGroupVector(new Vector(Arrays.asList(group)));
        FindQualifiers orAllKeys = new FindQualifiers();
        orAllKeys.orAllKeys = true;
        assertEquals(new Vector(Arrays.asList(binding.getBindingKey())),
                inTrans(ds -> ds.findBinding(service.getServiceKey(), search, null, orAllKeys, InfoSelection.VISIBLE)));
    }

    @Test
    public void assertionMadeByBothSidesIsComplete() throws Exception {
        BusinessEntity from = business("From", null);
        BusinessEntity to = business("To", null);
        inTrans(ds -> { ds.saveBusiness(from, "pubFrom", null); ds.saveBusiness(to, "pubTo", null); return null; });
        PublisherAssertion assertion = new PublisherAssertion(from.getBusinessKey(), to.getBusinessKey(), new KeyedReference(key(), "rel", "parent-child"));
        Vector assertions = new Vector(Arrays.asList(assertion));

        // Only the from side has asserted so far, so the to side's publisher sees the relationship
        // as incomplete on its own key.
        inTrans(ds -> { ds.saveAssertions("pubFrom", assertions); return null; });
        Vector items = (Vector) inTrans(ds -> ds.getAssertionStatusItems("pubTo", null));
        assertEquals("status:toKey_incomplete", ((AssertionStatusItem) items.elementAt(0)).getCompletionStatus().getValue());

        // Once pubTo saves the same assertion, filtering pubFrom's items to status:complete must
        // return exactly this one.
        inTrans(ds -> { ds.saveAssertions("pubTo", assertions); return null; });
        items = (Vector) inTrans(ds -> ds.getAssertionStatusItems("pubFrom", "status:complete"));
        assertEquals(1, items.size());
        assertEquals(to.getBusinessKey(), ((AssertionStatusItem) items.elementAt(0)).getToKey());
    }

    @Test
    public void subscriptionIsSavedFetchedAndDeleted() throws Exception {
        FindBusiness filter = new FindBusiness();
        filter.setGeneric("3.0");
        Subscription subscription = new Subscription();
        subscription.setSubscriptionKey(key());
        subscription.setSubscriptionFilter(new SubscriptionFilter(filter));
        subscription.setBindingKey(new BindingKey(key()));
        subscription.setMaxEntities(10);
        // dump prints this Date through Date.toString, which shows whole seconds only. A store
        // that drops milliseconds therefore still matches.
        subscription.setExpiresAfter(new Date(System.currentTimeMillis() + 60000));
        subscription.setBrief(true);
        String subscriptionKey = subscription.getSubscriptionKey();

        inTrans(ds -> { ds.saveSubscription(subscription, "pubA"); return null; });
        assertEquals(dump(subscription), dump(inTrans(ds -> ds.fetchSubscription(subscriptionKey))));
        // The owner check is made in a transaction separate from the save.
        assertTrue((Boolean) inTrans(ds -> ds.isSubscriptionPublisher(subscriptionKey, "pubA")));

        inTrans(ds -> { ds.deleteSubscription(subscriptionKey); return null; });
        assertNull(inTrans(ds -> ds.fetchSubscription(subscriptionKey)));
    }
}
