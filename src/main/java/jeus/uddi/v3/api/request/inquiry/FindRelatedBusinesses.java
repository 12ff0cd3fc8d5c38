/*
 * Holds a UDDI v3 find_relatedBusinesses request and converts it to and from the JAXB
 * FindRelatedBusinessesType. It is built empty, from a DOM Element, or from an unmarshalled
 * object. FindBusiness also uses it as a nested criterion. construct copies the three keys without
 * checking them. getMarshallingObject counts the keys first and only then builds the JAXB object,
 * so a request that breaks the rule produces no output at all.
 */
package jeus.uddi.v3.api.request.inquiry;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.FindRelatedBusinessesType;

import org.w3c.dom.Element;

/**
 * Request for find_relatedBusinesses: the businesses related to one business, in either
 * direction (businessKey) or in one (fromKey or toKey).
 */
public class FindRelatedBusinesses extends AbstractRegistryObject {

	private AuthInfo authInfo;
	private FindQualifiers findQualifiers;
	private String businessKey;
	private String fromKey;
	private String toKey;
	private KeyedReference keyedReference;
	private int maxRows;
	private int listHead;

	public FindRelatedBusinesses() {
	}

	public FindRelatedBusinesses(Element base) throws BindException {
		// The unmarshalled result must be a FindRelatedBusinessesType, or the cast in construct
		// throws ClassCastException.
		construct(getUnmarshalledObject(base));
	}

	/**
	 * FindBusiness calls this constructor to wrap its nested JAXB child.
	 */
	public FindRelatedBusinesses(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		FindRelatedBusinessesType type = (FindRelatedBusinessesType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		if (type.getFindQualifiers() != null)
			findQualifiers = new FindQualifiers(type.getFindQualifiers());
		// The keys are copied as they are, so a request read with two keys is accepted here and
		// rejected only when it is marshalled.
		businessKey = type.getBusinessKey();
		fromKey = type.getFromKey();
		toKey = type.getToKey();
		if (type.getKeyedReference() != null)
			keyedReference = new KeyedReference(type.getKeyedReference());
		if (type.getMaxRows() != null)
			maxRows = type.getMaxRows().intValue();
		if (type.getListHead() != null)
			listHead = type.getListHead().intValue();
	}

	/**
	 * Exactly one of businessKey, fromKey and toKey must be set.
	 */
	public FindRelatedBusinessesType getMarshallingObject() throws BindException {
		// Only null counts as unset, so an empty string is a key. Example: businessKey "a" with
		// fromKey "b" gives 1 + 1 + 0 = 2 and throws, and no keys gives 0 and throws too.
		int keys = (businessKey != null ? 1 : 0) + (fromKey != null ? 1 : 0) + (toKey != null ? 1 : 0);
		if (keys != 1)
			throw new BindException("Exactly one of 'businessKey', 'fromKey' and 'toKey' must appear.");
		FindRelatedBusinessesType type = getObjectFactory().createFindRelatedBusinessesType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		if (findQualifiers != null)
			type.setFindQualifiers(findQualifiers.getMarshallingObject());
		// All three keys are written, null ones included; the check above guarantees that exactly
		// one of them is non-null.
		type.setBusinessKey(businessKey);
		type.setFromKey(fromKey);
		type.setToKey(toKey);
		if (keyedReference != null)
			type.setKeyedReference(keyedReference.getMarshallingObject());
		// A maxRows or listHead of 0 or less is left out, as it is in the other find requests.
		if (maxRows > 0)
			type.setMaxRows(Integer.valueOf(maxRows));
		if (listHead > 0)
			type.setListHead(Integer.valueOf(listHead));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindRelatedBusinesses(getMarshallingObject());
	}

	/**
	 * Returns the plain token string, or null if no token was ever stored.
	 */
	public String getAuthInfoString() {
		return authInfo == null ? null : authInfo.getValue();
	}

	/**
	 * Null or blank input is ignored and keeps any earlier token.
	 */
	public void setAuthInfo(String authInfo) {
		// Only this method and construct assign authInfo, so a stored token cannot be cleared
		// through this class.
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public FindQualifiers getFindQualifiers() {
		return findQualifiers;
	}

	public void setFindQualifiers(FindQualifiers findQualifiers) {
		this.findQualifiers = findQualifiers;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	/**
	 * Setting one key does not clear the other two. Callers must null them out themselves to meet
	 * the rule that exactly one key is set.
	 */
	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public String getFromKey() {
		return fromKey;
	}

	public void setFromKey(String fromKey) {
		this.fromKey = fromKey;
	}

	public String getToKey() {
		return toKey;
	}

	public void setToKey(String toKey) {
		this.toKey = toKey;
	}

	public KeyedReference getKeyedReference() {
		return keyedReference;
	}

	public void setKeyedReference(KeyedReference keyedReference) {
		this.keyedReference = keyedReference;
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public int getListHead() {
		return listHead;
	}

	public void setListHead(int listHead) {
		this.listHead = listHead;
	}
}
