/*
 * Represents tModelInstanceDetails as a vector of TModelInstanceInfo objects. Reading wraps each
 * bound item through TModelInstanceInfo's Object constructor, which in turn reads its descriptions
 * and instance details. Writing refuses a null or empty vector, then marshals each entry in order,
 * so the nested objects are written as part of the same call. The JAXBElement form goes through
 * the same check.
 */
package jeus.uddi.v3.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.TModelInstanceDetailsType;

import org.w3c.dom.Element;

/**
 * The tModels that a bindingTemplate is compatible with.
 */
public class TModelInstanceDetails extends AbstractRegistryObject {

	private Vector tModelInstanceInfoVector = new Vector();

	public TModelInstanceDetails() {
	}

	public TModelInstanceDetails(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public TModelInstanceDetails(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		List list = ((TModelInstanceDetailsType) object).getTModelInstanceInfo();
		for (int i = 0; i < list.size(); i++)
			tModelInstanceInfoVector.add(new TModelInstanceInfo(list.get(i)));
	}

	/**
	 * An empty list is refused, as the schema asks for at least one tModelInstanceInfo.
	 */
	public TModelInstanceDetailsType getMarshallingObject() throws BindException {
		if (tModelInstanceInfoVector == null || tModelInstanceInfoVector.isEmpty())
			throw new BindException("The element 'tModelInstanceInfo' must appear at least once in 'tModelInstanceDetails'.");
		TModelInstanceDetailsType type = getObjectFactory().createTModelInstanceDetailsType();
		List list = type.getTModelInstanceInfo();
		// Each element is cast to TModelInstanceInfo; an instance holding two infos yields a list
		// of two TModelInstanceInfoType items.
		for (int i = 0; i < tModelInstanceInfoVector.size(); i++)
			list.add(((TModelInstanceInfo) tModelInstanceInfoVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelInstanceDetails(getMarshallingObject());
	}

	public void addTModelInstanceInfo(TModelInstanceInfo tModelInstanceInfo) {
		tModelInstanceInfoVector.add(tModelInstanceInfo);
	}

	public TModelInstanceInfo getTModelInstanceInfo(int index) {
		// The index is zero-based as in Vector.get; an index outside the vector throws
		// ArrayIndexOutOfBoundsException.
		return (TModelInstanceInfo) tModelInstanceInfoVector.get(index);
	}

	public Vector getTModelInstanceInfoVector() {
		// Returns the field itself, not a copy.
		return tModelInstanceInfoVector;
	}

	public void setTModelInstanceInfoVector(Vector tModelInstanceInfoVector) {
		this.tModelInstanceInfoVector = tModelInstanceInfoVector;
	}
}
