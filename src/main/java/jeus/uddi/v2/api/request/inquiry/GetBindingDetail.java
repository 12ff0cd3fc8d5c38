/*
 * Models a get_bindingDetail request, which carries one or more binding keys. The keys are held as
 * BindingKey objects in bindingKeyVector but travel as plain strings in the bound
 * GetBindingDetailType. construct therefore wraps each bound string, and getMarshallingObject
 * unwraps each key's value. The String-based accessors offer the same conversion for callers
 * working with raw keys.
 */
package jeus.uddi.v2.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.BindingKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetBindingDetailType;

import org.w3c.dom.Element;

public class GetBindingDetail extends AbstractRegistryObject {
	/**
	 * Holds BindingKey objects. An element of any other type fails the casts in marshalling and in
	 * getBindingKeyStrings.
	 */
	private Vector bindingKeyVector = new Vector();

	public GetBindingDetail() {
	}

	public GetBindingDetail(Vector bindingkeys) {
		setBindingKeyVector(bindingkeys);
	}

	public GetBindingDetail(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public GetBindingDetail(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		GetBindingDetailType getBindingDetail = (GetBindingDetailType) object;

		List list = (List) getBindingDetail.getBindingKey();
		for (int i = 0; i < list.size(); i++)
			bindingKeyVector.add(new BindingKey((String) list.get(i)));
	}

	@Override
	public GetBindingDetailType getMarshallingObject() throws BindException {
		GetBindingDetailType getBindingDetail = getObjectFactory().createGetBindingDetailType();

		getBindingDetail.setGeneric("2.0");

		// At least one key is required: a null or empty vector raises BindException instead of
		// producing a request with no keys.
		if (bindingKeyVector == null || bindingKeyVector.isEmpty()) // mandatory
			throw new BindException("The element 'bindingKey' must appear at least once.");
		// [1..inf]
		else {
			if (bindingKeyVector != null) {
				// The bound list is cleared and refilled with each key's string value, so three
				// keys yield a list of three strings in the same order.
				List list = (List) getBindingDetail.getBindingKey();
				list.clear();
				for (int i = 0; i < bindingKeyVector.size(); i++)
					list.add(((BindingKey) bindingKeyVector.get(i)).getValue());
			}
		}

		return getBindingDetail;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetBindingDetail(getMarshallingObject());
	}

	public void addBindingKey(BindingKey bindingKey) {
		if (bindingKeyVector == null)
			bindingKeyVector = new Vector();
		bindingKeyVector.add(bindingKey);
	}

	public void addBindingKeyString(String bindingKey) {
		bindingKeyVector.add(new BindingKey(bindingKey));
	}

	public Vector getBindingKeyVector() {
		return bindingKeyVector;
	}

	public Vector getBindingKeyStrings() {
		Vector result = new Vector();
		for (int i=0; i<bindingKeyVector.size(); i++)
			result.add(((BindingKey) bindingKeyVector.get(i)).getValue());
		return result;
	}

	public void setBindingKeyVector(Vector bindingKeyVector) {
		this.bindingKeyVector = bindingKeyVector;
	}

	/**
	 * Builds a new vector from v, so later changes to v do not affect this request. Each element
	 * of v must be a String.
	 */
	public void setBindingKeyStrings(Vector v) {
		this.bindingKeyVector = new Vector();
		for (int i=0; i<v.size(); i++)
			bindingKeyVector.add(new BindingKey((String) v.get(i)));
	}
}
