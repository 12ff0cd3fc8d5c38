/*
 * Holds the KeyedReference objects of a category bag, either added one by one or copied from a
 * bound categoryBag. getMarshallingObject refuses an empty bag, then marshals each reference in
 * order, and each reference applies its own keyValue check.
 */
package jeus.uddi.v2.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.CategoryBagType;

/**
 * Classification of an entity: one or more KeyedReference objects.
 */
public class CategoryBag extends AbstractRegistryObject {
	/**
	 * Must hold only KeyedReference objects, because getMarshallingObject casts each entry.
	 */
	private Vector keyedReferenceVector = new Vector();

	/**
	 * Starts empty, so at least one addKeyedReference call is needed before marshalling succeeds.
	 */
	public CategoryBag() {
	}

	/**
	 * object must be a CategoryBagType, or the cast throws ClassCastException.
	 */
	public CategoryBag(Object object) {
		List list = ((CategoryBagType) object).getKeyedReference();
		for (int i = 0; i < list.size(); i++)
			keyedReferenceVector.add(new KeyedReference(list.get(i)));
	}

	@Override
	public CategoryBagType getMarshallingObject() throws BindException {
		// The check runs before anything is built; for example, new CategoryBag() marshalled
		// straight away throws BindException.
		if (keyedReferenceVector.isEmpty())
			throw new BindException("The element 'keyedReference' must appear at least once.");
		CategoryBagType bag = getObjectFactory().createCategoryBagType();
		List list = bag.getKeyedReference();
		// A reference with a null keyValue throws BindException partway through, and the partly
		// filled bag is discarded.
		for (int i = 0; i < keyedReferenceVector.size(); i++)
			list.add(((KeyedReference) keyedReferenceVector.get(i)).getMarshallingObject());
		return bag;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createCategoryBag(getMarshallingObject());
	}

	public void addKeyedReference(KeyedReference keyedReference) {
		keyedReferenceVector.add(keyedReference);
	}

	public Vector getKeyedReferenceVector() {
		return keyedReferenceVector;
	}
}
