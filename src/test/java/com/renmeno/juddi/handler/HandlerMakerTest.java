/*
 * Checks that the handlers of the shared HandlerMaker turn UDDI XML elements into RegistryObject
 * values and back again. A handler is looked up by the element's local name to unmarshal and by
 * the object's class name to marshal. Each XML fragment is parsed inside a wrapper element `r`
 * that declares the default namespace, so the fragment's elements take that namespace. The output
 * is also written under a fresh `r`, so the two trees can be compared as strings or searched by
 * namespace. The cases are full round trips, date-time fields read and written in the replication
 * and subscription namespaces, and the v2 and v3 forms of find_business and businessList.
 */
package com.renmeno.juddi.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.FindBusiness;
import com.renmeno.juddi.datatype.response.BusinessInfo;
import com.renmeno.juddi.datatype.response.BusinessInfos;
import com.renmeno.juddi.datatype.response.BusinessList;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.text.ParseException;
import java.time.Instant;
import java.time.OffsetDateTime;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jeus.uddi.judy.datatype.response.ListDescription;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HandlerMakerTest {
    private static final String V2 = "urn:uddi-org:api_v2";
    private static final String V3 = "urn:uddi-org:api_v3";
    /**
     * A single instance from getInstance serves every test, so each lookup in this class goes
     * through the same handler table.
     */
    private final HandlerMaker maker = HandlerMaker.getInstance();

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that getLocalName and getElementsByTagNameNS work on
        // the parsed nodes; without it getLocalName returns null and the handler lookup would
        // fail.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
    }

    private static String toString(Node node) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // Without the declaration, the serialized input and output hold only the `r` elements, so
        // the comparison in assertRoundTrip looks at content alone.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(node), new StreamResult(out));
        return out.toString();
    }

    private static Element firstChild(Element element) {
        // Text nodes, such as whitespace, and comments are skipped. The result is null when there
        // is no child element, and callers dereference it without a check.
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
            if (node.getNodeType() == Node.ELEMENT_NODE) return (Element) node;
        return null;
    }

    /** Unmarshals with the handler of the element name, marshals with the handler of the class name. */
    private void assertRoundTrip(String ns, String xml) throws Exception {
        // The comparison at the end is exact text. The handler must therefore write back every
        // attribute, child and text value in the same form it read, and add no whitespace, because
        // the input has none.
        Element in = parse("<r xmlns=\"" + ns + "\">" + xml + "</r>");
        Element element = firstChild(in);
        RegistryObject object = maker.lookup(element.getLocalName()).unmarshal(element);
        Element out = parse("<r xmlns=\"" + ns + "\"/>");
        // The key is the fully qualified class name of the unmarshalled object, so this also
        // checks that the element name and the class name lead to handlers that match.
        maker.lookup(object.getClass().getName()).marshal(object, out);
        assertEquals(toString(in), toString(out));
    }

    private Element marshal(String ns, RegistryObject object) throws Exception {
        Element parent = parse("<r xmlns=\"" + ns + "\"/>");
        maker.lookup(object.getClass().getName()).marshal(object, parent);
        // The handler appends its element under the empty `r`, so the first element child is the
        // marshalled object.
        return firstChild(parent);
    }

    @Test
    public void businessEntityRoundTrips() throws Exception {
        // Nests services, binding templates, tModel instance details with instanceParms, and a
        // category bag that mixes a plain keyedReference with a keyedReferenceGroup.
        assertRoundTrip(V3, "<businessEntity businessKey=\"uddi:b1\"><name xml:lang=\"en\">Acme</name>"
                + "<description>Tools</description><businessServices>"
                + "<businessService businessKey=\"uddi:b1\" serviceKey=\"uddi:s1\"><name>Orders</name><bindingTemplates>"
                + "<bindingTemplate bindingKey=\"uddi:t1\" serviceKey=\"uddi:s1\"><accessPoint useType=\"endPoint\">http://h/o</accessPoint>"
                + "<tModelInstanceDetails><tModelInstanceInfo tModelKey=\"uddi:m1\"><instanceDetails><instanceParms>p</instanceParms>"
                + "</instanceDetails></tModelInstanceInfo></tModelInstanceDetails></bindingTemplate></bindingTemplates>"
                + "</businessService></businessServices><categoryBag>"
                + "<keyedReference keyName=\"n\" keyValue=\"v\" tModelKey=\"uddi:c\"/>"
                + "<keyedReferenceGroup tModelKey=\"uddi:g\"><keyedReference keyValue=\"1\" tModelKey=\"uddi:c\"/></keyedReferenceGroup>"
                + "</categoryBag></businessEntity>");
    }

    @Test
    public void changeRecordRoundTrips() throws Exception {
        // The timestamps are already in UTC with a Z suffix, so the exact text match also requires
        // the handler to write dates back in that same form.
        assertRoundTrip("urn:uddi-org:repl_v3", "<changeRecord><changeID><nodeID>node1</nodeID><originatingUSN>7</originatingUSN>"
                + "</changeID><changeRecordNewData><tModel tModelKey=\"uddi:m1\"><name>m</name><overviewDoc>"
                + "<overviewURL useType=\"text\">http://h/d</overviewURL></overviewDoc></tModel>"
                + "<operationalInfo entityKey=\"uddi:m1\"><created>2024-01-02T03:04:05Z</created>"
                + "<modified>2024-01-02T03:04:05Z</modified><modifiedIncludingChildren>2024-01-02T03:04:05Z</modifiedIncludingChildren>"
                + "<nodeID>node1</nodeID><authorizedName>alice</authorizedName></operationalInfo></changeRecordNewData></changeRecord>");
    }

    @Test
    public void changeRecordModifiedIsReadAndWrittenAsDateTime() throws Exception {
        String ns = "urn:uddi-org:repl_v3";
        // Both record kinds carry a modified date and go through the same valid and invalid input
        // checks.
        for (String record : new String[] { "changeRecordHide", "changeRecordDelete" }) {
            Element in = firstChild(parse("<r xmlns=\"" + ns + "\"><" + record + "><tModelKey>uddi:m1</tModelKey>"
                    + "<modified>2024-01-02T03:04:05+09:00</modified></" + record + "></r>"));
            Element out = marshal(ns, maker.lookup(record).unmarshal(in));
            String modified = out.getElementsByTagNameNS(ns, "modified").item(0).getTextContent();
            // Worked example: 03:04:05 at +09:00 on January 2 is 18:04:05Z on January 1. Because
            // instants are compared, the handler may write any offset as long as it marks the same
            // moment.
            assertEquals(Instant.parse("2024-01-01T18:04:05Z"), OffsetDateTime.parse(modified).toInstant());

            Element bad = firstChild(parse("<r xmlns=\"" + ns + "\"><" + record + "><tModelKey>uddi:m1</tModelKey>"
                    + "<modified>yesterday</modified></" + record + "></r>"));
            // Text that is not a date must make unmarshal throw a RuntimeException that wraps a
            // ParseException. Returning normally counts as a failure.
            try {
                maker.lookup(record).unmarshal(bad);
                fail(record);
            } catch (RuntimeException e) {
                assertTrue(record, e.getCause() instanceof ParseException);
            }
        }
    }

    @Test
    public void subscriptionDatesAreReadAndWrittenAsDateTime() throws Exception {
        String ns = "urn:uddi-org:sub_v3";
        // Each pair names the element to unmarshal and its date child. coveragePeriod is checked
        // once for each of its two bounds.
        String[][] cases = { { "coveragePeriod", "startPoint" }, { "coveragePeriod", "endPoint" }, { "subscription", "expiresAfter" } };
        for (String[] c : cases) {
            Element in = firstChild(parse("<r xmlns=\"" + ns + "\"><" + c[0] + "><" + c[1] + ">2024-01-02T03:04:05+09:00</"
                    + c[1] + "></" + c[0] + "></r>"));
            Element out = marshal(ns, maker.lookup(c[0]).unmarshal(in));
            String date = out.getElementsByTagNameNS(ns, c[1]).item(0).getTextContent();
            assertEquals(c[1], Instant.parse("2024-01-01T18:04:05Z"), OffsetDateTime.parse(date).toInstant());
        }
    }

    @Test
    public void findBusinessReadsBothVersions() throws Exception {
        // This v3 request has no generic attribute, yet the handler is expected to report "3.0".
        // The two name elements, one of which has xml:lang, must stay in order.
        Element v3 = firstChild(parse("<r xmlns=\"" + V3 + "\"><find_business maxRows=\"5\"><findQualifiers>"
                + "<findQualifier>approximateMatch</findQualifier><findQualifier>sortByNameAsc</findQualifier></findQualifiers>"
                + "<name xml:lang=\"en\">Ac%</name><name>B%</name></find_business></r>"));
        FindBusiness request = (FindBusiness) maker.lookup("find_business").unmarshal(v3);
        assertEquals("3.0", request.getGeneric());
        assertEquals(5, request.getMaxRows());
        // The find qualifiers are read as boolean fields, one for each findQualifier value found.
        assertTrue(request.getFindQualifiers().approximateMatch && request.getFindQualifiers().sortByNameAsc);
        assertEquals(2, request.getNameVector().size());
        assertEquals("en", ((Name) request.getNameVector().elementAt(0)).getLanguageCode());

        // The v2 request is the document element itself, not wrapped in `r`, and it states
        // generic="2.0" explicitly.
        Element v2 = parse("<find_business xmlns=\"" + V2 + "\" generic=\"2.0\"><findQualifiers>"
                + "<findQualifier>exactNameMatch</findQualifier></findQualifiers><name>Acme</name></find_business>");
        // An upper-case element name must still resolve to the find_business handler.
        request = (FindBusiness) maker.lookup("FIND_BUSINESS").unmarshal(v2);
        assertEquals("2.0", request.getGeneric());
        assertTrue(request.getFindQualifiers().exactNameMatch);
        assertEquals("Acme", ((Name) request.getNameVector().elementAt(0)).getValue());
    }

    @Test
    public void businessListWritesTheNamesOfItsVersion() throws Exception {
        BusinessList list = new BusinessList();
        BusinessInfo info = new BusinessInfo();
        info.setBusinessKey("b1");
        info.addName(new Name("Acme"));
        BusinessInfos infos = new BusinessInfos();
        infos.addBusinessInfo(info);
        list.setBusinessInfos(infos);
        list.setListDescription(new ListDescription());
        list.setOperator("op");

        // With generic "2.0", the v2 form is expected: generic and operator attributes, and
        // businessInfos as the first child even though a listDescription is set.
        list.setGeneric("2.0");
        Element v2 = marshal(V2, list);
        assertEquals("2.0", v2.getAttribute("generic"));
        assertEquals("op", v2.getAttribute("operator"));
        assertEquals("businessInfos", firstChild(v2).getLocalName());
        assertEquals("b1", firstChild(firstChild(v2)).getAttribute("businessKey"));

        // The same object with generic "3.0" must drop both attributes and write listDescription
        // ahead of businessInfos. getNextSibling relies on no text nodes being written between
        // them.
        list.setGeneric("3.0");
        Element v3 = marshal(V3, list);
        assertFalse(v3.hasAttribute("generic") || v3.hasAttribute("operator"));
        assertEquals("listDescription", firstChild(v3).getLocalName());
        assertEquals("businessInfos", firstChild(v3).getNextSibling().getLocalName());
    }
}
