/*
 * Runs publication and inquiry through the v2 client against the registry web application; each
 * test gets its client from a fresh call to RegistryServer.start. The first test saves a tModel,
 * then a business whose one service holds a binding to that tModel and whose category bag holds
 * one reference. It then finds the business by name, reads the category back and finds the binding
 * by its tModel. The second test has two publishers each add the same assertion between their
 * businesses and checks that it is visible as a related business. It then checks that alice's
 * second delete of the assertion fails.
 */
package jeus.uddi.v2.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.URL;
import java.util.Vector;

import jeus.uddi.judy.registry.RegistryServer;
import jeus.uddi.v2.api.response.BusinessInfo;
import jeus.uddi.v2.api.response.RelatedBusinessInfo;
import jeus.uddi.v2.api.response.Result;
import jeus.uddi.v2.datatype.CategoryBag;
import jeus.uddi.v2.datatype.KeyedReference;
import jeus.uddi.v2.datatype.TModelBag;
import jeus.uddi.v2.datatype.TModelKey;
import jeus.uddi.v2.datatype.assertion.PublisherAssertion;
import jeus.uddi.v2.datatype.binding.AccessPoint;
import jeus.uddi.v2.datatype.binding.BindingTemplate;
import jeus.uddi.v2.datatype.binding.BindingTemplates;
import jeus.uddi.v2.datatype.binding.TModelInstanceDetails;
import jeus.uddi.v2.datatype.binding.TModelInstanceInfo;
import jeus.uddi.v2.datatype.business.BusinessEntity;
import jeus.uddi.v2.datatype.service.BusinessService;
import jeus.uddi.v2.datatype.service.BusinessServices;
import jeus.uddi.v2.datatype.tmodel.TModel;

import org.junit.Test;

/** Publication and inquiry through the v2 client against the registry web application. */
public class V2RegistryTest {
	/**
	 * Tmodel keys in v2 uuid form; one serves as the category reference on the saved business, the
	 * other as the relationship in the assertion.
	 */
	private static final String TYPES = "uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4";
	private static final String RELATIONSHIPS = "uuid:807A2C6A-EE22-470D-ADC7-E0424A337C03";

	/**
	 * Starts the server and builds a client on the inquiry and publish endpoints under the URL it
	 * returns.
	 */
	private static UDDIClient client() throws Exception {
		String url = RegistryServer.start();
		return new UDDIClient(new URL(url + "/inquiry"), new URL(url + "/publish"));
	}

	/**
	 * Wraps a single object in a Vector, the form the v2 save calls take.
	 */
	private static Vector vector(Object object) {
		Vector vector = new Vector();
		vector.add(object);
		return vector;
	}

	/**
	 * The business is saved with a null key, so its key is read from the saved copy the registry
	 * returns.
	 */
	private static String saveBusiness(UDDIClient client, String authInfo, String name) throws Exception {
		return ((BusinessEntity) client.save_business(authInfo, vector(new BusinessEntity(null, name)))
				.getBusinessEntityVector().get(0)).getBusinessKey();
	}

	@Test
	public void publishedBusinessIsFoundWithV2Keys() throws Exception {
		UDDIClient client = client();
		String authInfo = client.get_authToken("alice", "secret").getAuthInfoString();
		String tModelKey = ((TModel) client.save_tModel(authInfo, vector(new TModel(null, "v2 test tModel")))
				.getTModelVector().get(0)).getTModelKey();

		BindingTemplate binding = new BindingTemplate();
		binding.setAccessPoint(new AccessPoint("http://127.0.0.1/v2test", "http"));
		TModelInstanceDetails details = new TModelInstanceDetails();
		details.addTModelInstanceInfo(new TModelInstanceInfo(tModelKey));
		binding.setTModelInstanceDetails(details);
		BindingTemplates bindings = new BindingTemplates();
		bindings.addBindingTemplate(binding);
		BusinessService service = new BusinessService();
		service.setBindingTemplates(bindings);
		BusinessServices services = new BusinessServices();
		services.addBusinessService(service);
		BusinessEntity business = new BusinessEntity(null, "V2 Test Business");
		business.setBusinessServices(services);
		CategoryBag categoryBag = new CategoryBag();
		categoryBag.addKeyedReference(new KeyedReference(TYPES, "types", "specification"));
		business.setCategoryBag(categoryBag);
		// The saved copy carries the keys assigned to the business and its service, which the
		// lookups below use.
		BusinessEntity saved = (BusinessEntity) client.save_business(authInfo, vector(business)).getBusinessEntityVector().get(0);
		String businessKey = saved.getBusinessKey();
		String serviceKey = ((BusinessService) saved.getBusinessServices().getBusinessServiceVector().get(0)).getServiceKey();

		// Searching for "V2 Test" must find exactly the one business saved here, "V2 Test
		// Business"; 0 is passed as the row limit.
		Vector found = client.find_business(null, "V2 Test", 0).getBusinessInfos().getBusinessInfoVector();
		assertEquals(1, found.size());
		assertEquals(businessKey, ((BusinessInfo) found.get(0)).getBusinessKey());
		BusinessEntity fetched = (BusinessEntity) client.get_businessDetail(businessKey).getBusinessEntityVector().get(0);
		// The category reference read back must still carry the tModel key it was saved with.
		assertEquals(TYPES, ((KeyedReference) fetched.getCategoryBag().getKeyedReferenceVector().get(0)).getTModelKey());
		TModelBag tModelBag = new TModelBag();
		tModelBag.addTModelKey(new TModelKey(tModelKey));
		// The binding is searched for within the saved service by the tModel it references, and
		// must come back tied to that service.
		Vector bindingsFound = client.find_binding(serviceKey, null, tModelBag, 0).getBindingTemplateVector();
		assertEquals(1, bindingsFound.size());
		assertEquals(serviceKey, ((BindingTemplate) bindingsFound.get(0)).getServiceKey());
	}

	@Test
	public void assertionIsRelatedAndDeletedOnce() throws Exception {
		UDDIClient client = client();
		String alice = client.get_authToken("alice", "secret").getAuthInfoString();
		String bob = client.get_authToken("bob", "secret").getAuthInfoString();
		String from = saveBusiness(client, alice, "V2 Parent");
		String to = saveBusiness(client, bob, "V2 Child");
		PublisherAssertion assertion = new PublisherAssertion(from, to, new KeyedReference(RELATIONSHIPS, "", "parent-child"));
		// Alice and bob each add the same assertion, one from each side of the relationship;
		// alice's status report must then hold exactly one item.
		client.add_publisherAssertions(alice, assertion);
		client.add_publisherAssertions(bob, assertion);
		assertEquals(1, client.get_assertionStatusReport(alice, (String) null).getAssertionStatusItemVector().size());

		// Starting from the parent's key, the child must be the only related business found.
		Vector related = client.find_relatedBusinesses(null, from, null, 0).getRelatedBusinessInfos().getRelatedBusinessInfoVector();
		assertEquals(1, related.size());
		assertEquals(to, ((RelatedBusinessInfo) related.get(0)).getBusinessKeyString());

		client.delete_publisherAssertions(alice, assertion);
		try {
			// Once alice has deleted the assertion, her second delete finds nothing to remove and
			// must fail with errno 30000 and E_assertionNotFound.
			client.delete_publisherAssertions(alice, assertion);
			fail("an assertion no longer made was deleted again");
		} catch (UDDIException e) {
			Result result = (Result) e.getDispositionReport().getResultVector().get(0);
			assertEquals(30000, result.getErrno());
			assertEquals("E_assertionNotFound", result.getErrInfo().getErrCode());
		}
	}
}
