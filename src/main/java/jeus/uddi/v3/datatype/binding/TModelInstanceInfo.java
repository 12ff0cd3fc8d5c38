/*
 * Holds a tModelKey, a vector of Description entries and an optional InstanceDetails, mapped to
 * and from TModelInstanceInfoType. Reading copies the key, wraps each bound description, and
 * builds InstanceDetails only when the bound type has one. Writing reverses this: it sets the key,
 * marshals the descriptions in order, and adds instance details only when the field is non-null.
 * This code requires no field, so an instance with only a key still marshals.
 */
package jeus.uddi.v3.datatype.binding;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.TModelInstanceInfoType;

import org.w3c.dom.Element;

/**
 * A tModel that a bindingTemplate is compatible with, with optional instance details.
 */
public class TModelInstanceInfo extends AbstractRegistryObject {

	private String tModelKey;
	private Vector descriptionVector = new Vector();
	private InstanceDetails instanceDetails;

	public TModelInstanceInfo() {
	}

	/**
	 * Descriptions start empty and instance details stay null until they are set.
	 */
	public TModelInstanceInfo(String tModelKey) {
		this.tModelKey = tModelKey;
	}

	public TModelInstanceInfo(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public TModelInstanceInfo(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		TModelInstanceInfoType type = (TModelInstanceInfoType) object;
		tModelKey = type.getTModelKey();
		List list = type.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		// Absent details leave the field null, and getMarshallingObject then omits them, so their
		// absence survives a round trip.
		if (type.getInstanceDetails() != null)
			instanceDetails = new InstanceDetails(type.getInstanceDetails());
	}

	public TModelInstanceInfoType getMarshallingObject() throws BindException {
		TModelInstanceInfoType type = getObjectFactory().createTModelInstanceInfoType();
		type.setTModelKey(tModelKey);
		List list = type.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		if (instanceDetails != null)
			type.setInstanceDetails(instanceDetails.getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelInstanceInfo(getMarshallingObject());
	}

	public String getTModelKey() {
		return tModelKey;
	}

	public void setTModelKey(String tModelKey) {
		this.tModelKey = tModelKey;
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	public Vector getDescriptionVector() {
		// The live vector is returned; descriptions added through it are marshalled the next time.
		return descriptionVector;
	}

	public void setDescriptionVector(Vector descriptionVector) {
		this.descriptionVector = descriptionVector;
	}

	public InstanceDetails getInstanceDetails() {
		return instanceDetails;
	}

	public void setInstanceDetails(InstanceDetails instanceDetails) {
		this.instanceDetails = instanceDetails;
	}
}
