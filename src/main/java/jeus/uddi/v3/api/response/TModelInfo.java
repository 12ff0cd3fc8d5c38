/*
 * Wraps one tModel summary (key, optional name, descriptions) and converts it to and from
 * TModelInfoType. The constructors either set key and name directly or go through construct, which
 * copies the bound key, name and descriptions. getMarshallingObject rebuilds the bound form and
 * rejects a missing key.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.TModelInfoType;

import org.w3c.dom.Element;

public class TModelInfo extends AbstractRegistryObject
{
	private String tModelKey;
	private Name name;
	private Vector descriptionVector = new Vector();

	public TModelInfo()
	{
	}

	/**
	 * The name goes through setName(String), so a null or blank name leaves name null rather than
	 * creating an empty Name.
	 */
	public TModelInfo(String tModelKey, String name)
	{
		super();
		setTModelKey(tModelKey);
		setName(name);
	}

	public TModelInfo(Element element) throws BindException
	{
		super();
		Object obj = getUnmarshalledObject(element);
		construct(obj);
	}

	public TModelInfo(Object obj)
	{
		super();
		construct(obj);
	}

	private void construct(Object obj)
	{
		TModelInfoType tModelInfo = (TModelInfoType) obj;
		// The key is copied even when null; the required check happens only at marshalling.
		setTModelKey(tModelInfo.getTModelKey());
		if (tModelInfo.getName() != null)
		{
			setName(new Name(tModelInfo.getName()));
		}
		java.util.List list = tModelInfo.getDescription();
		for (int i = 0; i < list.size(); i++)
		{
			descriptionVector.add(new Description(list.get(i)));
		}
	}

	public TModelInfoType getMarshallingObject() throws BindException
	{
		TModelInfoType obj = getObjectFactory().createTModelInfoType();
		// Setting values.
		if (tModelKey == null)
		{
			throw new BindException("The attribute 'tModelKey' is a required field.: 'tModelKey' must not be null.");
		}
		else
		{
			obj.setTModelKey(tModelKey);
		}
		if (name != null)
		{
			obj.setName(name.getMarshallingObject());
		}
		if (descriptionVector != null)
		{
			java.util.List list = obj.getDescription();
			list.clear();
			for (int i = 0; i < descriptionVector.size(); i++)
			{
				list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
			}
		}
		return obj;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createTModelInfo(getMarshallingObject());
	}

	public String getTModelKey()
	{
		return tModelKey;
	}

	public void setTModelKey(String tModelKey)
	{
		this.tModelKey = tModelKey;
	}

	public Name getName()
	{
		return name;
	}

	/**
	 * Returns the Name's value, or null when no name is set.
	 */
	public String getNameString()
	{
		if (name == null) return null;
		else return name.getValue();
	}

	public void setName(Name name)
	{
		this.name = name;
	}

	public void setName(String name)
	{
		// For example, "  " trims to length 0 and returns without change, so an existing name is
		// kept, not cleared.
		if (name == null || name.trim().length() == 0)
		{
			return;
		}
		this.name = new Name(name);
	}

	/**
	 * Recreates the vector if it was set to null.
	 */
	public void addDescription(Description description)
	{
		if (descriptionVector == null)
		{
			descriptionVector = new Vector();
		}
		descriptionVector.add(description);
	}

	public Vector getDescriptionVector()
	{
		return descriptionVector;
	}

	public void setDescriptionVector(Vector descriptionVector)
	{
		this.descriptionVector = descriptionVector;
	}
}
