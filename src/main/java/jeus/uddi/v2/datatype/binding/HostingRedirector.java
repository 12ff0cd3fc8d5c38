/*
 * Wraps the bindingKey of another template and converts it to and from the bound
 * HostingRedirectorType.
 */
package jeus.uddi.v2.datatype.binding;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.HostingRedirectorType;

/**
 * Points to another bindingTemplate that holds the access point.
 */
public class HostingRedirector extends AbstractRegistryObject {
	private String bindingKey;

	public HostingRedirector(String bindingKey) {
		this.bindingKey = bindingKey;
	}

	public HostingRedirector(Object object) {
		// The argument must be a HostingRedirectorType; anything else fails the cast.
		bindingKey = ((HostingRedirectorType) object).getBindingKey();
	}

	@Override
	public HostingRedirectorType getMarshallingObject() throws BindException {
		// No check is made here, so a null bindingKey goes into the bound object unchanged.
		HostingRedirectorType redirector = getObjectFactory().createHostingRedirectorType();
		redirector.setBindingKey(bindingKey);
		return redirector;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createHostingRedirector(getMarshallingObject());
	}

	public String getBindingKey() {
		return bindingKey;
	}
}
