/*
 * Carries a save_subscription request: an optional token and a vector of Subscription objects.
 * construct wraps each binding subscription. getMarshallingObject requires at least one, asks each
 * for its own binding in order, and getMarshallingJAXBElement wraps the result with the
 * subscription object factory.
 */
package jeus.uddi.v3.api.request.subscription;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.subscription.Subscription;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.subscription.SaveSubscriptionType;

import org.w3c.dom.Element;

/**
 * Request for save_subscription: adds or updates subscriptions.
 */
public class SaveSubscription extends AbstractRegistryObject {

	private AuthInfo authInfo;
	private Vector subscriptionVector = new Vector();

	public SaveSubscription() {
	}

	public SaveSubscription(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public SaveSubscription(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		SaveSubscriptionType type = (SaveSubscriptionType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		// Creates one Subscription per binding element, kept in binding order.
		List list = type.getSubscription();
		for (int i = 0; i < list.size(); i++)
			subscriptionVector.add(new Subscription(list.get(i)));
	}

	public SaveSubscriptionType getMarshallingObject() throws BindException {
		// An empty or null vector throws BindException before the binding is created; a single
		// subscription is enough.
		if (subscriptionVector == null || subscriptionVector.isEmpty())
			throw new BindException("The element 'subscription' must appear at least once.");
		SaveSubscriptionType type = getSubscriptionObjectFactory().createSaveSubscriptionType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		if (subscriptionVector != null) {
			List list = type.getSubscription();
			// Each element must be a Subscription, and a BindException from any element's
			// marshalling stops the whole request.
			for (int i = 0; i < subscriptionVector.size(); i++)
				list.add(((Subscription) subscriptionVector.get(i)).getMarshallingObject());
		}
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getSubscriptionObjectFactory().createSaveSubscription(getMarshallingObject());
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

	public void addSubscription(Subscription subscription) {
		// Recreates the vector if setSubscriptionVector set it to null, so adding still works.
		if (subscriptionVector == null)
			subscriptionVector = new Vector();
		subscriptionVector.add(subscription);
	}

	public Vector getSubscriptionVector() {
		// Returns the vector that marshalling reads, so changes to it show up in the next request.
		return subscriptionVector;
	}

	public void setSubscriptionVector(Vector subscriptionVector) {
		this.subscriptionVector = subscriptionVector;
	}
}
