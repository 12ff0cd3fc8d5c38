/*
 * Holds a service detail response (a truncation flag plus an ordered list of BusinessService
 * objects) and converts it to and from the JAXB ServiceDetailType. construct fills the vector from
 * the JAXB list, and getMarshallingObject rebuilds the JAXB list from the vector in the same
 * order. When the inherited base element is set, each service is built with its matching DOM
 * element.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ServiceDetailType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ServiceDetail extends AbstractRegistryObject {
	
	private boolean truncated;
	/**
	 * Must hold BusinessService instances only, because marshalling casts every entry and any
	 * other type causes ClassCastException.
	 */
	private Vector businessServiceVector = new Vector();
	
	public ServiceDetail() {}	
	
	public ServiceDetail(org.w3c.dom.Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}
	
	public ServiceDetail(Object object) {		
		construct(object);
	}

	/**
	 * Appends to the existing vector rather than replacing it.
	 */
	private void construct(Object object) {
		ServiceDetailType serviceDetailType = (ServiceDetailType) object;
		
		if (serviceDetailType.isTruncated() != null) {
			setTruncated(serviceDetailType.isTruncated());
		}
		List businessServiceTypeList = serviceDetailType.getBusinessService();
		NodeList nodeList = null;
		// When built from a DOM element, each entry gets its matching child element
		if (base != null && !(businessServiceTypeList.isEmpty())) {
			// Elements are matched to JAXB entries by position, so the i-th businessService
			// descendant in document order goes with the i-th list entry; with 3 entries, items 0,
			// 1 and 2 are used.
			nodeList = base.getElementsByTagNameNS("urn:uddi-org:api_v3", "businessService");
		}
		for (int i=0; i < businessServiceTypeList.size(); i++) {
			BusinessService businessService = new BusinessService(businessServiceTypeList.get(i));
			if (nodeList != null) {
				businessService = new BusinessService(businessServiceTypeList.get(i), (Element) nodeList.item(i));
			} else {
				businessService = new BusinessService(businessServiceTypeList.get(i));
			}
			businessServiceVector.add(businessService);
		}		
	}
	
	public ServiceDetailType getMarshallingObject() throws BindException {
		ServiceDetailType serviceDetailType = getObjectFactory().createServiceDetailType();
		
		serviceDetailType.setTruncated(truncated);
		// If the vector was set to null, the business service list is left empty; clear empties
		// any entries the factory's list already holds.
		if (businessServiceVector != null) {
			List businessServiceTypeList = serviceDetailType.getBusinessService();
			businessServiceTypeList.clear();
			for (int i=0; i < businessServiceVector.size(); i++) {
				businessServiceTypeList.add(((BusinessService) businessServiceVector.get(i)).getMarshallingObject());
			}
		}
		
		return serviceDetailType;		
	}
	
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createServiceDetail(getMarshallingObject());
	}
	
	public boolean isTruncated() {
		return truncated;
	}
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}
	public Vector getBusinessServiceVector() {
		return businessServiceVector;
	}
	public void setBusinessServiceVector(Vector businessServiceVector) {
		this.businessServiceVector = businessServiceVector;
	}
}
