/*
 * Carries a set_publisherAssertions request: an optional token and a vector of PublisherAssertion
 * objects. construct wraps each binding assertion in a PublisherAssertion. getMarshallingObject
 * reverses this by asking each one for its own binding, and getMarshallingJAXBElement wraps the
 * result. Unlike the key-list requests, marshalling has no minimum count.
 */
package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.SetPublisherAssertionsType;

import org.w3c.dom.Element;

/**
 * Request for set_publisherAssertions: replaces all assertions of the publisher; an empty list removes them all.
 */
public class SetPublisherAssertions extends AbstractRegistryObject {

	private AuthInfo authInfo;
	private Vector publisherAssertionVector = new Vector();

	public SetPublisherAssertions() {
	}

	public SetPublisherAssertions(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public SetPublisherAssertions(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		SetPublisherAssertionsType type = (SetPublisherAssertionsType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		// Each element of the binding list becomes one PublisherAssertion, in the same order.
		List list = type.getPublisherAssertion();
		for (int i = 0; i < list.size(); i++)
			publisherAssertionVector.add(new PublisherAssertion(list.get(i)));
	}

	public SetPublisherAssertionsType getMarshallingObject() throws BindException {
		SetPublisherAssertionsType type = getObjectFactory().createSetPublisherAssertionsType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		// A null or empty vector yields a binding with no assertions instead of an error. Every
		// element must be a PublisherAssertion, and a BindException from any one of them stops the
		// marshalling.
		if (publisherAssertionVector != null) {
			List list = type.getPublisherAssertion();
			for (int i = 0; i < publisherAssertionVector.size(); i++)
				list.add(((PublisherAssertion) publisherAssertionVector.get(i)).getMarshallingObject());
		}
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createSetPublisherAssertions(getMarshallingObject());
	}

	public String getAuthInfoString() {
		return authInfo == null ? null : authInfo.getValue();
	}

	/**
	 * Null or blank input is ignored and keeps any earlier token.
	 */
	public void setAuthInfo(String authInfo) {
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public void addPublisherAssertion(PublisherAssertion publisherAssertion) {
		// Recreates the vector if setPublisherAssertionVector left it null, so adding still works
		// afterward.
		if (publisherAssertionVector == null)
			publisherAssertionVector = new Vector();
		publisherAssertionVector.add(publisherAssertion);
	}

	/**
	 * Returns the vector that marshalling reads, not a copy.
	 */
	public Vector getPublisherAssertionVector() {
		return publisherAssertionVector;
	}

	public void setPublisherAssertionVector(Vector publisherAssertionVector) {
		this.publisherAssertionVector = publisherAssertionVector;
	}
}
