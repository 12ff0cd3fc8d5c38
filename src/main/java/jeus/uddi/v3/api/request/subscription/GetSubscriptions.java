/*
 * Converts a get_subscriptions request, which carries only an optional token, to and from
 * GetSubscriptionsType using the subscription object factory.
 */
package jeus.uddi.v3.api.request.subscription;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.subscription.GetSubscriptionsType;

import org.w3c.dom.Element;

/**
 * Request for get_subscriptions: all subscriptions of the caller.
 */
public class GetSubscriptions extends AbstractRegistryObject {

	private AuthInfo authInfo;

	public GetSubscriptions() {
	}

	public GetSubscriptions(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public GetSubscriptions(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		GetSubscriptionsType type = (GetSubscriptionsType) object;
		// Only a present token is wrapped in AuthInfo.
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
	}

	/**
	 * Checks nothing, so an object with no token still marshals, to a binding without authInfo.
	 */
	public GetSubscriptionsType getMarshallingObject() throws BindException {
		GetSubscriptionsType type = getSubscriptionObjectFactory().createGetSubscriptionsType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Builds the binding first and then wraps it with the subscription object factory, the
		// same factory that created the binding.
		return getSubscriptionObjectFactory().createGetSubscriptions(getMarshallingObject());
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
}
