/*
 * Reads a get_assertionStatusReport response from a DOM Element. getUnmarshalledObject turns the
 * element into an AssertionStatusReportType, whose operator and items are copied, with each item
 * wrapped in an AssertionStatusItem. getMarshallingObject reverses this, producing a new report
 * with the fixed generic value "2.0" and each item marshalled in order.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.AssertionStatusReportType;

import org.w3c.dom.Element;

/**
 * Response of get_assertionStatusReport: the AssertionStatusItem objects.
 */
public class AssertionStatusReport extends AbstractRegistryObject {
	private String operator;
	private Vector assertionStatusItemVector = new Vector();

	public AssertionStatusReport(Element element) throws BindException {
		// If the element does not unmarshal to an AssertionStatusReportType, the cast throws
		// ClassCastException.
		AssertionStatusReportType jaxb = (AssertionStatusReportType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		List list = jaxb.getAssertionStatusItem();
		for (int i = 0; i < list.size(); i++)
			assertionStatusItemVector.add(new AssertionStatusItem(list.get(i)));
	}

	@Override
	public AssertionStatusReportType getMarshallingObject() throws BindException {
		AssertionStatusReportType jaxb = getObjectFactory().createAssertionStatusReportType();
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		List list = jaxb.getAssertionStatusItem();
		for (int i = 0; i < assertionStatusItemVector.size(); i++)
			list.add(((AssertionStatusItem) assertionStatusItemVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAssertionStatusReport(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	/**
	 * Returns the live Vector, so changes made to it appear in any later marshalling.
	 */
	public Vector getAssertionStatusItemVector() {
		return assertionStatusItemVector;
	}
}
