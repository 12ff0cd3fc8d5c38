/*
 * Holds an assertion that links two business keys through a KeyedReference, and converts it to and
 * from the bound PublisherAssertionType. Reading copies both keys and wraps the reference if there
 * is one. Writing first checks that all three parts are set and then builds the bound object; the
 * element form reuses that check.
 */
package jeus.uddi.v2.datatype.assertion;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.KeyedReference;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.PublisherAssertionType;

/**
 * Relates the business of fromKey to the business of toKey through a KeyedReference; all three
 * are required.
 */
public class PublisherAssertion extends AbstractRegistryObject {
	private String fromKey;
	private String toKey;
	private KeyedReference keyedReference;

	public PublisherAssertion(String fromKey, String toKey, KeyedReference keyedReference) {
		this.fromKey = fromKey;
		this.toKey = toKey;
		this.keyedReference = keyedReference;
	}

	/**
	 * The argument must be a PublisherAssertionType; anything else fails the cast.
	 */
	public PublisherAssertion(Object object) {
		PublisherAssertionType assertion = (PublisherAssertionType) object;
		fromKey = assertion.getFromKey();
		toKey = assertion.getToKey();
		// A missing reference stays null, so an assertion read this way cannot be marshalled
		// again, since no setter exists to supply one.
		if (assertion.getKeyedReference() != null)
			keyedReference = new KeyedReference(assertion.getKeyedReference());
	}

	@Override
	public PublisherAssertionType getMarshallingObject() throws BindException {
		if (fromKey == null || toKey == null || keyedReference == null)
			throw new BindException("The elements 'fromKey', 'toKey' and 'keyedReference' are required fields.");
		PublisherAssertionType assertion = getObjectFactory().createPublisherAssertionType();
		assertion.setFromKey(fromKey);
		assertion.setToKey(toKey);
		assertion.setKeyedReference(keyedReference.getMarshallingObject());
		return assertion;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createPublisherAssertion(getMarshallingObject());
	}

	public String getFromKey() {
		return fromKey;
	}

	public String getToKey() {
		return toKey;
	}

	public KeyedReference getKeyedReference() {
		return keyedReference;
	}
}
