/*
 * Converts a bound list of tModel info entries into TModelInfo objects and back. The constructor
 * wraps each bound entry in list order. getMarshallingObject builds a fresh bound list from the
 * vector in the same order, and getMarshallingJAXBElement wraps the result as a tModelInfos
 * element.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.TModelInfosType;

/**
 * TModelInfo objects of a list or of registered info.
 */
public class TModelInfos extends AbstractRegistryObject {
	private Vector tModelInfoVector = new Vector();

	/**
	 * object must be a TModelInfosType, or the cast throws ClassCastException; an empty list
	 * leaves the vector empty.
	 */
	public TModelInfos(Object object) {
		TModelInfosType jaxb = (TModelInfosType) object;
		List list = jaxb.getTModelInfo();
		for (int i = 0; i < list.size(); i++)
			tModelInfoVector.add(new TModelInfo(list.get(i)));
	}

	@Override
	public TModelInfosType getMarshallingObject() throws BindException {
		TModelInfosType jaxb = getObjectFactory().createTModelInfosType();
		// The bound object has no setter for its entries, so the list it returns is filled in
		// place.
		List list = jaxb.getTModelInfo();
		for (int i = 0; i < tModelInfoVector.size(); i++)
			list.add(((TModelInfo) tModelInfoVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelInfos(getMarshallingObject());
	}

	/**
	 * Returns the live vector; it must hold only TModelInfo objects, because getMarshallingObject
	 * casts each entry.
	 */
	public Vector getTModelInfoVector() {
		return tModelInfoVector;
	}
}
