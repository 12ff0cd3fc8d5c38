/*
 * Holds an ordered list of TModelInfo summaries and converts it to and from TModelInfosType. Both
 * the element and object constructors go through construct, which wraps each bound entry.
 * getMarshallingObject marshals each entry back in order, and a missing tModelKey in any entry
 * aborts the whole call with BindException.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.TModelInfosType;

import org.w3c.dom.Element;

public class TModelInfos extends AbstractRegistryObject
{
	private Vector tModelInfoVector = new Vector();

	public TModelInfos()
	{
	}

	/**
	 * Keeps the caller's vector itself; passing null makes size, getTModelInfoVector users and
	 * removeTModelInfo see null.
	 */
	public TModelInfos(Vector tModelInfoVector)
	{
		super();
		setTModelInfoVector(tModelInfoVector);
	}

	public TModelInfos(Element element) throws BindException
	{
		super();
		Object obj = getUnmarshalledObject(element);
		construct(obj);
	}

	public TModelInfos(Object obj)
	{
		super();
		construct(obj);
	}

	private void construct(Object obj)
	{
		TModelInfosType tModelInfos = (TModelInfosType) obj;
		java.util.List list = tModelInfos.getTModelInfo();
		for (int i = 0; i < list.size(); i++)
		{
			// Order is kept, so index i matches the bound list.
			tModelInfoVector.add(new TModelInfo(list.get(i)));
		}
	}

	public TModelInfosType getMarshallingObject() throws BindException
	{
		TModelInfosType obj = getObjectFactory().createTModelInfosType();
		// Setting values.
		if (tModelInfoVector != null)
		{
			java.util.List list = obj.getTModelInfo();
			list.clear();
			for (int i = 0; i < tModelInfoVector.size(); i++)
			{
				list.add(((TModelInfo) tModelInfoVector.get(i)).getMarshallingObject());
			}
		}
		return obj;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createTModelInfos(getMarshallingObject());
	}

	public void addTModelInfo(TModelInfo tModelInfo)
	{
		if (tModelInfoVector == null)
		{
			tModelInfoVector = new Vector();
		}
		tModelInfoVector.add(tModelInfo);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
	 */
	public TModelInfo getTModelInfo(int index)
	{
		return (TModelInfo) tModelInfoVector.get(index);
	}

	/**
	 * Removes only the first entry equal to the argument and reports whether one was found.
	 */
	public boolean removeTModelInfo(TModelInfo tModelInfo)
	{
		return tModelInfoVector.remove(tModelInfo);
	}

	public Vector getTModelInfoVector()
	{
		return tModelInfoVector;
	}

	public void setTModelInfoVector(Vector tModelInfoVector)
	{
		this.tModelInfoVector = tModelInfoVector;
	}

	/**
	 * Throws NullPointerException if the vector was set to null.
	 */
	public int size()
	{
		return tModelInfoVector.size();
	}
}
