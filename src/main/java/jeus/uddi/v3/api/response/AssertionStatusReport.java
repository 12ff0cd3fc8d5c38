/*
 * Wraps a bound AssertionStatusReportType as an ordered vector of AssertionStatusItem wrappers,
 * converting each item in order on reading and on writing.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.AssertionStatusReportType;

import org.w3c.dom.Element;

public class AssertionStatusReport extends AbstractRegistryObject
{
	/**
	 * Must hold only AssertionStatusItem objects, because marshalling casts each element.
	 */
	private Vector assertionStatusItemVector;

	public AssertionStatusReport()
	{
		assertionStatusItemVector = new Vector();
	}

	public AssertionStatusReport(Element base) throws BindException
	{
		assertionStatusItemVector = new Vector();
		construct(getUnmarshalledObject(base));
	}

	public AssertionStatusReport(Object object)
	{
		assertionStatusItemVector = new Vector();
		construct(object);
	}

	private void construct(Object object)
	{
		// Items are appended in bound-list order, so item i here matches item i of the source.
		AssertionStatusReportType assertionStatusItems = (AssertionStatusReportType) object;
		List list = assertionStatusItems.getAssertionStatusItem();
		for(int i = 0; i < list.size(); i++)
			assertionStatusItemVector.add(new AssertionStatusItem(list.get(i)));

	}

	@Override
	public AssertionStatusReportType getMarshallingObject() throws BindException
	{
		AssertionStatusReportType assertionStatusItems = getObjectFactory().createAssertionStatusReportType();
		if(assertionStatusItemVector != null)
		{
			// Items are marshalled one by one, so any item without a completion status makes the
			// whole report fail with BindException.
			List list = assertionStatusItems.getAssertionStatusItem();
			list.clear();
			for(int i = 0; i < assertionStatusItemVector.size(); i++)
				list.add(((AssertionStatusItem) assertionStatusItemVector.get(i)).getMarshallingObject());

		}
		return assertionStatusItems;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createAssertionStatusReport(getMarshallingObject());
	}

	public Vector getAssertionStatusItemVector()
	{
		return assertionStatusItemVector;
	}

	/**
	 * Stores the caller's vector as is; with null, marshalling adds no items.
	 */
	public void setAssertionStatusItemVector(Vector assertionStatusItemVector)
	{
		this.assertionStatusItemVector = assertionStatusItemVector;
	}
}
