package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ServiceInfosType;

/******************************************************************************************************
 * <p>
 * Contains a list of businessService elements. This block contains the same <i>serviceInfo</i> 
 * data as short description blocks in other responses.
 * </p> 
 *
 ******************************************************************************************************
 * @see jeus.uddi.v3.api.response.ServiceInfo
 * @see jeus.uddi.xmlbinding.v3.datatype.ServiceInfosType
 ******************************************************************************************************
 */
public class ServiceInfos extends AbstractRegistryObject {
	
	/**
	 * A <code>Vector</code> that contains <code>ServiceInfo</code> blocks. 
	 * <li>Accessor method for the field: {@link #getServiceInfoVector}, {@link #setServiceInfoVector(Vector)}</li>
	 * <li>Adding method for the field: {@link #addServiceInfo(ServiceInfo)}, {@link #removeServiceInfo(ServiceInfo)}</li>
	 */ 
	private Vector serviceInfoVector = new Vector();	
	
	/**
	 * Basic constrcutor of the class
	 */
	public ServiceInfos() {}
	
	/**
	 * Constructor of the class with the parameter - serviceInfoVector : <code>ServiceInfo</code> {@link #setServiceInfoVector(Vector)}
	 * @param serviceInfoVector
	 * 			A <code>Vector</code> that contains <code>ServiceInfo</code> blocks
	 */
	public ServiceInfos(Vector serviceInfoVector) {
		setServiceInfoVector(serviceInfoVector);
	}

	/**
	 * Constructor of the class with the parameter - element
	 * @param element - <code>org.w3c.dom.Element</code>
	 *        Its unmarshalled object associated with {@link #construct(Object)}
	 * @throws BindException if the internal binding process causes an error.
	 */
	public ServiceInfos(org.w3c.dom.Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public ServiceInfos(Object object) {
		construct(object);
	}	
	
    /**
     * Wraps each bound serviceInfo in a ServiceInfo, keeping document order; an empty list leaves
     * the vector empty.
     */
    private void construct(Object object) {
		ServiceInfosType serviceInfos = (ServiceInfosType) object;
		
		List serviceInfos_list = serviceInfos.getServiceInfo();
		for (int i=0; i < serviceInfos_list.size(); i++) {
			serviceInfoVector.add(new ServiceInfo(serviceInfos_list.get(i)));
		}
	}
	
	/**
	 * Constructs an Marshalling Object from the object elements with associating the object to the appropriate JAXB object.
	 * @return <code>ServiceInfosType</code>             
	 */
	public ServiceInfosType getMarshallingObject() throws BindException {
		ServiceInfosType serviceInfosType = getObjectFactory().createServiceInfosType();
		
		// A null vector, possible through the setter or constructor, gives an empty serviceInfo
		// list instead of an exception.
		if (serviceInfoVector != null) {
			List serviceInfo_list = serviceInfosType.getServiceInfo();
			serviceInfo_list.clear();
			
			for (int i=0; i < serviceInfoVector.size(); i++) {
				// Each entry must be a ServiceInfo, otherwise this cast fails; a ServiceInfo with
				// a null key makes the whole marshal throw BindException.
				serviceInfo_list.add(((ServiceInfo) serviceInfoVector.get(i)).getMarshallingObject());
			}
		}

		return serviceInfosType;
	}
	
	/**
	 * Constructs an Marshalling Element from the object elements with associating the object to the appropriate JAXB object.
	 * @return <code>JAXBElement<ServiceInfosType></code>
	 */
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createServiceInfos(getMarshallingObject());
	}
	
	/**
	 * Adds a <code>ServiceInfo</code> object to the <code>serviceInfoVector</code>.
	 * @param serviceInfo - <code>ServiceInfo</code> 
	 */
	public void addServiceInfo(ServiceInfo serviceInfo) {
		if (serviceInfoVector == null) {
			serviceInfoVector = new Vector();
		}
		serviceInfoVector.add(serviceInfo);
	}
	
	/**
	 * Gets a <code>ServiceInfo</code> object at the index of the <code>serviceInfoVector</code>.
	 * @param index - <code>int</code> 
	 */	
	public ServiceInfo getServiceInfo(int index) {
		// Unlike addServiceInfo, this and removeServiceInfo and size do not guard against a null
		// vector and throw NullPointerException on it.
		return (ServiceInfo)serviceInfoVector.get(index);
	}
	
	/**
	 * Removes a <code>ServiceInfo</code> object from the <code>serviceInfoVector</code>.
	 * @param serviceInfo - <code>ServiceInfo</code>
	 */
	public boolean removeServiceInfo(ServiceInfo serviceInfo) {
		// Removal uses equals, so only the first matching entry is dropped.
		return serviceInfoVector.remove(serviceInfo);
	}
	public Vector getServiceInfoVector() {
		return serviceInfoVector;
	}
	public void setServiceInfoVector(Vector serviceInfoVector) {
		this.serviceInfoVector = serviceInfoVector;
	}
	public int size() {
		return serviceInfoVector.size();
	}
}
