/*
 * Represents a delete_subscription request: an optional token and the keys of the subscriptions to
 * remove. construct fills the vector from a DeleteSubscriptionType binding. getMarshallingObject
 * checks for a key and builds a new binding from the subscription object factory, which
 * getMarshallingJAXBElement also uses to wrap it.
 */
package jeus.uddi.v3.api.request.subscription;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.subscription.DeleteSubscriptionType;

import org.w3c.dom.Element;

/**
 * Request for delete_subscription: removes the subscriptions with the given keys.
 */
public class DeleteSubscription extends AbstractRegistryObject {

	private AuthInfo authInfo;
	/** Key strings. */
	private Vector subscriptionKeyVector = new Vector();

	public DeleteSubscription() {
	}

	public DeleteSubscription(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public DeleteSubscription(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		DeleteSubscriptionType type = (DeleteSubscriptionType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		// Keys are appended in binding order to the initially empty vector.
		subscriptionKeyVector.addAll(type.getSubscriptionKey());
	}

	public DeleteSubscriptionType getMarshallingObject() throws BindException {
		// The key check comes first, so an empty request throws before any factory call; for keys
		// s1 and s2 the binding lists s1 then s2.
		if (subscriptionKeyVector == null || subscriptionKeyVector.isEmpty())
			throw new BindException("The element 'subscriptionKey' must appear at least once.");
		DeleteSubscriptionType type = getSubscriptionObjectFactory().createDeleteSubscriptionType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		List list = type.getSubscriptionKey();
		for (int i = 0; i < subscriptionKeyVector.size(); i++)
			list.add((String) subscriptionKeyVector.get(i));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Uses the subscription factory, not getObjectFactory, because the type comes from the
		// subscription binding package.
		return getSubscriptionObjectFactory().createDeleteSubscription(getMarshallingObject());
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

	public void addSubscriptionKeyString(String subscriptionKey) {
		subscriptionKeyVector.add(subscriptionKey);
	}

	/**
	 * Keeps the given vector of strings itself.
	 */
	public void setSubscriptionKeyStrings(Vector subscriptionKeyStrings) {
		subscriptionKeyVector = subscriptionKeyStrings;
	}
}
