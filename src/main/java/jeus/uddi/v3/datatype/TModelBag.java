/*
 * Keeps tModel key strings for a find request. Both directions copy the strings with addAll
 * instead of wrapping them in TModelKey objects. Marshalling refuses a null or empty vector, and
 * the JAXBElement form inherits that rule through getMarshallingObject.
 */
package jeus.uddi.v3.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.TModelBagType;

import org.w3c.dom.Element;

/**
 * The tModel keys that a find request matches against.
 */
public class TModelBag extends AbstractRegistryObject {

	/** Strings. */
	private Vector tModelKeyVector = new Vector();

	public TModelBag() {
	}

	public TModelBag(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public TModelBag(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		tModelKeyVector.addAll(((TModelBagType) object).getTModelKey());
	}

	public TModelBagType getMarshallingObject() throws BindException {
		if (tModelKeyVector == null || tModelKeyVector.isEmpty())
			throw new BindException("The element 'tModelKey' must appear at least once in 'tModelBag'.");
		TModelBagType type = getObjectFactory().createTModelBagType();
		// Keys go in vector order, duplicates included, since neither Vector.add nor addAll
		// filters them.
		type.getTModelKey().addAll(tModelKeyVector);
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelBag(getMarshallingObject());
	}

	public void addTModelKey(String tModelKey) {
		tModelKeyVector.add(tModelKey);
	}

	public Vector getTModelKeyVector() {
		// The live vector is returned, so keys added through it are marshalled.
		return tModelKeyVector;
	}

	public void setTModelKeyVector(Vector tModelKeyVector) {
		this.tModelKeyVector = tModelKeyVector;
	}
}
