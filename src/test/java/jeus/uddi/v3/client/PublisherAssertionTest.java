/*
 * Checks the two-sided publisher assertion flow. An assertion made by one publisher stays
 * incomplete, and the businesses are reported as related only once the owners of both the from
 * business and the to business have asserted it. The client here is configured through Properties
 * keys for the inquiry and publish URLs instead of URL arguments. Helpers save bare businesses,
 * read the single status item of a publisher's report, and list the businesses related to a key,
 * treating a missing list as empty.
 */
package jeus.uddi.v3.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Properties;
import java.util.Vector;

import jeus.uddi.judy.registry.RegistryServer;
import jeus.uddi.v3.api.response.AssertionStatusItem;
import jeus.uddi.v3.api.response.CompletionStatus;
import jeus.uddi.v3.api.response.RelatedBusinessInfo;
import jeus.uddi.v3.api.response.RelatedBusinessesList;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.v3.datatype.business.BusinessEntity;

import org.junit.BeforeClass;
import org.junit.Test;

/** Publisher assertions between businesses of two publishers, through the v3 client against the running registry. */
public class PublisherAssertionTest {

	/**
	 * tModel key of the keyed reference every assertion carries. The keyName is left empty and the
	 * keyValue names the relationship.
	 */
	private static final String RELATIONSHIPS = "uddi:uddi.org:relationships";

	private static UDDIClient client;

	@BeforeClass
	public static void setUp() throws Exception {
		String url = RegistryServer.start();
		Properties props = new Properties();
		props.setProperty("jeus.uddi.client.inquiryURL", url + "/inquiry");
		props.setProperty("jeus.uddi.client.publishURL", url + "/publish");
		client = new UDDIClient(props);
	}

	private static String business(String authInfo, String name) throws Exception {
		Vector entities = new Vector();
		entities.add(new BusinessEntity(name));
		return ((BusinessEntity) client.save_business(authInfo, entities).getBusinessEntityVector().get(0)).getBusinessKey();
	}

	private static String status(String authInfo) throws Exception {
		// The CompletionStatus cast selects this overload of get_assertionStatusReport. With null,
		// items of any status come back, since the test reads both incomplete and complete ones
		// through it.
		Vector items = client.get_assertionStatusReport(authInfo, (CompletionStatus) null).getAssertionStatusItemVector();
		// Each test creates a single assertion, so exactly one item is expected.
		assertEquals(1, items.size());
		return ((AssertionStatusItem) items.get(0)).getCompletionStatus();
	}

	private static Vector related(String businessKey) throws Exception {
		RelatedBusinessesList list = client.find_relatedBusinesses(null, null, businessKey, null, null, null, 0, 0);
		// A null RelatedBusinessInfos is turned into an empty Vector so that callers can check for
		// size 0.
		return list.getRelatedBusinessInfos() == null ? new Vector() : list.getRelatedBusinessInfos().getRelatedBusinessInfoVector();
	}

	@Test
	public void twoSidedAssertionRelatesTheBusinesses() throws Exception {
		String alice = client.get_authToken("alice", "pw").getAuthInfoString();
		String bob = client.get_authToken("bob", "pw").getAuthInfoString();
		String parent = business(alice, "Parent Co");
		String child = business(bob, "Child Co");
		PublisherAssertion assertion = new PublisherAssertion(parent, child,
				new KeyedReference(RELATIONSHIPS, "", "parent-child"));

		// The child's publisher asserts first, while the parent's publisher, on the from side, has
		// not. Both publishers then see fromKey_incomplete, and no relation is reported yet.
		client.add_publisherAssertions(bob, assertion);
		assertEquals("status:fromKey_incomplete", status(alice));
		assertEquals("status:fromKey_incomplete", status(bob));
		assertEquals(0, related(child).size());

		// Once the parent's publisher sets the same assertion, both sides agree: the status
		// becomes complete and the businesses are related in both directions.
		client.set_publisherAssertions(alice, assertion);
		assertEquals("status:complete", status(bob));
		// The String overload with null also reports the single item.
		assertEquals(1, client.get_assertionStatusReport(bob, (String) null).getAssertionStatusItemVector().size());
		assertEquals(1, client.get_publisherAssertions(alice).size());
		Vector found = related(child);
		assertEquals(1, found.size());
		assertEquals(parent, ((RelatedBusinessInfo) found.get(0)).getBusinessKeyString());
		assertEquals(child, ((RelatedBusinessInfo) related(parent).get(0)).getBusinessKeyString());

		// When the child's publisher withdraws its side, the parent's publisher sees
		// toKey_incomplete, and the relation is no longer reported.
		client.delete_publisherAssertions(bob, assertion);
		assertEquals("status:toKey_incomplete", status(alice));
		assertEquals(0, client.get_publisherAssertions(bob).size());
		assertEquals(0, related(parent).size());
	}

	@Test
	public void assertionBetweenOthersBusinessesIsRefused() throws Exception {
		String carol = client.get_authToken("carol", "pw").getAuthInfoString();
		String dave = client.get_authToken("dave", "pw").getAuthInfoString();
		String a = business(carol, "Carol One");
		String b = business(carol, "Carol Two");
		try {
			// The publisher making this assertion owns neither business, so it is refused with
			// E_userMismatch. The owner's report staying empty shows that nothing was stored.
			client.add_publisherAssertions(dave, new PublisherAssertion(a, b, new KeyedReference(RELATIONSHIPS, "", "peer-peer")));
			fail("an assertion between businesses of another publisher must be refused");
		} catch (UDDIException ex) {
			assertEquals("E_userMismatch", ex.getErrCode());
		}
		assertEquals(0, client.get_assertionStatusReport(carol, (CompletionStatus) null).getAssertionStatusItemVector().size());
	}
}
