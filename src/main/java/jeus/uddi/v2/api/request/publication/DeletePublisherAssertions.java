/*
 * Builds a delete_publisherAssertions request from an authInfo string and PublisherAssertion
 * objects. Unlike the key-based delete requests, the assertions are stored as objects. Each one is
 * turned into its JAXB form only when getMarshallingObject runs, after authInfo and a non-empty
 * assertion list have been checked. getMarshallingJAXBElement wraps that result as the root
 * element, and a BindException raised while an assertion is marshalled is not caught here.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DeletePublisherAssertionsType;

/**
 * Request for delete_publisherAssertions: authInfo and at least one publisherAssertion, checked at marshal time.
 */
public class DeletePublisherAssertions extends AbstractRegistryObject {
	private AuthInfo authInfo;
	private Vector publisherAssertionVector = new Vector();

	public DeletePublisherAssertions() {
	}

	@Override
	public DeletePublisherAssertionsType getMarshallingObject() throws BindException {
		if (authInfo == null)
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		// The null test is needed because setPublisherAssertionVector stores whatever it is given,
		// including null.
		if (publisherAssertionVector == null || publisherAssertionVector.isEmpty())
			throw new BindException("The element 'publisherAssertion' must appear at least once.");
		DeletePublisherAssertionsType request = getObjectFactory().createDeletePublisherAssertionsType();
		request.setGeneric("2.0");
		request.setAuthInfo(authInfo.getValue());
		List list = request.getPublisherAssertion();
		for (int i = 0; i < publisherAssertionVector.size(); i++)
			list.add(((PublisherAssertion) publisherAssertionVector.get(i)).getMarshallingObject());
		return request;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDeletePublisherAssertions(getMarshallingObject());
	}

	/**
	 * Null or blank values are ignored.
	 */
	public void setAuthInfo(String authInfo) {
		// A null or blank value does not clear the field, so an earlier authInfo stays in place.
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public void addPublisherAssertion(PublisherAssertion publisherAssertion) {
		// Adds to whichever Vector is current. If the caller supplied one through
		// setPublisherAssertionVector, the caller's Vector grows too; if null was set, this throws
		// NullPointerException.
		publisherAssertionVector.add(publisherAssertion);
	}

	/**
	 * Keeps the caller's Vector of PublisherAssertion objects.
	 */
	public void setPublisherAssertionVector(Vector publisherAssertionVector) {
		this.publisherAssertionVector = publisherAssertionVector;
	}
}
