/*
 * Holds findQualifier strings, added one by one or copied from a bound findQualifiers, and writes
 * them back in the same order. Unlike the bag types here, an empty list is accepted, and it
 * marshals to an empty findQualifiers.
 */
package jeus.uddi.v2.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.FindQualifiersType;

/**
 * findQualifier strings that change how a find call matches, e.g. "exactNameMatch".
 */
public class FindQualifiers extends AbstractRegistryObject {
	/**
	 * Holds the raw qualifier strings themselves, not wrapper objects.
	 */
	private Vector findQualifierVector = new Vector();

	public FindQualifiers() {
	}

	/**
	 * object must be a FindQualifiersType; each entry is copied as is, with no conversion.
	 */
	public FindQualifiers(Object object) {
		List list = ((FindQualifiersType) object).getFindQualifier();
		for (int i = 0; i < list.size(); i++)
			findQualifierVector.add(list.get(i));
	}

	@Override
	public FindQualifiersType getMarshallingObject() throws BindException {
		// There is no emptiness check, so an empty vector yields a findQualifiers with no entries.
		FindQualifiersType bag = getObjectFactory().createFindQualifiersType();
		List list = bag.getFindQualifier();
		for (int i = 0; i < findQualifierVector.size(); i++)
			list.add(findQualifierVector.get(i));
		return bag;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindQualifiers(getMarshallingObject());
	}

	/**
	 * The value is neither validated nor checked for duplicates; adding the same qualifier twice
	 * writes it twice.
	 */
	public void addFindQualifier(String findQualifier) {
		findQualifierVector.add(findQualifier);
	}

	public Vector getFindQualifierVector() {
		return findQualifierVector;
	}
}
