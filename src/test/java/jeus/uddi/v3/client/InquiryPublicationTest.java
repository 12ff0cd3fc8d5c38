/*
 * Runs the v3 client end to end against the registry whose base URL setUp obtains. Each test signs
 * in as its own publisher, saves entities through the tModel and business helpers, then reads them
 * back through find, get, update and delete calls. Both helpers return what the registry answered,
 * so the tests read the assigned keys from the result. Names and publishers differ between tests
 * because the found helper requires a search to return exactly one row, and entities saved by
 * other tests stay in the registry. Faults are checked through assertErrno, which expects a
 * UDDIException carrying a given errno.
 */
package jeus.uddi.v3.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;
import java.util.Vector;

import jeus.uddi.judy.registry.RegistryServer;
import jeus.uddi.v3.api.response.BusinessInfo;
import jeus.uddi.v3.api.response.BusinessList;
import jeus.uddi.v3.api.response.RegisteredInfo;
import jeus.uddi.v3.api.response.TModelList;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.TModelBag;
import jeus.uddi.v3.datatype.binding.AccessPoint;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.v3.datatype.binding.BindingTemplates;
import jeus.uddi.v3.datatype.binding.TModelInstanceDetails;
import jeus.uddi.v3.datatype.binding.TModelInstanceInfo;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.service.BusinessServices;
import jeus.uddi.v3.datatype.tmodel.TModel;

import org.junit.BeforeClass;
import org.junit.Test;

/** Inquiry, publication and security calls of the v3 client against the running registry. */
public class InquiryPublicationTest {

	/**
	 * Shared by every test. Each call passes the authInfo token of the publisher it acts for, or
	 * null for the inquiry calls that are made without one.
	 */
	private static UDDIClient client;

	@BeforeClass
	public static void setUp() throws Exception {
		// The inquiry and publish endpoints are the base URL from RegistryServer.start() with
		// /inquiry and /publish appended.
		String url = RegistryServer.start();
		client = new UDDIClient(new URL(url + "/inquiry"), new URL(url + "/publish"));
	}

	/**
	 * The client's save and validate calls take raw Vectors of entities, so a single entity is
	 * wrapped here.
	 */
	private static Vector one(Object o) {
		Vector v = new Vector();
		v.add(o);
		return v;
	}

	private static String tModel(String authInfo, String name) throws Exception {
		// Saves a tModel built from a name alone and returns the key of the first tModel in the
		// answer, so the key is the one the registry gave it.
		return ((TModel) client.save_tModel(authInfo, one(new TModel(name))).getTModelVector().get(0)).getTModelKey();
	}

	/** A business with one service and one binding that refers to the tModel, categorized by it. */
	private static BusinessEntity business(String authInfo, String name, String tModelKey) throws Exception {
		// The tModel is referenced twice. The binding's tModelInstanceInfo makes the business
		// findable through a TModelBag and find_binding, and the categoryBag makes it findable by
		// category. The returned entity is the registry's answer, so its business, service and
		// binding keys are the assigned ones that the tests read back.
		BindingTemplate binding = new BindingTemplate(new AccessPoint("http://example.org/" + name, AccessPoint.END_POINT));
		TModelInstanceDetails details = new TModelInstanceDetails();
		details.addTModelInstanceInfo(new TModelInstanceInfo(tModelKey));
		binding.setTModelInstanceDetails(details);
		BindingTemplates bindings = new BindingTemplates();
		bindings.addBindingTemplate(binding);
		BusinessService service = new BusinessService(name + " Service");
		service.setBindingTemplates(bindings);
		BusinessServices services = new BusinessServices();
		services.addBusinessService(service);
		BusinessEntity entity = new BusinessEntity(name);
		entity.setBusinessServices(services);
		entity.setCategoryBag(category(tModelKey));
		return (BusinessEntity) client.save_business(authInfo, one(entity)).getBusinessEntityVector().get(0);
	}

	private static CategoryBag category(String tModelKey) {
		CategoryBag bag = new CategoryBag();
		// keyName kind, keyValue widget. Searches build their bag here too, so the saved reference
		// and the searched reference are identical.
		bag.addKeyedReference(new KeyedReference(tModelKey, "kind", "widget"));
		return bag;
	}

	private static String found(BusinessList list) {
		// Fails unless exactly one business matched, so a second business with a matching name
		// would break every search assertion that uses this helper.
		assertEquals(1, list.getBusinessInfos().size());
		return ((BusinessInfo) list.getBusinessInfos().getBusinessInfo(0)).getBusinessKey();
	}

	@Test
	public void publishedBusinessIsFoundBack() throws Exception {
		// A fresh token for this test's own publisher. The get_registeredInfo counts below rely on
		// this publisher having saved only what this test saves.
		String authInfo = client.get_authToken("alice", "pw").getAuthInfoString();
		String tModelKey = tModel(authInfo, "find:kind");
		BusinessEntity saved = business(authInfo, "Findable Co", tModelKey);
		String businessKey = saved.getBusinessKey();
		BusinessService service = saved.getBusinessServices().getBusinessService(0);
		String bindingKey = service.getBindingTemplates().getBindingTemplate(0).getBindingKey();

		// With approximateMatch the % in findable% acts as a wildcard, and caseInsensitiveMatch
		// lets the lower-case f match Findable Co. The business is therefore found without its
		// exact name.
		FindQualifiers approximate = new FindQualifiers();
		approximate.addFindQualifier("approximateMatch");
		approximate.addFindQualifier("caseInsensitiveMatch");
		assertEquals(businessKey, found(client.find_business(null, approximate, "findable%", 0, 0)));
		// Finds the same business by the category bag it was saved with. The nulls leave the other
		// criteria out, and the last two arguments are maxRows and listHead, both 0 here.
		assertEquals(businessKey, found(client.find_business(null, null, null, null, category(tModelKey), null, null, null, null, 0, 0)));
		TModelBag tModelBag = new TModelBag();
		tModelBag.addTModelKey(tModelKey);
		// This bag matches through the tModelInstanceInfo on the business's binding, not through
		// its category.
		assertEquals(businessKey, found(client.find_business(null, null, null, null, null, tModelBag, null, null, null, 0, 0)));
		assertEquals(service.getServiceKey(), client.find_service(null, businessKey, null, "Findable Co Service", 0, 0).getServiceInfos().getServiceInfo(0).getServiceKey());
		// find_binding returns full binding templates, hence the BindingTemplate cast. Its key
		// must equal the one from the saved entity.
		assertEquals(bindingKey, ((BindingTemplate) client.find_binding(null, service.getServiceKey(), null, tModelBag, null, null, 0, 0).getBindingTemplateVector().get(0)).getBindingKey());
		assertEquals(tModelKey, client.find_tModel(null, null, "find:kind", null, null, 0, 0).getTModelInfos().getTModelInfo(0).getTModelKey());

		assertEquals("Findable Co", ((Name) ((BusinessEntity) client.get_businessDetail(null, businessKey).getBusinessEntityVector().get(0)).getNameVector().get(0)).getValue());
		assertEquals(1, client.get_serviceDetail(null, service.getServiceKey()).getBusinessServiceVector().size());
		assertEquals(1, client.get_bindingDetail(null, bindingKey).getBindingTemplateVector().size());
		assertEquals("find:kind", ((TModel) client.get_tModelDetail(null, tModelKey).getTModelVector().get(0)).getNameString());
		// The authorized name in the operational info is the user ID the token was taken for.
		assertEquals("alice", client.get_operationalInfo(null, businessKey).getOperationalInfo(0).getAuthorizedNameString());
		// Only this token's own entities are counted: one business and one tModel, the ones saved
		// above.
		RegisteredInfo registered = client.get_registeredInfo(authInfo, "all");
		assertEquals(1, registered.getBusinessInfos().size());
		assertEquals(1, registered.getTModelInfos().size());
		assertTrue(client.validate_values_businessEntity(one(saved)).isSuccess());
	}

	@Test
	public void onlyAPageThatLeavesRowsOutIsTruncated() throws Exception {
		String authInfo = client.get_authToken("frank", "pw").getAuthInfoString();
		// These two are the only tModels whose names match page:%, which the row counts below rely
		// on.
		tModel(authInfo, "page:one");
		tModel(authInfo, "page:two");
		FindQualifiers approximate = new FindQualifiers();
		approximate.addFindQualifier("approximateMatch");
		// Worked example with two matches. maxRows 1 and listHead 1 give a page holding the first
		// match and leaving the second out, so it is truncated. listHead 2 starts the page at the
		// second and last match, so it holds one row, leaves none out and is not truncated.
		assertTrue(client.find_tModel(null, approximate, "page:%", null, null, 1, 1).isTruncated());
		TModelList last = client.find_tModel(null, approximate, "page:%", null, null, 1, 2);
		assertEquals(1, last.getTModelInfos().size());
		assertFalse(last.isTruncated());
	}

	@Test
	public void updatedAndDeletedEntitiesChangeInTheRegistry() throws Exception {
		String authInfo = client.get_authToken("carol", "pw").getAuthInfoString();
		String tModelKey = tModel(authInfo, "update:kind");
		BusinessEntity saved = business(authInfo, "Changing Co", tModelKey);
		String businessKey = saved.getBusinessKey();

		// Setting the business key attaches the new service to the existing business without
		// saving the whole entity again.
		BusinessService added = new BusinessService("Added Service");
		added.setBusinessKey(businessKey);
		String serviceKey = ((BusinessService) client.save_service(authInfo, one(added)).getBusinessServiceVector().get(0)).getServiceKey();
		BindingTemplate binding = new BindingTemplate(new AccessPoint("http://example.org/added", AccessPoint.END_POINT));
		// Likewise, the service key places the binding under the added service.
		binding.setServiceKey(serviceKey);
		String bindingKey = ((BindingTemplate) client.save_binding(authInfo, one(binding)).getBindingTemplateVector().get(0)).getBindingKey();
		// The business now holds two services: the one business() saved and the added one.
		assertEquals(2, ((BusinessEntity) client.get_businessDetail(null, businessKey).getBusinessEntityVector().get(0)).getBusinessServices().getBusinessServiceVector().size());

		// After the binding is deleted, find_binding on its service answers an empty vector rather
		// than null, since size() is called on it.
		assertTrue(client.delete_binding(authInfo, bindingKey).isSuccess());
		assertEquals(0, client.find_binding(null, serviceKey, null, null, null, null, 0, 0).getBindingTemplateVector().size());
		assertTrue(client.delete_service(authInfo, serviceKey).isSuccess());
		// get_serviceDetail on the deleted service faults with errno 10210.
		// faultsComeBackAsUDDIExceptions expects the same errno for a key that was never saved.
		assertErrno(10210, () -> client.get_serviceDetail(null, serviceKey));

		// saved still carries its business key, so saving it with a new name updates that
		// business. The exact-name search then finds the same key.
		saved.setNameVector(one(new Name("Changed Co")));
		client.save_business(authInfo, one(saved));
		assertEquals(businessKey, found(client.find_business(null, null, "Changed Co", 0, 0)));
		assertTrue(client.delete_business(authInfo, businessKey).isSuccess());
		assertErrno(10210, () -> client.get_businessDetail(null, businessKey));

		// Unlike the deleted business and service, a deleted tModel is still returned by
		// get_tModelDetail, flagged as deleted.
		assertTrue(client.delete_tModel(authInfo, tModelKey).isSuccess());
		assertTrue(((TModel) client.get_tModelDetail(null, tModelKey).getTModelVector().get(0)).isDeleted());
		// Discarding the token comes last because every publish call above uses it. Afterwards the
		// same token is refused with errno 10110.
		assertTrue(client.discard_authToken(authInfo).isSuccess());
		assertErrno(10110, () -> client.get_registeredInfo(authInfo, "all"));
	}

	@Test
	public void faultsComeBackAsUDDIExceptions() throws Exception {
		// The second publisher owns nothing, so its delete of the first publisher's business is
		// refused with 10140. Save with a null token faults with 10120, and get on an unknown key
		// faults with 10210.
		String owner = client.get_authToken("dave", "pw").getAuthInfoString();
		String other = client.get_authToken("erin", "pw").getAuthInfoString();
		String businessKey = business(owner, "Owned Co", tModel(owner, "owned:kind")).getBusinessKey();
		assertErrno(10210, () -> client.get_businessDetail(null, "uddi:example.org:none"));
		assertErrno(10120, () -> client.save_business(null, one(new BusinessEntity("Anonymous Co"))));
		assertErrno(10140, () -> client.delete_business(other, businessKey));
	}

	/**
	 * Unlike Runnable or Supplier, run may throw checked exceptions and also return a result, so
	 * any client call fits a lambda.
	 */
	interface Call {
		Object run() throws Exception;
	}

	/**
	 * fail throws an AssertionError, which is not a UDDIException, so it escapes the catch: a call
	 * that returns normally fails the test. Exceptions of any other type propagate too, and only a
	 * UDDIException reaches the errno check.
	 */
	private static void assertErrno(int errno, Call call) throws Exception {
		try {
			call.run();
			fail("expected errno " + errno);
		} catch (UDDIException ex) {
			assertEquals(errno, ex.getErrno());
		}
	}
}
