/*
 * Represents an identifierBag as a vector of KeyedReference objects. Reading wraps each bound
 * keyed reference through KeyedReference's Object constructor. Writing rejects a null or empty
 * vector and otherwise marshals each entry in order into a fresh IdentifierBagType. The
 * JAXBElement form calls getMarshallingObject, so the same rule applies to it.
 */
package jeus.uddi.v3.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.IdentifierBagType;

import org.w3c.dom.Element;

/**
 * The identifiers of an entity, as keyed references.
 */
public class IdentifierBag extends AbstractRegistryObject {

	private Vector keyedReferenceVector = new Vector();

	public IdentifierBag() {
	}

	public IdentifierBag(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public IdentifierBag(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		// The cast requires an IdentifierBagType; any other object fails with ClassCastException.
		List list = ((IdentifierBagType) object).getKeyedReference();
		for (int i = 0; i < list.size(); i++)
			keyedReferenceVector.add(new KeyedReference(list.get(i)));
	}

	/**
	 * An empty list is refused, as the schema asks for at least one keyedReference.
	 */
	public IdentifierBagType getMarshallingObject() throws BindException {
		if (keyedReferenceVector == null || keyedReferenceVector.isEmpty())
			throw new BindException("The element 'keyedReference' must appear at least once in 'identifierBag'.");
		IdentifierBagType type = getObjectFactory().createIdentifierBagType();
		List list = type.getKeyedReference();
		// Each element is cast to KeyedReference, so the vector must hold only that type; three
		// references yield a list of three.
		for (int i = 0; i < keyedReferenceVector.size(); i++)
			list.add(((KeyedReference) keyedReferenceVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createIdentifierBag(getMarshallingObject());
	}

	public void addKeyedReference(KeyedReference keyedReference) {
		keyedReferenceVector.add(keyedReference);
	}

	public KeyedReference getKeyedReference(int index) {
		// The index follows Vector.get and is counted from 0.
		return (KeyedReference) keyedReferenceVector.get(index);
	}

	public Vector getKeyedReferenceVector() {
		return keyedReferenceVector;
	}

	public void setKeyedReferenceVector(Vector keyedReferenceVector) {
		this.keyedReferenceVector = keyedReferenceVector;
	}
}
