/*
 * Mirrors a categoryBag as two vectors, one of KeyedReference and one of KeyedReferenceGroup.
 * Reading walks the bound type's two lists and wraps each item. Writing refuses a bag whose two
 * vectors are both empty, then marshals each entry back in vector order, references first. The
 * getters return the fields themselves, so entries added through them are marshalled too.
 */
package jeus.uddi.v3.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.CategoryBagType;

import org.w3c.dom.Element;

/**
 * The categories of an entity: keyed references and keyed reference groups.
 */
public class CategoryBag extends AbstractRegistryObject {

	private Vector keyedReferenceVector = new Vector();
	private Vector keyedReferenceGroupVector = new Vector();

	public CategoryBag() {
	}

	public CategoryBag(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public CategoryBag(Object object) {
		construct(object);
	}

	/**
	 * Appends to the vectors already set up by the field initializers. The cast fails with
	 * ClassCastException if the object is not a CategoryBagType.
	 */
	private void construct(Object object) {
		CategoryBagType type = (CategoryBagType) object;
		List list = type.getKeyedReference();
		for (int i = 0; i < list.size(); i++)
			keyedReferenceVector.add(new KeyedReference(list.get(i)));
		list = type.getKeyedReferenceGroup();
		for (int i = 0; i < list.size(); i++)
			keyedReferenceGroupVector.add(new KeyedReferenceGroup(list.get(i)));
	}

	/**
	 * An empty bag is refused, as the schema asks for at least one reference or group.
	 */
	public CategoryBagType getMarshallingObject() throws BindException {
		// Either vector alone may be empty: one reference and no groups marshals as a bag whose
		// lists hold 1 and 0 items.
		if (keyedReferenceVector.isEmpty() && keyedReferenceGroupVector.isEmpty())
			throw new BindException("The element 'categoryBag' must hold a keyedReference or a keyedReferenceGroup.");
		CategoryBagType type = getObjectFactory().createCategoryBagType();
		List list = type.getKeyedReference();
		for (int i = 0; i < keyedReferenceVector.size(); i++)
			list.add(((KeyedReference) keyedReferenceVector.get(i)).getMarshallingObject());
		list = type.getKeyedReferenceGroup();
		for (int i = 0; i < keyedReferenceGroupVector.size(); i++)
			list.add(((KeyedReferenceGroup) keyedReferenceGroupVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		// Goes through getMarshallingObject, so an empty bag throws here too.
		return getObjectFactory().createCategoryBag(getMarshallingObject());
	}

	public void addKeyedReference(KeyedReference keyedReference) {
		keyedReferenceVector.add(keyedReference);
	}

	/**
	 * Returns the live vector, not a copy.
	 */
	public Vector getKeyedReferenceVector() {
		return keyedReferenceVector;
	}

	public void setKeyedReferenceVector(Vector keyedReferenceVector) {
		this.keyedReferenceVector = keyedReferenceVector;
	}

	public void addKeyedReferenceGroup(KeyedReferenceGroup keyedReferenceGroup) {
		keyedReferenceGroupVector.add(keyedReferenceGroup);
	}

	public Vector getKeyedReferenceGroupVector() {
		return keyedReferenceGroupVector;
	}

	public void setKeyedReferenceGroupVector(Vector keyedReferenceGroupVector) {
		this.keyedReferenceGroupVector = keyedReferenceGroupVector;
	}
}
