/*
 * Runs a complete publish-and-inquire round trip against a v2 registry. It first gets an auth
 * token, then builds a business holding one service with one HTTP binding template and saves it,
 * printing the keys the registry returns. It then finds businesses by name prefix, prints each
 * match's key and first name, and finally discards the token. The token must be obtained before
 * save_business, and it is discarded only after the inquiry.
 */
package jeus.uddi.v2.client.example;

import java.net.URL;
import java.util.Vector;

import jeus.uddi.v2.api.response.BusinessInfo;
import jeus.uddi.v2.api.response.BusinessList;
import jeus.uddi.v2.client.UDDIClient;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.v2.datatype.binding.AccessPoint;
import jeus.uddi.v2.datatype.binding.BindingTemplate;
import jeus.uddi.v2.datatype.binding.BindingTemplates;
import jeus.uddi.v2.datatype.business.BusinessEntity;
import jeus.uddi.v2.datatype.service.BusinessService;
import jeus.uddi.v2.datatype.service.BusinessServices;

/**
 * Example of the UDDI v2 client: gets a token, saves a business with a service and finds it again.
 * Arguments: [inquiryURL publishURL [userID password]], default http://127.0.0.1:8080/uddi/inquiry and /publish.
 */
public class V2ClientExample {

	public static void main(String[] args) throws Exception {
		// The URLs come from args only when at least two arguments are given; with exactly one
		// argument it is ignored, and both defaults apply.
		String inquiryURL = args.length > 1 ? args[0] : "http://127.0.0.1:8080/uddi/inquiry";
		String publishURL = args.length > 1 ? args[1] : "http://127.0.0.1:8080/uddi/publish";
		// The credentials need four or more arguments; with two or three arguments only the URLs
		// are taken, and the user and password stay "example".
		String userID = args.length > 3 ? args[2] : "example";
		String password = args.length > 3 ? args[3] : "example";
		UDDIClient client = new UDDIClient(new URL(inquiryURL), new URL(publishURL));

		// save_business at the save call needs this token, and discard_authToken ends it at the
		// finish.
		String authInfo = client.get_authToken(userID, password).getAuthInfoString();

		// The structure is built from the inside out: access point, binding template, binding
		// templates, service, services, then business.
		BindingTemplate bindingTemplate = new BindingTemplate();
		bindingTemplate.setAccessPoint(new AccessPoint("http://127.0.0.1:8080/example", "http"));
		BindingTemplates bindingTemplates = new BindingTemplates();
		bindingTemplates.addBindingTemplate(bindingTemplate);
		BusinessService service = new BusinessService();
		service.addName(new Name("Example v2 Service"));
		service.setBindingTemplates(bindingTemplates);
		BusinessServices services = new BusinessServices();
		services.addBusinessService(service);
		BusinessEntity business = new BusinessEntity(null, "Example v2 Business");
		business.setBusinessServices(services);
		Vector businesses = new Vector();
		businesses.add(business);
		// Takes the first entity of the save response; an empty vector makes get(0) throw
		// ArrayIndexOutOfBoundsException.
		BusinessEntity saved = (BusinessEntity) client.save_business(authInfo, businesses).getBusinessEntityVector().get(0);
		// Assumes the saved entity returns businessServices holding at least one service.
		System.out.println("saved business " + saved.getBusinessKey() + " with service "
				+ ((BusinessService) saved.getBusinessServices().getBusinessServiceVector().get(0)).getServiceKey());

		// a v2 name is matched as a leftmost prefix
		BusinessList found = client.find_business(null, "Example v2", 0);
		Vector infos = found.getBusinessInfos().getBusinessInfoVector();
		for (int i = 0; i < infos.size(); i++) {
			BusinessInfo info = (BusinessInfo) infos.get(i);
			// Prints only the first name of each match; an info with no names makes get(0) throw.
			System.out.println("found business " + info.getBusinessKey() + " "
					+ ((Name) info.getNameVector().get(0)).getValue());
		}
		// Reached only when every earlier call returns normally, because main has no try/finally.
		client.discard_authToken(authInfo);
	}
}
