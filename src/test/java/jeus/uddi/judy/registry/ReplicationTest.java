/*
 * Runs two replicating registry nodes and checks that a business saved, renamed and deleted on
 * nodeA is reflected on nodeB. Registry state is static, so nodeA runs in a child JVM launched
 * through this class's main, while nodeB runs in the test JVM. Both nodes get the same replication
 * configuration, naming each other as sender and receiver. Setup waits until nodeA writes its URL
 * to a log file. The test polls conditions, since changes arrive asynchronously. High-water marks
 * read over the replication endpoint confirm that both nodes agree on nodeA's latest change
 * number.
 */
package jeus.uddi.judy.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renmeno.juddi.handler.HandlerMaker;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.xml.soap.SOAPMessage;

import jeus.uddi.judy.datatype.request.GetHighWaterMarks;
import jeus.uddi.judy.util.replication.InvokeWebservice;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.client.UDDIException;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.service.BusinessServices;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Two replicating nodes: nodeB in this JVM, nodeA in a second JVM started by the test (the registry state is static). */
public class ReplicationTest {
    private static Process nodeA;
    private static String urlA, urlB;

    /**
     * Builds the configuration both nodes share: two operators with loopback replication URLs, a
     * communication graph with one edge in each direction, and a maximum time to get changes of 1.
     * The child JVM rebuilds the identical text from the two ports it receives as arguments.
     */
    static String replicationXml(int portA, int portB) {
        return "<replicationConfiguration xmlns='urn:uddi-org:repl_v3'><serialNumber>1</serialNumber>"
                + operator("nodeA", portA) + operator("nodeB", portB)
                + "<communicationGraph><node>nodeA</node><node>nodeB</node>"
                + "<edge><messageSender>nodeA</messageSender><messageReceiver>nodeB</messageReceiver></edge>"
                + "<edge><messageSender>nodeB</messageSender><messageReceiver>nodeA</messageReceiver></edge>"
                + "</communicationGraph><maximumTimeToGetChanges>1</maximumTimeToGetChanges></replicationConfiguration>";
    }

    private static String operator(String node, int port) {
        return "<operator><operatorNodeID>" + node + "</operatorNodeID><soapReplicationURL>http://127.0.0.1:" + port
                + "/uddi/replication</soapReplicationURL></operator>";
    }

    /**
     * The two nodes' properties differ only in the operator name; replication and its test flag
     * are switched on, and both use the same authenticator class.
     */
    static Properties props(String node) {
        Properties p = new Properties();
        p.setProperty("uddi.operatorName", node);
        p.setProperty("uddi.replication.use", "true");
        p.setProperty("uddi.replication.test", "true");
        p.setProperty("uddi.auth", "jeus.uddi.judy.auth.DefaultAuthenticator");
        return p;
    }

    /** nodeA's JVM: args portA portB; prints its URL, runs until stdin closes. */
    public static void main(String[] args) throws Exception {
        int portA = Integer.parseInt(args[0]);
        // The "READY " prefix is what startNodes scans the log for; the URL follows it on the same
        // line.
        System.out.println("READY " + RegistryServer.start(props("nodeA"), portA, replicationXml(portA, Integer.parseInt(args[1]))));
        // Reading stdin until end of stream keeps this node running; only then does the process
        // exit.
        while (System.in.read() >= 0) {
        }
        System.exit(0);
    }

    /**
     * Binding port 0 lets the system pick a free port; the socket is closed again so a node can
     * bind that port.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @BeforeClass
    public static void startNodes() throws Exception {
        // Both ports are chosen before either node starts, because each node's configuration names
        // both.
        int portA = freePort(), portB = freePort();
        File log = File.createTempFile("uddi-nodeA", ".log");
        // The child runs the same Java binary and class path with this class's main as entry
        // point; stdout and stderr go together into one temporary log file.
        nodeA = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), ReplicationTest.class.getName(), "" + portA, "" + portB)
                .redirectErrorStream(true).redirectOutput(log).start();
        urlB = RegistryServer.start(props("nodeB"), portB, replicationXml(portA, portB));
        // Each poll first checks that nodeA is still alive, then rereads the whole log and keeps
        // the URL from the last "READY " line; the wait ends once a URL has been found.
        await(() -> {
            assertTrue("nodeA stopped, see " + log, nodeA.isAlive());
            for (String line : Files.readAllLines(log.toPath(), StandardCharsets.ISO_8859_1)) {
                if (line.startsWith("READY ")) {
                    urlA = line.substring(6);
                }
            }
            return urlA != null;
        });
    }

    @AfterClass
    public static void stopNodeA() {
        if (nodeA != null) {
            nodeA.destroy();
        }
    }

    private static UDDIClient client(String url) throws Exception {
        return new UDDIClient(new URL(url + "/inquiry"), new URL(url + "/publish"));
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls once a second for up to 120 seconds; an exception thrown by the condition ends the
        // wait at once and propagates.
        long end = System.currentTimeMillis() + 120000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(1000);
        }
    }

    /** The USN get_highWaterMarks of the node at url answers for nodeA. */
    private static int highWaterMarkOfNodeA(String url) throws Exception {
        Document doc = XMLUtils.createDocument();
        Element temp = doc.createElementNS("urn:uddi-org:repl_v3", "temp");
        // The request is marshalled into a temporary wrapper through the handler registered for
        // GetHighWaterMarks, then the marshalled child is moved to become the document root.
        HandlerMaker.getInstance().lookup(GetHighWaterMarks.class.getName()).marshal(new GetHighWaterMarks(), temp);
        doc.appendChild(temp.getFirstChild());
        SOAPMessage reply = InvokeWebservice.invoke(url + "/replication", doc);
        // Elements are matched by local name in any namespace; each mark's nodeID decides whether
        // its originatingUSN is the one returned.
        NodeList marks = reply.getSOAPBody().getElementsByTagNameNS("*", "highWaterMark");
        for (int i = 0; i < marks.getLength(); i++) {
            Element mark = (Element) marks.item(i);
            if ("nodeA".equals(mark.getElementsByTagNameNS("*", "nodeID").item(0).getTextContent().trim())) {
                return Integer.parseInt(mark.getElementsByTagNameNS("*", "originatingUSN").item(0).getTextContent().trim());
            }
        }
        // A reply without a mark for nodeA yields 0.
        return 0;
    }

    /**
     * Returns null both when the detail is empty and when the inquiry raises a UDDIException, so a
     * deleted key and a not-yet-replicated key look the same to the wait conditions.
     */
    private static String nameOnB(UDDIClient b, String key) throws Exception {
        try {
            Vector found = b.get_businessDetail(null, key).getBusinessEntityVector();
            return found.isEmpty() ? null : ((BusinessEntity) found.get(0)).getNameString();
        } catch (UDDIException e) {
            return null;
        }
    }

    @Test
    public void saveAndDeleteOnOneNodeReachTheOther() throws Exception {
        UDDIClient a = client(urlA);
        UDDIClient b = client(urlB);
        String token = a.get_authToken("publisher", "pw").getAuthInfoString();
        BusinessEntity entity = new BusinessEntity("Replicated Inc");
        BusinessServices services = new BusinessServices();
        services.addBusinessService(new BusinessService("Ordering"));
        entity.setBusinessServices(services);
        // The copy returned by nodeA carries the assigned business key, which the later save and
        // delete reuse.
        entity = (BusinessEntity) a.save_business(token, entity, null, null).getBusinessEntityVector().get(0);
        String key = entity.getBusinessKey();
        await(() -> "Replicated Inc".equals(nameOnB(b, key)));
        // The name has already reached nodeB at this point, so the USN read from nodeA and the USN
        // read from nodeB describe the same replicated change.
        int usn = highWaterMarkOfNodeA(urlA);
        assertTrue(usn > 0);
        assertEquals(usn, highWaterMarkOfNodeA(urlB));

        // a business B already has, saved again with its service
        entity.setNameVector(new Vector());
        // Because the name vector was emptied just before, "Renamed Inc" becomes the only name,
        // and that is what nameOnB reads back.
        entity.addName(new Name("Renamed Inc"));
        a.save_business(token, entity, null, null);
        await(() -> "Renamed Inc".equals(nameOnB(b, key)));
        // After the rename replicates, nodeB must still hold exactly one service, the one saved
        // with the original entity.
        assertEquals(1, ((BusinessEntity) b.get_businessDetail(null, key).getBusinessEntityVector().get(0))
                .getBusinessServices().getBusinessServiceVector().size());

        a.delete_business(token, key);
        // The deletion counts as replicated once nameOnB returns null for the key.
        await(() -> nameOnB(b, key) == null);
    }
}
