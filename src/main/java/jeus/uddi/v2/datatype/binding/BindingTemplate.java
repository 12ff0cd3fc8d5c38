/*
 * Reads and writes a v2 bindingTemplate. The Object constructor turns each bound part into its
 * wrapper. getMarshallingObject rebuilds the bound form by calling each child's own
 * getMarshallingObject, so a child's BindException surfaces from here. An instance made with the
 * no-argument constructor is filled through the setters and addDescription before it is
 * marshalled.
 */
package jeus.uddi.v2.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BindingTemplateType;

/**
 * Technical description of a service: an AccessPoint or a HostingRedirector, and the tModel
 * instances it complies with.
 */
public class BindingTemplate extends AbstractRegistryObject {
	private String bindingKey;
	private String serviceKey;
	/**
	 * Holds Description objects in insertion order; getDescriptionVector returns this live Vector,
	 * so callers can change it directly.
	 */
	private Vector descriptionVector = new Vector();
	private AccessPoint accessPoint;
	private HostingRedirector hostingRedirector;
	private TModelInstanceDetails tModelInstanceDetails;

	public BindingTemplate() {
	}

	/**
	 * The argument must be a BindingTemplateType. Optional parts missing from the bound template
	 * stay null, and descriptions keep the order of the bound list.
	 */
	public BindingTemplate(Object object) {
		BindingTemplateType template = (BindingTemplateType) object;
		bindingKey = template.getBindingKey();
		serviceKey = template.getServiceKey();
		List list = template.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		if (template.getAccessPoint() != null)
			accessPoint = new AccessPoint(template.getAccessPoint());
		if (template.getHostingRedirector() != null)
			hostingRedirector = new HostingRedirector(template.getHostingRedirector());
		if (template.getTModelInstanceDetails() != null)
			tModelInstanceDetails = new TModelInstanceDetails(template.getTModelInstanceDetails());
	}

	/**
	 * A null bindingKey is written as "" (a new template) and missing tModelInstanceDetails as
	 * an empty element.
	 */
	@Override
	public BindingTemplateType getMarshallingObject() throws BindException {
		// With neither address form set, marshalling stops before any bound object is built.
		if (accessPoint == null && hostingRedirector == null)
			throw new BindException("Either 'accessPoint' or 'hostingRedirector' must be set.");
		BindingTemplateType template = getObjectFactory().createBindingTemplateType();
		template.setBindingKey(bindingKey == null ? "" : bindingKey);
		template.setServiceKey(serviceKey);
		List list = template.getDescription();
		// Every element of the vector is cast to Description, so anything else placed there
		// through the live Vector fails here.
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		// When both are set, only the accessPoint is written and the hostingRedirector is left
		// out.
		if (accessPoint != null)
			template.setAccessPoint(accessPoint.getMarshallingObject());
		else
			template.setHostingRedirector(hostingRedirector.getMarshallingObject());
		// The empty element is taken fresh from the factory, so it carries no tModelInstanceInfo
		// entries.
		template.setTModelInstanceDetails(tModelInstanceDetails == null
				? getObjectFactory().createTModelInstanceDetailsType()
				: tModelInstanceDetails.getMarshallingObject());
		return template;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Builds the element from getMarshallingObject, so the address check above applies to it
		// as well.
		return getObjectFactory().createBindingTemplate(getMarshallingObject());
	}

	public String getBindingKey() {
		return bindingKey;
	}

	public void setBindingKey(String bindingKey) {
		this.bindingKey = bindingKey;
	}

	public String getServiceKey() {
		return serviceKey;
	}

	public void setServiceKey(String serviceKey) {
		this.serviceKey = serviceKey;
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	public Vector getDescriptionVector() {
		return descriptionVector;
	}

	public AccessPoint getAccessPoint() {
		return accessPoint;
	}

	public void setAccessPoint(AccessPoint accessPoint) {
		this.accessPoint = accessPoint;
	}

	public HostingRedirector getHostingRedirector() {
		return hostingRedirector;
	}

	public void setHostingRedirector(HostingRedirector hostingRedirector) {
		this.hostingRedirector = hostingRedirector;
	}

	public TModelInstanceDetails getTModelInstanceDetails() {
		return tModelInstanceDetails;
	}

	public void setTModelInstanceDetails(TModelInstanceDetails tModelInstanceDetails) {
		this.tModelInstanceDetails = tModelInstanceDetails;
	}
}
