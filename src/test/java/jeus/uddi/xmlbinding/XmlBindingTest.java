/*
 * Checks the JAXB-bound v3 classes through two paths. A replication configuration file is
 * unmarshalled with a JAXB context over the six v3 packages and then fed into
 * CommunicationGraphUtil. A subscription is marshalled into a DOM with MarshallerFactory and read
 * back with UnmarshallerFactory.
 */
package jeus.uddi.xmlbinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.time.OffsetDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.parsers.DocumentBuilderFactory;

import jeus.uddi.judy.util.replication.CommunicationGraphUtil;
import jeus.uddi.xmlbinding.v3.datatype.FindBusinessType;
import jeus.uddi.xmlbinding.v3.replication.ReplicationConfiguration;
import jeus.uddi.xmlbinding.v3.subscription.ObjectFactory;
import jeus.uddi.xmlbinding.v3.subscription.SubscriptionFilterType;
import jeus.uddi.xmlbinding.v3.subscription.SubscriptionType;
import jeus.xml.binding.util.JAXBContextFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlBindingTest {

    @Test
    public void replicationConfigurationIsReadAsAtServerStart() throws Exception {
        // The temporary file is deleted when the JVM exits. nodeB is given no operatorStatus, and
        // the graph has a single edge from nodeA to nodeB.
        File file = File.createTempFile("uddi-replication", ".xml");
        file.deleteOnExit();
        FileWriter w = new FileWriter(file);
        w.write("<replicationConfiguration xmlns='urn:uddi-org:repl_v3'><serialNumber>1</serialNumber>"
                + "<operator><operatorNodeID>nodeA</operatorNodeID><operatorStatus>normal</operatorStatus>"
                + "<soapReplicationURL>http://a/replication</soapReplicationURL></operator>"
                + "<operator><operatorNodeID>nodeB</operatorNodeID><soapReplicationURL>http://b/replication</soapReplicationURL></operator>"
                + "<communicationGraph><node>nodeA</node><node>nodeB</node><edge><messageSender>nodeA</messageSender>"
                + "<messageReceiver>nodeB</messageReceiver></edge></communicationGraph>"
                + "<maximumTimeToGetChanges>2</maximumTimeToGetChanges></replicationConfiguration>");
        w.close();
        // same context path and cast as RegistryServlet
        FileInputStream in = new FileInputStream(file);
        // The context path is a colon-separated list of packages, loaded through the test's class
        // loader. The result is cast straight to ReplicationConfiguration rather than unwrapped
        // from a JAXBElement.
        ReplicationConfiguration conf = (ReplicationConfiguration) JAXBContextFactory.getContext(
                "jeus.uddi.xmlbinding.v3.datatype:jeus.uddi.xmlbinding.v3.subscription:jeus.uddi.xmlbinding.v3.valueset:"
                + "jeus.uddi.xmlbinding.v3.custody:jeus.uddi.xmlbinding.v3.replication:jeus.uddi.xmlbinding.v3.signature",
                getClass().getClassLoader()).createUnmarshaller().unmarshal(in);
        in.close();
        assertEquals(2, conf.getMaximumTimeToGetChanges().intValue());
        CommunicationGraphUtil util = CommunicationGraphUtil.getInstance();
        // Initialised as nodeA. Both operators count as operator node IDs, while the single edge
        // leaves nodeB as the only adjacent node, so nodeB's replication URL is expected.
        util.init_instance("nodeA", conf.getOperator(), conf.getCommunicationGraph());
        assertEquals(2, util.getOperatorNodeIDs().size());
        assertEquals(1, util.getAdjacentNodeList().size());
        assertEquals("http://b/replication", util.getAdjacentNodeList().get(0).getSoapReplicationURL());
    }

    @Test
    public void subscriptionMarshalsAndReadsBack() throws Exception {
        ObjectFactory of = new ObjectFactory();
        SubscriptionType sub = of.createSubscriptionType();
        sub.setSubscriptionKey("uddi:sub1");
        sub.setBrief(true);
        sub.setMaxEntities(5);
        // The calendar uses the default time zone, and its months count from zero, so this is
        // January 2, 2030 at 03:04:05 local time.
        sub.setExpiresAfter(new GregorianCalendar(2030, Calendar.JANUARY, 2, 3, 4, 5));
        SubscriptionFilterType filter = of.createSubscriptionFilterType();
        // The find_business type comes from the ObjectFactory of the datatype package, not from
        // the subscription package's factory.
        FindBusinessType find = new jeus.uddi.xmlbinding.v3.datatype.ObjectFactory().createFindBusinessType();
        find.setMaxRows(7);
        filter.setFindBusiness(find);
        sub.setSubscriptionFilter(filter);

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().newDocument();
        // The JAXBElement from createSubscription supplies the subscription element name.
        // Marshalling into an empty Document makes that element the document root.
        MarshallerFactory.getMarshaller("3.0").marshal(of.createSubscription(sub), doc);
        Element root = doc.getDocumentElement();
        assertEquals("urn:uddi-org:sub_v3", root.getNamespaceURI());
        String expiresAfter = root.getElementsByTagNameNS("urn:uddi-org:sub_v3", "expiresAfter").item(0).getTextContent();
        // Instants are compared, so whatever offset the marshaller writes is accepted as long as
        // it marks the same moment as the local calendar.
        assertEquals(sub.getExpiresAfter().toInstant(), OffsetDateTime.parse(expiresAfter).toInstant());
        // The nested filter must be written in the v3 API namespace, not the subscription
        // namespace.
        assertEquals(1, root.getElementsByTagNameNS("urn:uddi-org:api_v3", "find_business").getLength());

        // The unmarshaller's result is cast directly to SubscriptionType. The year and second
        // checks below are read in the time zone of the calendar it returns.
        SubscriptionType back = (SubscriptionType) UnmarshallerFactory.getUnmarshaller("3.0").unmarshal(root);
        assertEquals("uddi:sub1", back.getSubscriptionKey());
        assertTrue(back.isBrief());
        assertEquals(5, back.getMaxEntities().intValue());
        assertEquals(2030, back.getExpiresAfter().get(Calendar.YEAR));
        assertEquals(5, back.getExpiresAfter().get(Calendar.SECOND));
        assertEquals(7, back.getSubscriptionFilter().getFindBusiness().getMaxRows().intValue());
    }
}
