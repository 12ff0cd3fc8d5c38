/*
 * Maps a shared-relationships block (a direction plus keyed references and publisher assertions)
 * to and from the JAXB SharedRelationshipsType. Every parsing constructor ends in construct, which
 * appends wrapped copies of both JAXB lists to the vectors. Only publisher assertions are paired
 * with DOM elements, and only when the inherited base element is set. getMarshallingObject checks
 * the direction first and then writes both vectors back in order; getMarshallingJAXBElement wraps
 * that as the top-level element.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.SharedRelationshipsType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/******************************************************************************************************
 * <p>
 * Contains the results of a find_relatedBusinesses search. Its attribute is used to announce the 
 * direction (relative to the businessEntity requested) represented in the results.
 * </p>
 * 
 ******************************************************************************************************
 * @see jeus.uddi.v3.datatype.KeyedReference
 * @see jeus.uddi.v3.datatype.assertion.PublisherAssertion
 * @see jeus.uddi.xmlbinding.v3.datatype.SharedRelationshipsType
 ******************************************************************************************************
 */
public class SharedRelationships extends AbstractRegistryObject {
	
	/**
	 * The two direction values that the marshalling check compares against.
	 */
	public static final String DIRECTION_FROM_KEY = "fromKey";
	public static final String DIRECTION_TO_KEY = "toKey";
	
	private String direction;
	/**
	 * Entries here must be KeyedReference, and those in publisherAssertionVector must be
	 * PublisherAssertion, because marshalling casts each one.
	 */
	private Vector keyedReferenceVector = new Vector();
	private Vector publisherAssertionVector = new Vector();
	
	public SharedRelationships() {}	
	
	public SharedRelationships(Vector keyedReferenceVector) {
		setKeyedReferenceVector(keyedReferenceVector);
	}
	
	public SharedRelationships(org.w3c.dom.Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}
	
	public SharedRelationships(Object object) {
		construct(object);
	}
	
	/**
	 * Sets base before construct runs, because construct reads base to decide whether to look up
	 * DOM elements for the assertions.
	 */
	public SharedRelationships(Object object, Element base) {
		this.base = base;		
		construct(object);
	}
	
	private void construct(Object object) {
		SharedRelationshipsType sharedRelationshipsType = (SharedRelationshipsType) object;
		
		// Direction is copied unchecked, and a missing value is only reported at marshalling.
		setDirection(sharedRelationshipsType.getDirection());
		List keyedReferenceTypeList = sharedRelationshipsType.getKeyedReference();
		for (int i=0; i < keyedReferenceTypeList.size(); i++) {
			keyedReferenceVector.add(new KeyedReference(keyedReferenceTypeList.get(i)));
		}
		List publisherAssertionTypeList = sharedRelationshipsType.getPublisherAssertion();
		NodeList nodeList = null;
		if (base != null) {
			// getElementsByTagNameNS returns descendants in document order, and entry i is paired
			// with item i. If there are fewer elements than entries, item(i) returns null and that
			// assertion gets a null element.
			nodeList = base.getElementsByTagNameNS("urn:uddi-org:api_v3", "publisherAssertion");
		}		
		for (int i=0; i < publisherAssertionTypeList.size(); i++) {
			PublisherAssertion publisherAssertion;
			if (nodeList != null) {
				publisherAssertion = new PublisherAssertion(publisherAssertionTypeList.get(i), (Element) nodeList.item(i));
			} else {
				publisherAssertion = new PublisherAssertion(publisherAssertionTypeList.get(i));				
			}
			publisherAssertionVector.add(publisherAssertion);
		}
	}	

	public SharedRelationshipsType getMarshallingObject() throws BindException {
		SharedRelationshipsType sharedRelationshipsType = getObjectFactory().createSharedRelationshipsType();
		
		// Direction is validated before any list is built, so a null direction throws without
		// touching the keyed references or assertions.
		if (direction == null) {
			throw new BindException("The attribute 'direction' is a required field.: 'direction' must not be null.");
		} else if (!DIRECTION_FROM_KEY.equals(direction) && !DIRECTION_TO_KEY.endsWith(direction)) {
			throw new BindException("The attribute 'direction' is either expressed as 'fromKey' or 'toKey'.");
		}
		sharedRelationshipsType.setDirection(direction);
		
		// A vector set to null leaves its JAXB list empty instead of failing.
		if (keyedReferenceVector != null) {
			List keyedReferenceTypeList = sharedRelationshipsType.getKeyedReference();
			keyedReferenceTypeList.clear();
			for (int i=0; i < keyedReferenceVector.size(); i++) {
				keyedReferenceTypeList.add(((KeyedReference) keyedReferenceVector.get(i)).getMarshallingObject());
			}
		}
		if (publisherAssertionVector != null) {
			List publisherAssertionTypeList = sharedRelationshipsType.getPublisherAssertion();
			publisherAssertionTypeList.clear();
			for (int i=0; i < publisherAssertionVector.size(); i++) {
				publisherAssertionTypeList.add(((PublisherAssertion) publisherAssertionVector.get(i)).getMarshallingObject());
			}
		}
		
		return sharedRelationshipsType;
	}
	
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createSharedRelationships(getMarshallingObject());
	}
	
	public String getDirection() {
		return direction;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	/**
	 * Recreates the vector if it was set to null, so adding always succeeds.
	 */
	public void addKeyedReference(KeyedReference keyedReference) {
		if (keyedReferenceVector == null) {
			keyedReferenceVector = new Vector();
		}
		keyedReferenceVector.add(keyedReference);
	}	
	public Vector getKeyedReferenceVector() {
		return keyedReferenceVector;
	}
	public void setKeyedReferenceVector(Vector keyedReferenceVector) {
		this.keyedReferenceVector = keyedReferenceVector;
	}
	/**
	 * Like addKeyedReference, this tolerates a vector that was set to null by recreating it first.
	 */
	public void addPublisherAssertion(PublisherAssertion publisherAssertion) {
		if (publisherAssertionVector == null) {
			publisherAssertionVector = new Vector();
		}
		publisherAssertionVector.add(publisherAssertion);
	}	
	public Vector getPublisherAssertionVector() {
		return publisherAssertionVector;
	}
	public void setPublisherAssertionVector(Vector publisherAssertionVector) {
		this.publisherAssertionVector = publisherAssertionVector;
	}
}
