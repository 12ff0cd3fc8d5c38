/*
 * Holds TModelInstanceInfo wrappers for a binding template and maps them to and from the bound
 * TModelInstanceDetailsType, one wrapper per bound entry in list order.
 */
package jeus.uddi.v2.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.TModelInstanceDetailsType;

/**
 * The TModelInstanceInfo objects of a bindingTemplate; may be empty.
 */
public class TModelInstanceDetails extends AbstractRegistryObject {
	private Vector tModelInstanceInfoVector = new Vector();

	public TModelInstanceDetails() {
	}

	/**
	 * The argument must be a TModelInstanceDetailsType; an empty bound list gives an empty
	 * collection.
	 */
	public TModelInstanceDetails(Object object) {
		List list = ((TModelInstanceDetailsType) object).getTModelInstanceInfo();
		for (int i = 0; i < list.size(); i++)
			tModelInstanceInfoVector.add(new TModelInstanceInfo(list.get(i)));
	}

	@Override
	public TModelInstanceDetailsType getMarshallingObject() throws BindException {
		TModelInstanceDetailsType details = getObjectFactory().createTModelInstanceDetailsType();
		List list = details.getTModelInstanceInfo();
		// Each entry is cast to TModelInstanceInfo and marshalled in turn; an empty collection
		// still yields a bound object with an empty list.
		for (int i = 0; i < tModelInstanceInfoVector.size(); i++)
			list.add(((TModelInstanceInfo) tModelInstanceInfoVector.get(i)).getMarshallingObject());
		return details;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelInstanceDetails(getMarshallingObject());
	}

	public void addTModelInstanceInfo(TModelInstanceInfo tModelInstanceInfo) {
		tModelInstanceInfoVector.add(tModelInstanceInfo);
	}

	/**
	 * Returns the live Vector rather than a copy.
	 */
	public Vector getTModelInstanceInfoVector() {
		return tModelInstanceInfoVector;
	}
}
