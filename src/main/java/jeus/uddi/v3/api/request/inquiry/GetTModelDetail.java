/*
 * Converts a get_tModelDetail request between its fields, an optional token and the tModel key
 * strings, and the GetTModelDetailType binding. Incoming bindings pass through construct. Outgoing
 * ones are built by getMarshallingObject after its key check and wrapped by
 * getMarshallingJAXBElement.
 */
package jeus.uddi.v3.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetTModelDetailType;

import org.w3c.dom.Element;

/**
 * Request for get_tModelDetail: the tModels with the given keys.
 */
public class GetTModelDetail extends AbstractRegistryObject {

	private AuthInfo authInfo;
	/** Key strings. */
	private Vector tModelKeyVector = new Vector();

	public GetTModelDetail() {
	}

	public GetTModelDetail(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public GetTModelDetail(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		GetTModelDetailType type = (GetTModelDetailType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		// The vector starts empty, so after this it holds exactly the binding's keys, in binding
		// order.
		tModelKeyVector.addAll(type.getTModelKey());
	}

	/**
	 * Example: keys t1 and t2 with no token give a binding without authInfo and a key list of t1,
	 * t2; zero keys give BindException.
	 */
	public GetTModelDetailType getMarshallingObject() throws BindException {
		if (tModelKeyVector == null || tModelKeyVector.isEmpty())
			throw new BindException("The element 'tModelKey' must appear at least once.");
		GetTModelDetailType type = getObjectFactory().createGetTModelDetailType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		List list = type.getTModelKey();
		for (int i = 0; i < tModelKeyVector.size(); i++)
			list.add((String) tModelKeyVector.get(i));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetTModelDetail(getMarshallingObject());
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

	public void addTModelKeyString(String tModelKey) {
		tModelKeyVector.add(tModelKey);
	}

	/**
	 * The vector returned is the one marshalling reads, not a copy, so adding to it changes the
	 * next request.
	 */
	public Vector getTModelKeyStrings() {
		return tModelKeyVector;
	}

	/**
	 * Keeps the given vector of strings itself.
	 */
	public void setTModelKeyStrings(Vector tModelKeyStrings) {
		tModelKeyVector = tModelKeyStrings;
	}
}
