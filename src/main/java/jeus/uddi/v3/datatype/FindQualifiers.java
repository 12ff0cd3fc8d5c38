/*
 * Collects find-qualifier strings for a find request. Unlike the bags of objects, both directions
 * copy the strings with addAll instead of wrapping each one, so the vector and the bound type's
 * list hold the same string items. Marshalling refuses a null or empty vector, and the JAXBElement
 * method inherits that check.
 */
package jeus.uddi.v3.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.FindQualifiersType;

import org.w3c.dom.Element;

/**
 * The qualifiers that change how a find request matches, such as approximateMatch.
 */
public class FindQualifiers extends AbstractRegistryObject {

	/** Strings. */
	private Vector findQualifierVector = new Vector();

	public FindQualifiers() {
	}

	public FindQualifiers(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public FindQualifiers(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		findQualifierVector.addAll(((FindQualifiersType) object).getFindQualifier());
	}

	public FindQualifiersType getMarshallingObject() throws BindException {
		if (findQualifierVector == null || findQualifierVector.isEmpty())
			throw new BindException("The element 'findQualifier' must appear at least once in 'findQualifiers'.");
		FindQualifiersType type = getObjectFactory().createFindQualifiersType();
		// The bound list receives the strings in vector order.
		type.getFindQualifier().addAll(findQualifierVector);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindQualifiers(getMarshallingObject());
	}

	/**
	 * Qualifiers keep insertion order, and duplicates are kept, since Vector.add does not test for
	 * them.
	 */
	public void addFindQualifier(String findQualifier) {
		findQualifierVector.add(findQualifier);
	}

	public Vector getFindQualifierVector() {
		return findQualifierVector;
	}

	public void setFindQualifierVector(Vector findQualifierVector) {
		this.findQualifierVector = findQualifierVector;
	}
}
