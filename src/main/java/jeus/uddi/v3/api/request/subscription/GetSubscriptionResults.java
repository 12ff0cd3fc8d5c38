/*
 * Holds a get_subscriptionResults request: an optional token, the subscription key, the coverage
 * period and an optional chunk token. construct copies them from a GetSubscriptionResultsType
 * binding and wraps the period in a CoveragePeriod. getMarshallingObject requires the key and the
 * period, marshals the period through its own getMarshallingObject and copies the rest.
 * getMarshallingJAXBElement wraps the result with the subscription object factory.
 */
package jeus.uddi.v3.api.request.subscription;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.subscription.CoveragePeriod;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.subscription.GetSubscriptionResultsType;

import org.w3c.dom.Element;

/**
 * Request for get_subscriptionResults: what a subscription matched within a coverage period,
 * continued from a chunk token when the previous answer was cut.
 */
public class GetSubscriptionResults extends AbstractRegistryObject {

	private AuthInfo authInfo;
	private String subscriptionKey;
	private CoveragePeriod coveragePeriod;
	private String chunkToken;

	public GetSubscriptionResults() {
	}

	public GetSubscriptionResults(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public GetSubscriptionResults(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		GetSubscriptionResultsType type = (GetSubscriptionResultsType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		subscriptionKey = type.getSubscriptionKey();
		// The period is wrapped only when present, so a binding without one leaves the field null
		// and cannot be marshalled again.
		if (type.getCoveragePeriod() != null)
			coveragePeriod = new CoveragePeriod(type.getCoveragePeriod());
		// A null chunk token is kept as null; marshalling does not require one.
		chunkToken = type.getChunkToken();
	}

	public GetSubscriptionResultsType getMarshallingObject() throws BindException {
		// The checks run in this order, so a request missing both the key and the period reports
		// only the key; an empty key string passes.
		if (subscriptionKey == null)
			throw new BindException("The element 'subscriptionKey' must appear.");
		if (coveragePeriod == null)
			throw new BindException("The element 'coveragePeriod' must appear.");
		GetSubscriptionResultsType type = getSubscriptionObjectFactory().createGetSubscriptionResultsType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		type.setSubscriptionKey(subscriptionKey);
		type.setCoveragePeriod(coveragePeriod.getMarshallingObject());
		// Set even when null, so a request without a chunk token carries none.
		type.setChunkToken(chunkToken);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getSubscriptionObjectFactory().createGetSubscriptionResults(getMarshallingObject());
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

	public String getSubscriptionKey() {
		return subscriptionKey;
	}

	public void setSubscriptionKey(String subscriptionKey) {
		this.subscriptionKey = subscriptionKey;
	}

	public CoveragePeriod getCoveragePeriod() {
		return coveragePeriod;
	}

	public void setCoveragePeriod(CoveragePeriod coveragePeriod) {
		this.coveragePeriod = coveragePeriod;
	}

	public String getChunkToken() {
		return chunkToken;
	}

	public void setChunkToken(String chunkToken) {
		this.chunkToken = chunkToken;
	}
}
