/*
 * Reads a binding detail response from a DOM Element. The operator and truncated strings are
 * copied, and each binding template is wrapped in a BindingTemplate object. getMarshallingObject
 * rebuilds a BindingDetailType from these fields, with the generic value "2.0" and the templates
 * in their original order.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.binding.BindingTemplate;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BindingDetailType;

import org.w3c.dom.Element;

/**
 * Response of get_bindingDetail and save_binding: the BindingTemplate objects.
 */
public class BindingDetail extends AbstractRegistryObject {
	private String operator;
	/**
	 * Kept as the raw attribute string, possibly null, and never interpreted here; it is copied
	 * back unchanged when marshalling.
	 */
	private String truncated;
	private Vector bindingTemplateVector = new Vector();

	public BindingDetail(Element element) throws BindException {
		// The cast throws ClassCastException if the element is some other response type.
		BindingDetailType jaxb = (BindingDetailType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		truncated = jaxb.getTruncated();
		List list = jaxb.getBindingTemplate();
		for (int i = 0; i < list.size(); i++)
			bindingTemplateVector.add(new BindingTemplate(list.get(i)));
	}

	@Override
	public BindingDetailType getMarshallingObject() throws BindException {
		BindingDetailType jaxb = getObjectFactory().createBindingDetailType();
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setTruncated(truncated);
		List list = jaxb.getBindingTemplate();
		for (int i = 0; i < bindingTemplateVector.size(); i++)
			list.add(((BindingTemplate) bindingTemplateVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBindingDetail(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getTruncated() {
		return truncated;
	}

	/**
	 * The live Vector is returned, so changes made to it carry into a later marshalling.
	 */
	public Vector getBindingTemplateVector() {
		return bindingTemplateVector;
	}
}
