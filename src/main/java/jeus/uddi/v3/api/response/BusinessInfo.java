/*
 * Maps a single business summary between its JAXB form (BusinessInfoType) and this object. The
 * Element and Object constructors both lead into construct, which copies the key, wraps each name
 * and description, and wraps serviceInfos when present. getMarshallingObject walks the same fields
 * back into a new JAXB object, and getMarshallingJAXBElement wraps that result in an element. The
 * key must be set before marshalling; names, descriptions and service infos are optional.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BusinessInfoType;

import org.w3c.dom.Element;

public class BusinessInfo extends AbstractRegistryObject {
	private String businessKey;
	/**
	 * Starts empty so construct and addName can append straight away. setNameVector may replace it
	 * with null, and marshalling then skips names. Elements are cast to Name when marshalled.
	 */
	private Vector/* <Name> */nameVector = new Vector();
	private Vector/* <Description> */descriptionVector = new Vector();
	private ServiceInfos serviceInfos;


	public BusinessInfo() {
		super();
	}


	public BusinessInfo(String businessKey) {
		super();
		setBusinessKey(businessKey);
	}


	public BusinessInfo(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public BusinessInfo(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	/**
	 * The cast throws ClassCastException for anything but BusinessInfoType. Entries are appended
	 * to the vectors, so they hold the source entries in their original order.
	 */
	private void construct(Object jaxbObj) {
		BusinessInfoType jaxb = (BusinessInfoType) jaxbObj;

		this.setBusinessKey(jaxb.getBusinessKey());

		List tmpList;
		tmpList = jaxb.getName();
		for (int i = 0; i < tmpList.size(); i++) {
			nameVector.add(new Name(tmpList.get(i)));
		}

		tmpList = jaxb.getDescription();
		for (int i = 0; i < tmpList.size(); i++) {
			descriptionVector.add(new Description(tmpList.get(i)));
		}

		// Left null when absent, and getMarshallingObject then omits it.
		if (jaxb.getServiceInfos() != null) {
			this.setServiceInfos(new ServiceInfos(jaxb.getServiceInfos()));
		}
	}


	public BusinessInfoType getMarshallingObject() throws BindException {
		BusinessInfoType ret = getObjectFactory().createBusinessInfoType();

		// Checked first, so a missing key fails before any child is marshalled.
		if (businessKey == null)
			throw new BindException(
					"The attribute 'businessKey' is a required field.: 'businessKey' must not be null.");
		else
			ret.setBusinessKey(businessKey);

		if (nameVector != null) {
			List nameList = ret.getName();
			// Clearing keeps the output list to this object's entries, one per vector element in
			// the same order.
			nameList.clear();
			for (int i = 0; i < nameVector.size(); i++) {
				nameList.add(((Name) nameVector.get(i)).getMarshallingObject());
			}
		}

		if (descriptionVector != null) {
			List descList = ret.getDescription();
			descList.clear();
			for (int i = 0; i < descriptionVector.size(); i++) {
				descList.add(((Description) descriptionVector.get(i))
						.getMarshallingObject());
			}
		}

		if (serviceInfos != null) {
			ret.setServiceInfos(serviceInfos.getMarshallingObject());
		}

		return ret;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessInfo(this.getMarshallingObject());
	}


	/**
	 * @return Returns the businessKey.
	 */
	public String getBusinessKey() {
		return businessKey;
	}


	/**
	 * @param businessKey
	 *            The businessKey to set.
	 */
	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}


	public void addName(Name name) {
		if (nameVector == null)
			nameVector = new Vector();
		nameVector.add(name);
	}


	/**
	 * @return Returns the nameVector.
	 */
	public Vector getNameVector() {
		// Returns the live vector, so changes made through it show up in the next marshalling.
		return nameVector;
	}


	/**
	 * @param nameVector
	 *            The nameVector to set.
	 */
	public void setNameVector(Vector/* <Name> */nameVector) {
		this.nameVector = nameVector;
	}


	public void addDescription(Description desc) {
		if (descriptionVector == null)
			descriptionVector = new Vector();
		descriptionVector.add(desc);
	}


	/**
	 * @return Returns the descriptionVector.
	 */
	public Vector getDescriptionVector() {
		return descriptionVector;
	}


	/**
	 * @param descriptionVector
	 *            The descriptionVector to set.
	 */
	public void setDescriptionVector(Vector/* <Description> */descriptionVector) {
		this.descriptionVector = descriptionVector;
	}


	/**
	 * @return Returns the serviceInfos.
	 */
	public ServiceInfos getServiceInfos() {
		return serviceInfos;
	}


	/**
	 * @param serviceInfos
	 *            The serviceInfos to set.
	 */
	public void setServiceInfos(ServiceInfos serviceInfos) {
		this.serviceInfos = serviceInfos;
	}
}
