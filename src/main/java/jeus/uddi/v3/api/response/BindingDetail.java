/*
 * Wraps a bound BindingDetailType: a truncated flag, an optional list description and an ordered
 * vector of BindingTemplate wrappers. When the inherited base element is set, construct also hands
 * each template its matching DOM element, found by position among the bindingTemplate elements in
 * the UDDI v3 namespace. getMarshallingObject rebuilds the bound form from the current fields.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BindingDetailType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BindingDetail extends AbstractRegistryObject
{
	/**
	 * Defaults to false and is always written on marshalling, so the output carries the flag even
	 * when false.
	 */
	private boolean truncated;
	private ListDescription listDescription;
	private Vector bindingTemplateVector;

	public BindingDetail()
	{
		bindingTemplateVector = new Vector();
	}

	public BindingDetail(Element base) throws BindException
	{
		bindingTemplateVector = new Vector();
		construct(getUnmarshalledObject(base));
	}

	public BindingDetail(Object object)
	{
		bindingTemplateVector = new Vector();
		construct(object);
	}

	private void construct(Object object)
	{
		BindingDetailType bindingDetail = (BindingDetailType) object;
		// Left false when the bound attribute is absent.
		if(bindingDetail.isTruncated() != null)
			setTruncated(bindingDetail.isTruncated().booleanValue());
		if(bindingDetail.getListDescription() != null)
			setListDescription(new ListDescription(bindingDetail.getListDescription()));
		List list = bindingDetail.getBindingTemplate();
		NodeList childNodes = null;
		// The DOM lookup is skipped for an empty list or when no base element is set; the
		// templates are then built from the bound data alone.
		if(base != null && !list.isEmpty())
			childNodes = base.getElementsByTagNameNS("urn:uddi-org:api_v3", "bindingTemplate");
		for(int i = 0; i < list.size(); i++)
		{
			BindingTemplate bindingTemplate;
			if(childNodes != null)
				bindingTemplate = new BindingTemplate(list.get(i), (Element) childNodes.item(i));
			else
				bindingTemplate = new BindingTemplate(list.get(i));
			bindingTemplateVector.add(bindingTemplate);
		}

	}

	@Override
	public BindingDetailType getMarshallingObject() throws BindException
	{
		BindingDetailType bindingDetail = getObjectFactory().createBindingDetailType();
		bindingDetail.setTruncated(truncated);
		if(listDescription != null)
			bindingDetail.setListDescription(listDescription.getMarshallingObject());
		// A null vector, possible through the setter, marshals with no templates; otherwise every
		// element must be a BindingTemplate.
		if(bindingTemplateVector != null)
		{
			List list = bindingDetail.getBindingTemplate();
			list.clear();
			for(int i = 0; i < bindingTemplateVector.size(); i++)
				list.add(((BindingTemplate) bindingTemplateVector.get(i)).getMarshallingObject());

		}
		return bindingDetail;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createBindingDetail(getMarshallingObject());
	}

	public boolean isTruncated()
	{
		return truncated;
	}

	public void setTruncated(boolean truncated)
	{
		this.truncated = truncated;
	}

	public ListDescription getListDescription()
	{
		return listDescription;
	}

	public void setListDescription(ListDescription listDescription)
	{
		this.listDescription = listDescription;
	}

	public Vector getBindingTemplateVector()
	{
		return bindingTemplateVector;
	}

	public void setBindingTemplateVector(Vector bindingTemplateVector)
	{
		this.bindingTemplateVector = bindingTemplateVector;
	}
}
