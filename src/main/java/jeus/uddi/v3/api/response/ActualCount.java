/*
 * Carries a single int count and converts it to and from the boxed Integer that the object factory
 * wraps as the actualCount element.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

public class ActualCount extends AbstractRegistryObject
{
	private int value;

	/**
	 * The value stays 0 until it is set.
	 */
	public ActualCount()
	{
	}

	public ActualCount(int value)
	{
		setValue(value);
	}

	public ActualCount(Element base) throws BindException
	{
		construct(getUnmarshalledObject(base));
	}

	/**
	 * The object must be a non-null Integer; construct unboxes it, so null fails with
	 * NullPointerException.
	 */
	public ActualCount(Object object)
	{
		construct(object);
	}

	private void construct(Object object)
	{
		Integer actualCount = (Integer) object;
		setValue(actualCount.intValue());
	}

	@Override
	public Integer getMarshallingObject() throws BindException
	{
		return value;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createActualCount(getMarshallingObject());
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
}
