/*
 * Models a find_relatedBusinesses inquiry request that names one business and can also carry a
 * keyed reference and find qualifiers. construct fills the wrapper from a bound
 * FindRelatedBusinessesType and wraps the bound key string in a BusinessKey. getMarshallingObject
 * reverses this, unwrapping the key back to its string, and refuses to marshal without a key.
 * getMarshallingJAXBElement wraps the result as a root element.
 */
package jeus.uddi.v2.api.request.inquiry;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.BusinessKey;
import jeus.uddi.v2.datatype.FindQualifiers;
import jeus.uddi.v2.datatype.KeyedReference;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.FindRelatedBusinessesType;

import org.w3c.dom.Element;

public class FindRelatedBusinesses extends AbstractRegistryObject {
	private int maxRows;
	private FindQualifiers findQualifiers;
	/**
	 * Held as a BusinessKey here but marshalled as its plain string value.
	 */
	private BusinessKey businessKey;
	private KeyedReference keyedReference;

	public FindRelatedBusinesses() {
	}

	public FindRelatedBusinesses(String businesskey) {
		setBusinessKey(businesskey);
	}

	public FindRelatedBusinesses(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public FindRelatedBusinesses(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		FindRelatedBusinessesType findRelatedBusinesses = (FindRelatedBusinessesType) object;

		if (findRelatedBusinesses.getMaxRows() != null)
			setMaxRows(findRelatedBusinesses.getMaxRows());

		if (findRelatedBusinesses.getFindQualifiers() != null)
			setFindQualifiers(new FindQualifiers(findRelatedBusinesses.getFindQualifiers()));

		// Only a present key string is wrapped. A bound request without one leaves businessKey
		// null, and later marshalling then fails.
		if (findRelatedBusinesses.getBusinessKey() != null)
			setBusinessKey(new BusinessKey(findRelatedBusinesses.getBusinessKey()));

		if (findRelatedBusinesses.getKeyedReference() != null)
			setKeyedReference(new KeyedReference(findRelatedBusinesses.getKeyedReference()));
	}

	@Override
	public FindRelatedBusinessesType getMarshallingObject() throws BindException {
		FindRelatedBusinessesType findRelatedBusinesses = getObjectFactory().createFindRelatedBusinessesType();

		findRelatedBusinesses.setGeneric("2.0");

		// Zero or negative limits are omitted from the request.
		if (maxRows > 0)
			findRelatedBusinesses.setMaxRows(maxRows);

		if (findQualifiers != null)
			findRelatedBusinesses.setFindQualifiers(findQualifiers.getMarshallingObject());

		// Both the wrapper and its value must be set. A key whose value is null is rejected here
		// in the same way as an unset key.
		if (businessKey == null || businessKey.getValue() == null)
			throw new BindException("The element 'businessKey' is a required field.: 'businessKey' must not be null.");
		else
			findRelatedBusinesses.setBusinessKey(businessKey.getValue());

		if (keyedReference != null)
			findRelatedBusinesses.setKeyedReference(keyedReference.getMarshallingObject());

		return findRelatedBusinesses;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindRelatedBusinesses(getMarshallingObject());
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public FindQualifiers getFindQualifiers() {
		return findQualifiers;
	}

	public void setFindQualifiers(FindQualifiers findQualifiers) {
		this.findQualifiers = findQualifiers;
	}

	public BusinessKey getBusinessKey() {
		return businessKey;
	}

	/**
	 * Returns the key's string value, or null when no key is set.
	 */
	public String getBusinessKeyString() {
		if (businessKey == null) return null;
		return businessKey.getValue();
	}

	public void setBusinessKey(BusinessKey businesskey) {
		businessKey = businesskey;
	}

	/**
	 * Always wraps the string in a new BusinessKey, even when the string is null. The check in
	 * getMarshallingObject then catches the missing value.
	 */
	public void setBusinessKey(String businesskey) {
		businessKey = new BusinessKey(businesskey);
	}

	public KeyedReference getKeyedReference() {
		return keyedReference;
	}

	public void setKeyedReference(KeyedReference keyedReference) {
		this.keyedReference = keyedReference;
	}
}
