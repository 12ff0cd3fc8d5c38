/*
 * Runs one publish-and-inquire round trip against a UDDI v3 registry. It gets a token, saves one
 * business holding one service with one endpoint binding, and prints the keys from the save
 * response. It then finds businesses by an approximate name match, prints their service counts and
 * discards the token.
 */
package jeus.uddi.v3.client.example;

import java.net.URL;
import java.util.Vector;

import jeus.uddi.v3.api.response.BusinessInfo;
import jeus.uddi.v3.api.response.BusinessList;
import jeus.uddi.v3.client.UDDIClient;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.binding.AccessPoint;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.v3.datatype.binding.BindingTemplates;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.v3.datatype.service.BusinessServices;

/**
 * Example of the UDDI v3 client: gets a token, saves a business with a service and finds it again.
 * Arguments: [inquiryURL publishURL [userID password]], default http://127.0.0.1:8080/uddi/inquiry and /publish.
 */
public class V3ClientExample {

	public static void main(String[] args) throws Exception {
		// The URLs come from the arguments only when at least two are given; a single argument is
		// ignored and both defaults apply.
		String inquiryURL = args.length > 1 ? args[0] : "http://127.0.0.1:8080/uddi/inquiry";
		String publishURL = args.length > 1 ? args[1] : "http://127.0.0.1:8080/uddi/publish";
		// Credentials need four arguments, so three arguments set the URLs but keep the example
		// user and password.
		String userID = args.length > 3 ? args[2] : "example";
		String password = args.length > 3 ? args[3] : "example";
		UDDIClient client = new UDDIClient(new URL(inquiryURL), new URL(publishURL));

		String authInfo = client.get_authToken(userID, password).getAuthInfoString();

		BusinessService service = new BusinessService("Example Service");
		BindingTemplates bindingTemplates = new BindingTemplates();
		bindingTemplates.addBindingTemplate(new BindingTemplate(new AccessPoint("http://127.0.0.1:8080/example", AccessPoint.END_POINT)));
		service.setBindingTemplates(bindingTemplates);
		BusinessServices services = new BusinessServices();
		services.addBusinessService(service);
		BusinessEntity business = new BusinessEntity("Example Business");
		business.setBusinessServices(services);
		Vector businesses = new Vector();
		businesses.add(business);
		// Only one business was sent, so element 0 of the response vector is that business.
		BusinessEntity saved = (BusinessEntity) client.save_business(authInfo, businesses).getBusinessEntityVector().get(0);
		System.out.println("saved business " + saved.getBusinessKey() + " with service "
				+ saved.getBusinessServices().getBusinessService(0).getServiceKey());

		FindQualifiers qualifiers = new FindQualifiers();
		// With approximateMatch, the percent sign in Example% acts as a wildcard, so other
		// businesses whose names start with Example can match too.
		qualifiers.addFindQualifier("approximateMatch");
		BusinessList found = client.find_business(null, qualifiers, "Example%", 0, 0);
		// Guards against a response with no businessInfos; a business without serviceInfos prints
		// 0.
		for (int i = 0; found.getBusinessInfos() != null && i < found.getBusinessInfos().size(); i++) {
			BusinessInfo info = found.getBusinessInfos().getBusinessInfo(i);
			System.out.println("found business " + info.getBusinessKey() + " services: "
					+ (info.getServiceInfos() == null ? 0 : info.getServiceInfos().size()));
		}
		client.discard_authToken(authInfo);
	}
}
