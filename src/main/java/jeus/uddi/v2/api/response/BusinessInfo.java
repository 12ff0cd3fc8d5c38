/*
 * Holds one business entry read from a BusinessInfoType: the key string, Name and Description
 * objects, and an optional ServiceInfos. The constructor wraps each part. getMarshallingObject
 * unwraps them into a new BusinessInfoType, keeping the order of names and descriptions and
 * leaving out serviceInfos when it was absent. There are no setters, so the getters expose only
 * what was read in.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.Description;
import jeus.uddi.v2.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.BusinessInfoType;

/**
 * Key, names, descriptions and services of a business found.
 */
public class BusinessInfo extends AbstractRegistryObject {
	private String businessKey;
	/**
	 * Names and descriptions keep their input order; getMarshallingObject writes them back in that
	 * same order.
	 */
	private Vector nameVector = new Vector();
	private Vector descriptionVector = new Vector();
	private ServiceInfos serviceInfos;

	/**
	 * Takes Object so that elements of BusinessInfos' list can be passed in directly; any other
	 * type throws ClassCastException.
	 */
	public BusinessInfo(Object object) {
		BusinessInfoType info = (BusinessInfoType) object;
		businessKey = info.getBusinessKey();
		List list = info.getName();
		for (int i = 0; i < list.size(); i++)
			nameVector.add(new Name(list.get(i)));
		// The list variable is reused for descriptions; names are already copied by this point.
		list = info.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		// serviceInfos is optional and stays null when missing, so getServiceInfos may return
		// null.
		if (info.getServiceInfos() != null)
			serviceInfos = new ServiceInfos(info.getServiceInfos());
	}

	@Override
	public BusinessInfoType getMarshallingObject() throws BindException {
		BusinessInfoType info = getObjectFactory().createBusinessInfoType();
		info.setBusinessKey(businessKey);
		List list = info.getName();
		for (int i = 0; i < nameVector.size(); i++)
			list.add(((Name) nameVector.get(i)).getMarshallingObject());
		list = info.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		// A missing serviceInfos is skipped here too, so it stays absent when the object is
		// written back.
		if (serviceInfos != null)
			info.setServiceInfos(serviceInfos.getMarshallingObject());
		return info;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessInfo(getMarshallingObject());
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public Vector getNameVector() {
		return nameVector;
	}

	public Vector getDescriptionVector() {
		return descriptionVector;
	}

	public ServiceInfos getServiceInfos() {
		return serviceInfos;
	}
}
