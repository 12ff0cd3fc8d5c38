/*
 * Maps a get_operationalInfo request, an optional token plus the entity keys to look up, to and
 * from the GetOperationalInfoType binding. Reading goes through construct from either constructor.
 * Writing goes through getMarshallingObject, which getMarshallingJAXBElement calls before wrapping
 * the result.
 */
package jeus.uddi.v3.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetOperationalInfoType;

import org.w3c.dom.Element;

/**
 * Request for get_operationalInfo: the operational information of the entities with the given keys.
 */
public class GetOperationalInfo extends AbstractRegistryObject {

	private AuthInfo authInfo;
	/** Key strings. */
	private Vector entityKeyVector = new Vector();

	public GetOperationalInfo() {
	}

	public GetOperationalInfo(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public GetOperationalInfo(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		GetOperationalInfoType type = (GetOperationalInfoType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		// Keys are copied in binding order into the vector created when the field was initialized.
		entityKeyVector.addAll(type.getEntityKey());
	}

	public GetOperationalInfoType getMarshallingObject() throws BindException {
		// With no entity key the request is rejected here; with keys e1 and e2 the binding gets
		// both, in that order, plus the token if one is set.
		if (entityKeyVector == null || entityKeyVector.isEmpty())
			throw new BindException("The element 'entityKey' must appear at least once.");
		GetOperationalInfoType type = getObjectFactory().createGetOperationalInfoType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		List list = type.getEntityKey();
		for (int i = 0; i < entityKeyVector.size(); i++)
			list.add((String) entityKeyVector.get(i));
		return type;
	}

	/**
	 * Any BindException from the key check also surfaces from this method, since the wrapper is
	 * built only after getMarshallingObject returns.
	 */
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetOperationalInfo(getMarshallingObject());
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

	public void addEntityKey(String entityKey) {
		entityKeyVector.add(entityKey);
	}

	/**
	 * Keeps the given vector of strings itself.
	 */
	public void setEntityKeyStrings(Vector entityKeyStrings) {
		entityKeyVector = entityKeyStrings;
	}
}
