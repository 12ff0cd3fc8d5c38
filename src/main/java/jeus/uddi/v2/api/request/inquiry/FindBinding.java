/*
 * Models a find_binding inquiry request and converts it to and from its XML-bound form. A request
 * can be built from a service key and a tModel bag, from a DOM element that the inherited
 * unmarshalling turns into a FindBindingType, or from such an object directly, and construct
 * copies the bound fields into this wrapper. getMarshallingObject goes the other way: it checks
 * the two required fields and marshals nested values through their own classes.
 * getMarshallingJAXBElement wraps that result as a root element.
 */
package jeus.uddi.v2.api.request.inquiry;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.FindQualifiers;
import jeus.uddi.v2.datatype.TModelBag;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.FindBindingType;

import org.w3c.dom.Element;

public class FindBinding extends AbstractRegistryObject {
	/**
	 * Zero by default. Only a positive value is written when marshalling, so zero or a negative
	 * number means no row limit is sent.
	 */
	private int maxRows;
	private String serviceKey;
	private FindQualifiers findQualifiers;
	private TModelBag tModelBag;

	public FindBinding() {
	}

	public FindBinding(String serviceKey, TModelBag tModelBag) {
		setServiceKey(serviceKey);
		setTModelBag(tModelBag);
	}

	public FindBinding(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public FindBinding(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		// The cast fails with ClassCastException when object is not a FindBindingType. serviceKey
		// is copied even when it is null, while the optional parts are set only when present and
		// otherwise stay null.
		FindBindingType findBinding = (FindBindingType) object;

		if (findBinding.getMaxRows() != null)
			setMaxRows(findBinding.getMaxRows());

		setServiceKey(findBinding.getServiceKey());

		if (findBinding.getFindQualifiers() != null)
			setFindQualifiers(new FindQualifiers(findBinding.getFindQualifiers()));

		if (findBinding.getTModelBag() != null)
			setTModelBag(new TModelBag(findBinding.getTModelBag()));
	}

	@Override
	public FindBindingType getMarshallingObject() throws BindException {
		FindBindingType findBinding = getObjectFactory().createFindBindingType();

		findBinding.setGeneric("2.0");

		if (maxRows > 0)
			findBinding.setMaxRows(maxRows);

		// serviceKey is mandatory
		if (serviceKey == null)
			throw new BindException("Attribute 'serviceKey' is a required field.: 'serviceKey' must not be null.");
		else
			findBinding.setServiceKey(serviceKey);

		// findQualifiers is optional
		if (findQualifiers != null)
			findBinding.setFindQualifiers(findQualifiers.getMarshallingObject());

		// tModelBag is mandatory
		if (tModelBag == null)
			throw new BindException("The element 'tModelBag' is a required field.: 'tModelBag' must not be null.");
		else
			findBinding.setTModelBag(tModelBag.getMarshallingObject());

		return findBinding;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindBinding(getMarshallingObject());
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public String getServiceKey() {
		return serviceKey;
	}

	public void setServiceKey(String serviceKey) {
		this.serviceKey = serviceKey;
	}

	public FindQualifiers getFindQualifiers() {
		return findQualifiers;
	}

	public void setFindQualifiers(FindQualifiers findQualifiers) {
		this.findQualifiers = findQualifiers;
	}

	public TModelBag getTModelBag() {
		return tModelBag;
	}

	public void setTModelBag(TModelBag bag) {
		tModelBag = bag;
	}
}
