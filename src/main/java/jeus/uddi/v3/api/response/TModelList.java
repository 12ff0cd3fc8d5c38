/*
 * Wraps a tModel list response made of a truncated flag, an optional list description and optional
 * tModel summaries, converting it to and from TModelListType. Both constructors go through
 * construct, which copies whichever parts are present. getMarshallingObject writes truncated every
 * time and nested parts only when set.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.TModelListType;

import org.w3c.dom.Element;

public class TModelList extends AbstractRegistryObject
{
	private boolean truncated;
	private ListDescription listDescription;
	private TModelInfos tModelInfos;

	public TModelList()
	{
	}

	public TModelList(Element element) throws BindException
	{
		super();
		Object obj = getUnmarshalledObject(element);
		construct(obj);
	}

	public TModelList(Object obj)
	{
		super();
		construct(obj);
	}

	private void construct(Object obj)
	{
		TModelListType tModelList = (TModelListType) obj;
		// A null Boolean is skipped so truncated stays false.
		if (tModelList.isTruncated() != null)
		{
			setTruncated(tModelList.isTruncated());
		}
		if (tModelList.getListDescription() != null)
		{
			// Absent parts stay null and are later left out when marshalling.
			setListDescription(new ListDescription(tModelList.getListDescription()));
		}
		if (tModelList.getTModelInfos() != null)
		{
			setTModelInfos(new TModelInfos(tModelList.getTModelInfos()));
		}
	}

	public TModelListType getMarshallingObject() throws BindException
	{
		// truncated is always set below, so false appears explicitly in the output.
		TModelListType obj = getObjectFactory().createTModelListType();
		// Setting values.
		obj.setTruncated(truncated);
		if (listDescription != null)
		{
			obj.setListDescription(listDescription.getMarshallingObject());
		}
		// A null tModelInfos is omitted without error; a non-null one can still throw
		// BindException from an entry lacking a key.
		if (tModelInfos != null)
		{
			obj.setTModelInfos(tModelInfos.getMarshallingObject());
		}
		return obj;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createTModelList(getMarshallingObject());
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

	public TModelInfos getTModelInfos()
	{
		return tModelInfos;
	}

	public void setTModelInfos(TModelInfos tModelInfos)
	{
		this.tModelInfos = tModelInfos;
	}
}
