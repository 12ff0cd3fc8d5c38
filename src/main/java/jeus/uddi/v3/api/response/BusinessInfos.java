/*
 * Holds an ordered list of BusinessInfo summaries and converts it to and from BusinessInfosType.
 * construct wraps each JAXB entry in a BusinessInfo, and getMarshallingObject marshals each
 * element back in the same order.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.BusinessInfosType;

import org.w3c.dom.Element;

public class BusinessInfos extends AbstractRegistryObject {
	private Vector/* <BusinessInfo> */businessInfoVector = new Vector();


	public BusinessInfos() {
		super();
	}


	public BusinessInfos(Vector businessInfoVector) {
		super();
		setBusinessInfoVector(businessInfoVector);
	}


	public BusinessInfos(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public BusinessInfos(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	private void construct(Object jaxbObj) {
		BusinessInfosType jaxb = (BusinessInfosType) jaxbObj;

		List tmpList = jaxb.getBusinessInfo();
		for (int i = 0; i < tmpList.size(); i++) {
			businessInfoVector.add(new BusinessInfo(tmpList.get(i)));
		}
	}


	public BusinessInfosType getMarshallingObject() throws BindException {
		BusinessInfosType ret = getObjectFactory().createBusinessInfosType();


		// The vector is null only after setBusinessInfoVector(null), and then the output list is
		// left as created. If any element lacks a businessKey, its BindException aborts the whole
		// call.
		if (businessInfoVector != null) {
			List businessInfoList = ret.getBusinessInfo();
			businessInfoList.clear();
			for (int i = 0; i < businessInfoVector.size(); i++) {
				businessInfoList.add(((BusinessInfo) businessInfoVector.get(i))
						.getMarshallingObject());
			}
		}

		return ret;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createBusinessInfos(getMarshallingObject());
	}


	/**
	 * Recreates the vector if it was set to null, so adding always works.
	 */
	public void addBusinessInfo(BusinessInfo businfo) {
		if (businessInfoVector == null)
			businessInfoVector = new Vector();
		businessInfoVector.add(businfo);
	}


	/**
	 * Out-of-range indexes throw from Vector.get. This method, removeBusinessInfo and size all
	 * need a non-null vector.
	 */
	public BusinessInfo getBusinessInfo(int i) {
		return (BusinessInfo) businessInfoVector.get(i);
	}


	/**
	 * Vector.remove drops the first element equal to businfo and returns false when none matches.
	 */
	public boolean removeBusinessInfo(BusinessInfo businfo) {
		return businessInfoVector.remove(businfo);
	}


	public Vector getBusinessInfoVector() {
		return businessInfoVector;
	}


	public void setBusinessInfoVector(Vector businessInfoVector) {
		this.businessInfoVector = businessInfoVector;
	}


	public int size() {
		return businessInfoVector.size();
	}
}
