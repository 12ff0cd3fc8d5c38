/*
 * Holds BindingTemplate wrappers and maps them to and from the bound BindingTemplatesType, one
 * wrapper per bound entry, in list order.
 */
package jeus.uddi.v2.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BindingTemplatesType;

/**
 * The BindingTemplate objects of a businessService; may be empty.
 */
public class BindingTemplates extends AbstractRegistryObject {
	private Vector bindingTemplateVector = new Vector();

	public BindingTemplates() {
	}

	public BindingTemplates(Object object) {
		List list = ((BindingTemplatesType) object).getBindingTemplate();
		for (int i = 0; i < list.size(); i++)
			bindingTemplateVector.add(new BindingTemplate(list.get(i)));
	}

	@Override
	public BindingTemplatesType getMarshallingObject() throws BindException {
		BindingTemplatesType templates = getObjectFactory().createBindingTemplatesType();
		List list = templates.getBindingTemplate();
		// Each template runs its own checks, so one template lacking both an access point and a
		// redirector makes the whole collection fail with BindException.
		for (int i = 0; i < bindingTemplateVector.size(); i++)
			list.add(((BindingTemplate) bindingTemplateVector.get(i)).getMarshallingObject());
		return templates;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBindingTemplates(getMarshallingObject());
	}

	public void addBindingTemplate(BindingTemplate bindingTemplate) {
		bindingTemplateVector.add(bindingTemplate);
	}

	/**
	 * Returns the live Vector rather than a copy; changes made through it show up in the next
	 * marshal.
	 */
	public Vector getBindingTemplateVector() {
		return bindingTemplateVector;
	}
}
