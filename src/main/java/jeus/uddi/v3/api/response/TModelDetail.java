/*
 * Wraps a tModel detail response and converts it to and from TModelDetailType. Both constructors
 * feed construct, which copies the truncated flag and wraps each bound tModel. When a DOM source
 * is available, construct also hands each TModel its matching element. getMarshallingObject always
 * writes truncated and marshals each tModel in order.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.TModelDetailType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TModelDetail extends AbstractRegistryObject
{
	private boolean truncated;
	private Vector tModelVector = new Vector();

	public TModelDetail()
	{
	}

	public TModelDetail(Element element) throws BindException
	{
		super();
		Object obj = getUnmarshalledObject(element);
		construct(obj);
	}

	public TModelDetail(Object obj)
	{
		super();
		construct(obj);
	}

	private void construct(Object obj)
	{
		TModelDetailType tModelDetail = (TModelDetailType) obj;

		// A null Boolean is skipped so truncated keeps its false default.
		if(tModelDetail.isTruncated() != null)
			setTruncated(tModelDetail.isTruncated());

		java.util.List list = tModelDetail.getTModel();
		NodeList tmodels = null;

		// when built from a DOM element, pair each tModel with its source element
		if(base != null && !list.isEmpty())
			tmodels = base.getElementsByTagNameNS(
					"urn:uddi-org:api_v3", "tModel");

		// Pairing assumes the i-th tModel element in the namespace, in document order, is the i-th
		// bound tModel; with no base or an empty list, no search is made and each TModel uses
		// bound data alone.
		for(int i=0 ; i<list.size() ; i++)
		{
			TModel tModel;
			if(tmodels != null)
			{
				tModel = new TModel(list.get(i), (Element)tmodels.item(i));
			}
			else
			{
				tModel = new TModel(list.get(i));
			}
			tModelVector.add(tModel);
		}
	}

	public TModelDetailType getMarshallingObject() throws BindException
	{
		// truncated is always set below, so false is written out explicitly rather than omitted.
		TModelDetailType obj = getObjectFactory().createTModelDetailType();
		// Setting values.
		obj.setTruncated(truncated);
		// A null vector yields no tModels instead of an exception.
		if (tModelVector != null)
		{
			java.util.List list = obj.getTModel();
			list.clear();
			for (int i = 0; i < tModelVector.size(); i++)
			{
				list.add(((TModel) tModelVector.get(i)).getMarshallingObject());
			}
		}
		return obj;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createTModelDetail(getMarshallingObject());
	}

	public boolean isTruncated()
	{
		return truncated;
	}

	public void setTruncated(boolean truncated)
	{
		this.truncated = truncated;
	}

	public Vector getTModelVector()
	{
		return tModelVector;
	}

	public void setTModelVector(Vector tModelVector)
	{
		this.tModelVector = tModelVector;
	}
}
