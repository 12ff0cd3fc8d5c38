/*
 * Exercises subscriptions against a registry started together with an in-process SMTP server on a
 * free loopback port. Shared setup keeps one client and one auth token; the client's subscription
 * URL is set so that subscription calls reach the registry. One test reads the results for a
 * coverage period, first in full and then as key bags after the same subscription is switched to
 * brief, and then deletes it. The other two save a listener binding and subscribe a business name
 * to it with a two-second notification interval. They then save a matching business and wait for
 * the notification, either as an HTTP POST to a local server or as a mail.
 */
package jeus.uddi.judy.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.mail.internet.MimeMessage;

import jeus.uddi.judy.registry.RegistryServer;
import jeus.uddi.v3.api.request.inquiry.FindBusiness;
import jeus.uddi.v3.api.response.BusinessInfo;
import jeus.uddi.v3.api.response.BusinessList;
import jeus.uddi.v3.api.response.Subscriptions;
import jeus.uddi.v3.api.response.SubscriptionResultsList;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.binding.AccessPoint;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.v3.datatype.binding.BindingTemplates;
import jeus.uddi.v3.datatype.binding.TModelInstanceDetails;
import jeus.uddi.v3.datatype.binding.TModelInstanceInfo;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.service.BusinessServices;
import jeus.uddi.v3.datatype.subscription.CoveragePeriod;
import jeus.uddi.v3.datatype.subscription.KeyBag;
import jeus.uddi.v3.datatype.subscription.Subscription;
import jeus.uddi.v3.datatype.subscription.SubscriptionFilter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Subscriptions through the v3 client against the running registry, and their delivery by SOAP and by mail. */
public class SubscriptionTest {
    private static GreenMail smtp;
    private static UDDIClient client;
    private static String token;

    @BeforeClass
    public static void start() throws Exception {
        int port;
        // Port 0 on the loopback address lets the system choose a free port for the mail server;
        // the socket is closed before the server binds that port.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        Properties props = new Properties();
        props.setProperty("uddi.operatorName", "subscription.test");
        props.setProperty("uddi.dataSource", "java:comp/env/jdbc/uddiDB");
        props.setProperty("uddi.auth", "jeus.uddi.judy.auth.DefaultAuthenticator");
        // The registry's mail settings use the same host and port as the SMTP server started
        // above, so mail notifications land in it.
        props.setProperty("uddi.subscription.mail.smtp.host", "127.0.0.1");
        props.setProperty("uddi.subscription.mail.smtp.port", String.valueOf(port));
        props.setProperty("uddi.subscription.mail.smtp.from", "registry@localhost");
        String url = RegistryServer.start(props);
        client = new UDDIClient(new URL(url + "/inquiry"), new URL(url + "/publish"));
        client.setSubscriptionURL(url + "/subscription");
        // This one token is used for every save, query and delete in the class.
        token = client.get_authToken("subscriber", "secret").getAuthInfoString();
    }

    @AfterClass
    public static void stop() {
        smtp.stop();
    }

    /**
     * With a binding, the entity gets one service, named after the business, that holds the
     * binding; without one, the entity is saved bare. Returns the entity as the registry sends it
     * back, with its assigned keys.
     */
    private static BusinessEntity saveBusiness(String name, BindingTemplate binding) throws Exception {
        BusinessEntity entity = new BusinessEntity(name);
        if (binding != null) {
            BusinessService service = new BusinessService(name + " listener");
            service.setBindingTemplates(new BindingTemplates());
            service.getBindingTemplates().addBindingTemplate(binding);
            entity.setBusinessServices(new BusinessServices());
            entity.getBusinessServices().addBusinessService(service);
        }
        Vector entities = new Vector();
        entities.add(entity);
        return (BusinessEntity) client.save_business(token, entities).getBusinessEntityVector().get(0);
    }

    /**
     * The filter is a find_business on the given name, so any business saved later under that name
     * matches. The brief flag decides whether results come back as full lists or as key bags, as
     * the first test checks.
     */
    private static Subscription subscription(String name, boolean brief) {
        FindBusiness find = new FindBusiness();
        find.addName(new Name(name));
        Subscription subscription = new Subscription(brief);
        subscription.setSubscriptionFilter(new SubscriptionFilter(find));
        return subscription;
    }

    /** A listener binding: the access point and a reference to the subscriptionListener tModel. */
    private static String listener(String name, String accessPoint) throws Exception {
        BindingTemplate binding = new BindingTemplate(new AccessPoint(accessPoint, AccessPoint.END_POINT));
        binding.setTModelInstanceDetails(new TModelInstanceDetails());
        binding.getTModelInstanceDetails().addTModelInstanceInfo(new TModelInstanceInfo("uddi:uddi.org:v3_subscriptionListener"));
        // The binding key is read from the saved copy, since the registry assigns it on save.
        return saveBusiness(name, binding).getBusinessServices().getBusinessService(0).getBindingTemplates()
                .getBindingTemplate(0).getBindingKey();
    }

    /** Saves a notifying subscription on the listener's binding, then a business it covers; returns that business's key. */
    private static String subscribeAndPublish(String name, String bindingKey) throws Exception {
        Subscription subscription = subscription(name, false);
        subscription.setBindingKey(bindingKey);
        // A two-second ISO-8601 interval, so a notification is due soon after the matching save.
        subscription.setNotificationInterval("PT2S");
        // Confirms that the saved subscription kept the listener's binding key before anything is
        // published.
        assertEquals(bindingKey, client.save_subscription(token, subscription).getSubscription(0).getBindingKeyString());
        // The matching business is saved only after the subscription exists, so its change falls
        // within the subscription's lifetime.
        return saveBusiness(name, null).getBusinessKey();
    }

    private static Vector subscriptionKeys() throws Exception {
        Vector keys = new Vector();
        for (Object subscription : client.get_subscriptions(token).getSubscriptionVector())
            keys.add(((Subscription) subscription).getSubscriptionKeyString());
        return keys;
    }

    @Test
    public void resultsHoldWhatChangedInTheCoveragePeriod() throws Exception {
        saveBusiness("Covered Co", null); // before the coverage period
        // The 1.1 s gap separates the earlier save from the coverage start taken next.
        Thread.sleep(1100);
        Calendar start = Calendar.getInstance();
        Subscriptions saved = client.save_subscription(token, subscription("Covered Co", false));
        String key = saved.getSubscription(0).getSubscriptionKeyString();
        assertNotNull(key);
        assertTrue(saved.getSubscription(0).getSubscriptionFilter().getInquiry() instanceof FindBusiness);
        String inside = saveBusiness("Covered Co", null).getBusinessKey();
        Calendar end = Calendar.getInstance();
        // The end of the period is pushed two seconds ahead, so the save just made falls inside
        // it.
        end.add(Calendar.SECOND, 2);

        SubscriptionResultsList full = client.get_subscriptionResults(token, key, new CoveragePeriod(start, end), null);
        Vector infos = ((BusinessList) full.getResultsList()).getBusinessInfos().getBusinessInfoVector();
        // Both businesses named "Covered Co" match the filter, but only the one saved after the
        // start is inside the period, so exactly one info is expected.
        assertEquals(1, infos.size());
        assertEquals(inside, ((BusinessInfo) infos.get(0)).getBusinessKey());

        Subscription brief = subscription("Covered Co", true);
        // Saving under the existing key makes the same subscription brief, so the next results for
        // that key come back as key bags.
        brief.setSubscriptionKey(key);
        client.save_subscription(token, brief);
        SubscriptionResultsList keys = client.get_subscriptionResults(token, key, new CoveragePeriod(start, end), null);
        // A brief subscription answers with no results list.
        assertEquals(null, keys.getResultsList());
        Vector found = new Vector();
        // Key bags flagged as deleted are skipped; the business keys from the rest are pooled, and
        // must be just the business saved inside the period.
        for (Object bag : keys.getKeyBagVector()) if (!((KeyBag) bag).isDeleted()) found.addAll(((KeyBag) bag).getBusinessKeyStrings());
        assertEquals(1, found.size());
        assertEquals(inside, found.get(0));

        assertTrue(subscriptionKeys().contains(key));
        client.delete_subscription(token, key);
        // After the delete, the subscription no longer appears among the publisher's
        // subscriptions.
        assertTrue(!subscriptionKeys().contains(key));
    }

    @Test
    public void listenerReceivesNotification() throws Exception {
        // The queue hands each request body from the server's handler thread to the test thread;
        // its capacity of 10 covers more posts than the test expects.
        BlockingQueue<String> posts = new ArrayBlockingQueue<>(10);
        // Port 0 lets the server choose its own port; the listener access point is built from the
        // port it gets.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads the whole body and answers status 200 with an empty SOAP envelope;
        // only then does it queue the body for the test thread.
        http.createContext("/listener", exchange -> {
            String post;
            try (InputStream in = exchange.getRequestBody()) {
                post = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] reply = "<Envelope xmlns='http://schemas.xmlsoap.org/soap/envelope/'><Body/></Envelope>".getBytes();
            exchange.getResponseHeaders().add("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
            posts.add(post);
        });
        http.start();
        try {
            String bindingKey = listener("Http Listener", "http://127.0.0.1:" + http.getAddress().getPort() + "/listener");
            String businessKey = subscribeAndPublish("Notified Co", bindingKey);
            // Waits up to 30 s for the first post; null means that none arrived.
            String post = posts.poll(30, TimeUnit.SECONDS);
            assertNotNull("no notification within 30 s", post);
            // The post must name the notify operation and must carry the key of the business saved
            // under the subscription.
            assertTrue(post, post.contains("notify_subscriptionListener"));
            assertTrue(post, post.contains(businessKey));
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            http.stop(0);
        }
    }

    @Test
    public void mailListenerReceivesNotification() throws Exception {
        // A mailto access point makes the registry deliver the notification by mail to that
        // address.
        String bindingKey = listener("Mail Listener", "mailto:subscriber@localhost");
        String businessKey = subscribeAndPublish("Mailed Co", bindingKey);
        // Waits up to 30000 ms for at least one message to reach the SMTP server.
        assertTrue("no mail within 30 s", smtp.waitForIncomingEmail(30000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("subscriber@localhost", mail.getAllRecipients()[0].toString());
        String body = GreenMailUtil.getBody(mail);
        // The mail body must hold both the notify operation and the published business's key.
        assertTrue(body, body.contains("notify_subscriptionListener") && body.contains(businessKey));
    }
}
