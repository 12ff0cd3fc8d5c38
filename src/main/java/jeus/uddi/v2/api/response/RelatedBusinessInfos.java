/*
 * Holds an ordered list of RelatedBusinessInfo entries and converts it to and from the bound
 * RelatedBusinessInfosType. Bound items are wrapped through RelatedBusinessInfo's Object
 * constructor, and held items are marshalled through each entry's getMarshallingObject. Any child
 * that fails its own checks, such as having no shared relationships, makes the whole list fail to
 * marshal.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.RelatedBusinessInfosType;

import org.w3c.dom.Element;

public class RelatedBusinessInfos extends AbstractRegistryObject
{

	public RelatedBusinessInfos()
	{
		relatedBusinessInfoVector = new Vector();
	}

	public RelatedBusinessInfos(Vector relatedBusinessInfoVector)
	{
		this.relatedBusinessInfoVector = new Vector();
		// The caller's vector replaces the new one and is shared by reference, so later changes
		// made through either side are seen by both.
		setRelatedBusinessInfoVector(relatedBusinessInfoVector);
	}

	public RelatedBusinessInfos(Element base) throws BindException
	{
		relatedBusinessInfoVector = new Vector();
		construct(getUnmarshalledObject(base));
	}

	public RelatedBusinessInfos(Object base)
	{
		relatedBusinessInfoVector = new Vector();
		construct(base);
	}

	private void construct(Object base)
	{
		RelatedBusinessInfosType uddiObject = (RelatedBusinessInfosType) base;
		List targetOfthirdList = (List) uddiObject.getRelatedBusinessInfo();
		for (int i = 0; i < targetOfthirdList.size(); i++)
		{
			relatedBusinessInfoVector.add(new RelatedBusinessInfo(targetOfthirdList.get(i)));
		}

	}

	public RelatedBusinessInfosType getMarshallingObject() throws BindException
	{
		RelatedBusinessInfosType uddiObject = getObjectFactory().createRelatedBusinessInfosType();
		if (relatedBusinessInfoVector != null)
		{
			List targetOfRelatedBusinessInfothirdList = uddiObject.getRelatedBusinessInfo();
			targetOfRelatedBusinessInfothirdList.clear();
			// Order is kept: entry i of the vector becomes entry i of the bound list.
			for (int i = 0; i < relatedBusinessInfoVector.size(); i++)
			{
				targetOfRelatedBusinessInfothirdList.add(((RelatedBusinessInfo) relatedBusinessInfoVector.get(i))
						.getMarshallingObject());
			}
		}

		return uddiObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createRelatedBusinessInfos(getMarshallingObject());
	}

	public void addRelatedBusinessInfo(RelatedBusinessInfo member)
	{
		if (relatedBusinessInfoVector == null)
		{
			relatedBusinessInfoVector = new Vector();
		}
		relatedBusinessInfoVector.add(member);
	}

	/**
	 * Indexes straight into the vector, so an index outside 0 to size()-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public RelatedBusinessInfo getRelatedBusinessInfo(int index)
	{
		return (RelatedBusinessInfo) relatedBusinessInfoVector.get(index);
	}

	/**
	 * Removes the first element equal to member and reports whether one was found.
	 */
	public boolean removeRelatedBusinessInfo(RelatedBusinessInfo member)
	{
		return relatedBusinessInfoVector.remove(member);
	}

	public Vector getRelatedBusinessInfoVector()
	{
		return relatedBusinessInfoVector;
	}

	public void setRelatedBusinessInfoVector(Vector relatedBusinessInfoVector)
	{
		this.relatedBusinessInfoVector = relatedBusinessInfoVector;
	}

	/**
	 * Throws NullPointerException if a null vector was stored through
	 * setRelatedBusinessInfoVector, since only addRelatedBusinessInfo recreates it.
	 */
	public int size()
	{
		return relatedBusinessInfoVector.size();
	}

	private Vector relatedBusinessInfoVector;
}
