/*
 * Converts a service summary (its service key, business key and names) between this object and the
 * JAXB ServiceInfoType. construct copies the keys as they are and wraps each JAXB name in a Name.
 * getMarshallingObject requires both keys and then writes the names back in vector order.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ServiceInfoType;

/******************************************************************************************************
 * <p>
 * Represents a short description of the specified businessService. 
 * It is returned in list format
 * as part of the response to a find_service message.
 * </p>
 * 
 ******************************************************************************************************
 * @see jeus.uddi.xmlbinding.v3.datatype.ServiceInfoType
 ******************************************************************************************************/
public class ServiceInfo extends AbstractRegistryObject {
	
	private String serviceKey;
	private String businessKey;
	/**
	 * Holds Name objects, since marshalling casts every entry to Name.
	 */
	private Vector nameVector = new Vector();
	
	public ServiceInfo() {}	
	
	public ServiceInfo(org.w3c.dom.Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public ServiceInfo(Object object) {
		construct(object);
	}
	
	/**
	 * Keys are copied even when null, so an incomplete source object builds without error and only
	 * fails later, at marshalling.
	 */
	private void construct(Object object) {
		ServiceInfoType serviceInfoType = (ServiceInfoType) object;
		
		setServiceKey(serviceInfoType.getServiceKey());
		setBusinessKey(serviceInfoType.getBusinessKey());
		List nameTypeList = serviceInfoType.getName();
		for (int i=0; i < nameTypeList.size(); i++) {
			nameVector.add(new Name(nameTypeList.get(i)));
		}
	}
	
	public ServiceInfoType getMarshallingObject() throws BindException {
		ServiceInfoType serviceInfoType = getObjectFactory().createServiceInfoType();
		
		// serviceKey is checked before businessKey, so when both are missing the error names
		// serviceKey, and no partial object is returned.
		if (serviceKey == null) {
			throw new BindException("The attribute 'serviceKey' is a required field.: 'serviceKey' must not be null.");
		}
		serviceInfoType.setServiceKey(serviceKey);
		
		if (businessKey == null) {
			throw new BindException("The attribute 'businessKey' is a required field.: 'businessKey' must not be null.");
		}
		serviceInfoType.setBusinessKey(businessKey);
		
		// A null vector yields an empty name list rather than an error.
		if (nameVector != null) {
			List nameTypeList = serviceInfoType.getName();
			nameTypeList.clear();
			for (int i = 0; i < nameVector.size(); i++) {
				nameTypeList.add(((Name) nameVector.get(i)).getMarshallingObject());
			}
		}
		
		return serviceInfoType;
	}
	
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createServiceInfo(getMarshallingObject());
	}	
	
	public String getServiceKey() {
		return serviceKey;
	}
	public void setServiceKey(String serviceKey) {
		this.serviceKey = serviceKey;
	}
	public String getBusinessKey() {
		return businessKey;
	}
	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}
	/**
	 * Recreates the vector if setNameVector(null) cleared it, so adding a name still works.
	 */
	public void addName(Name name) {
		if (nameVector == null) {
			nameVector = new Vector();
		}
		nameVector.add(name);
	}	
	public Vector getNameVector() {
		return nameVector;
	}
	/**
	 * Stores the given vector itself, so later changes by the caller show up here and in
	 * marshalling.
	 */
	public void setNameVector(Vector nameVector) {
		this.nameVector = nameVector;
	}
}
