/*
 * Converts a bound sharedRelationships value, a direction plus a list of keyed references, into a
 * direction string and KeyedReference objects, and back. The constructor copies the direction and
 * wraps each reference in order. getMarshallingObject rebuilds the bound value, and each
 * KeyedReference in turn enforces its own keyValue rule.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.KeyedReference;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.SharedRelationshipsType;

/**
 * Relationships of a related business, as KeyedReference objects, and their direction
 * ("fromKey" or "toKey").
 */
public class SharedRelationships extends AbstractRegistryObject {
	/**
	 * Copied as read and never checked against "fromKey" or "toKey".
	 */
	private String direction;
	private Vector keyedReferenceVector = new Vector();

	/**
	 * object must be a SharedRelationshipsType, or the cast throws ClassCastException.
	 */
	public SharedRelationships(Object object) {
		SharedRelationshipsType relationships = (SharedRelationshipsType) object;
		direction = relationships.getDirection();
		List list = relationships.getKeyedReference();
		for (int i = 0; i < list.size(); i++)
			keyedReferenceVector.add(new KeyedReference(list.get(i)));
	}

	@Override
	public SharedRelationshipsType getMarshallingObject() throws BindException {
		SharedRelationshipsType relationships = getObjectFactory().createSharedRelationshipsType();
		relationships.setDirection(direction);
		List list = relationships.getKeyedReference();
		// Each entry marshals itself, so a single reference with a null keyValue makes the whole
		// call throw BindException, with nothing returned.
		for (int i = 0; i < keyedReferenceVector.size(); i++)
			list.add(((KeyedReference) keyedReferenceVector.get(i)).getMarshallingObject());
		return relationships;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createSharedRelationships(getMarshallingObject());
	}

	public String getDirection() {
		return direction;
	}

	/**
	 * Returns the live vector; it must hold only KeyedReference objects, because marshalling casts
	 * every entry.
	 */
	public Vector getKeyedReferenceVector() {
		return keyedReferenceVector;
	}
}
