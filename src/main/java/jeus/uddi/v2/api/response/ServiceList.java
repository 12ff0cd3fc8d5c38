/*
 * Holds a find_service response read from a DOM element: operator, truncated and an optional
 * ServiceInfos. The constructor unmarshals the element and copies those values.
 * getMarshallingObject builds a new bound list that carries the same values, delegating the nested
 * infos to ServiceInfos, and getMarshallingJAXBElement wraps it as a serviceList element.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.ServiceListType;

import org.w3c.dom.Element;

/**
 * Response of find_service.
 */
public class ServiceList extends AbstractRegistryObject {
	private String operator;
	/**
	 * Kept as the text read from the response and written back unchanged; it is never parsed as a
	 * boolean.
	 */
	private String truncated;
	private ServiceInfos serviceInfos;

	public ServiceList(Element element) throws BindException {
		// The element must unmarshal to a ServiceListType, or the cast throws ClassCastException.
		ServiceListType jaxb = (ServiceListType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		truncated = jaxb.getTruncated();
		// With no serviceInfos child the field stays null, and getMarshallingObject then leaves
		// serviceInfos unset.
		if (jaxb.getServiceInfos() != null)
			serviceInfos = new ServiceInfos(jaxb.getServiceInfos());
	}

	@Override
	public ServiceListType getMarshallingObject() throws BindException {
		ServiceListType jaxb = getObjectFactory().createServiceListType();
		// generic is always written as "2.0", whatever value the parsed response carried.
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setTruncated(truncated);
		if (serviceInfos != null)
			jaxb.setServiceInfos(serviceInfos.getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createServiceList(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getTruncated() {
		return truncated;
	}

	public ServiceInfos getServiceInfos() {
		return serviceInfos;
	}
}
