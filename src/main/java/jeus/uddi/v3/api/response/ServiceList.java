package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ServiceListType;

/******************************************************************************************************
 * <p>
 * Contains the result from a find_service message. The first two optional elements provide 
 * information about the number of results and the presence of truncated results resulting from 
 * the find operation producing this structure.
 * </p><p>
 * The listDescription element is an optional block which specifies the conditions supported as 
 * well as conditions offered in a summary result list.
 * </p>
 * 
 ******************************************************************************************************
 * @see jeus.uddi.v3.api.response.ListDescription
 * @see jeus.uddi.v3.api.response.ServiceInfos
 * @see jeus.uddi.xmlbinding.v3.datatype.ServiceListType
 ******************************************************************************************************
 */
public class ServiceList extends AbstractRegistryObject {
	
	/**
	 * If <code>truncated</code> = true in the <code>ServiceList</code>, this means there are more businessService elements 
	 * satisfying the find criteria. The default value is false.
	 * <li>Accessor method for the field: {@link #isTruncated()}, {@link #setTruncated(boolean)}</li>
	 */
	private boolean truncated;
	
	/**
	 * The optional listDescription element is a summary block which specifies the conditions supported 
	 * as well as the conditions offered in this summary result list.
	 * <li>Accessor method for the field: {@link #getListDescription()}, {@link #setListDescription(ListDescription)}</li>
	 */	
	private ListDescription listDescription;
	
	/**
	 * Contains a list of businessService elements. This block contains the same <i>serviceInfo</i> 
	 * data as short description blocks in other responses.
	 * <li>Accessor method for the field: {@link #getServiceInfos()}, {@link #setServiceInfos(ServiceInfos)}</li>
	 */		
	private ServiceInfos serviceInfos;
	
	/**
	 * Basic constrcutor of the class
	 */
	public ServiceList() {}

	/**
	 * Constructor of the class with the parameter - element
	 * @param element - <code>org.w3c.dom.Element</code><br>
	 * Its unmarshalled object associated with {@link #construct(Object)}
	 * @throws BindException if the internal binding process causes an error.
	 */
	public ServiceList(org.w3c.dom.Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}
	
	/**
	 * Constructor of the class with the parameter - object
	 * @param object - <code>Object<code>
	 */
	public ServiceList(Object object) {
		construct(object);
	}
	
    /**
     * Optional parts that are absent keep their defaults; truncated stays false when the attribute
     * is missing.
     */
    private void construct(Object object) {
		ServiceListType serviceListType = (ServiceListType) object;
		
		if (serviceListType.isTruncated() != null) {
			setTruncated(serviceListType.isTruncated());
		}
		if (serviceListType.getListDescription() != null) {
			setListDescription(new ListDescription(serviceListType.getListDescription()));
		}
		if (serviceListType.getServiceInfos() != null) {
			// Built without the DOM element, so nested ServiceInfo objects never receive a
			// matching base element.
			setServiceInfos(new ServiceInfos(serviceListType.getServiceInfos()));
		}
	}
    
	/**
	 * Constructs an Marshalling Object from the object elements with associating the object to the appropriate JAXB object.
	 * @return <code>ServiceListType</code>             
	 */
	public ServiceListType getMarshallingObject() throws BindException {
		ServiceListType serviceListType = getObjectFactory().createServiceListType();
		
		// truncated is always written, so "false" is sent explicitly when unset.
		serviceListType.setTruncated(truncated);
		if (listDescription != null) {
			serviceListType.setListDescription(listDescription.getMarshallingObject());
		}
		if (serviceInfos != null) {
			serviceListType.setServiceInfos(serviceInfos.getMarshallingObject());
		}
		
		return serviceListType;
	}
	
	/**
	 * Constructs an Marshalling Element from the object elements with associating the object to the appropriate JAXB object.
	 * @return <code>JAXBElement<ServiceListType></code>
	 */
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createServiceList(getMarshallingObject());
	}	
	
	public boolean isTruncated() {
		return truncated;
	}
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}
	public ListDescription getListDescription() {
		return listDescription;
	}
	public void setListDescription(ListDescription listDescription) {
		this.listDescription = listDescription;
	}
	public ServiceInfos getServiceInfos() {
		return serviceInfos;
	}
	public void setServiceInfos(ServiceInfos serviceInfos) {
		this.serviceInfos = serviceInfos;
	}
}
