/*
 * Models the save_business request: an auth token, a list of business entities and a list of
 * upload register strings, mapped to and from its JAXB binding type. construct appends each bound
 * entity as a BusinessEntity and each bound string as an UploadRegister. getMarshallingObject
 * walks both vectors in order and turns them back into binding objects and strings. Unlike the
 * binding and service requests, neither list has a minimum size, so a request holding only an auth
 * token still marshals. Both vectors are exposed and replaced by reference, and the string-based
 * accessors convert to and from UploadRegister wrappers.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.UploadRegister;
import jeus.uddi.v2.datatype.business.BusinessEntity;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.SaveBusinessType;

import org.w3c.dom.Element;

public class SaveBusiness extends AbstractRegistryObject {
	private AuthInfo authInfo;
	/**
	 * Holds BusinessEntity objects; getMarshallingObject casts each entry to that type.
	 */
	private Vector businessEntityVector = new Vector();
	/**
	 * Holds UploadRegister wrappers, not plain strings; getUploadRegisterStrings and
	 * setUploadRegisterStrings give the string form.
	 */
	private Vector uploadRegisterVector = new Vector();

	/* Constructor */
	public SaveBusiness() {
	}

	public SaveBusiness(String authInfo) {
		setAuthInfo(authInfo);
	}

	public SaveBusiness(Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public SaveBusiness(Object jaxbObject) {
		construct(jaxbObject);
	}

	private void construct(Object jaxbObject) {
		SaveBusinessType sb = (SaveBusinessType) jaxbObject;
		if (sb.getAuthInfo() != null) {
			setAuthInfo(new AuthInfo(sb.getAuthInfo()));
		}
		List businessEntityList = sb.getBusinessEntity();
		for (int i = 0; i < businessEntityList.size(); i++) {
			businessEntityVector.add(new BusinessEntity(businessEntityList.get(i)));
		}
		List uploadRegisterList = sb.getUploadRegister();
		for (int i = 0; i < uploadRegisterList.size(); i++) {
			// The cast requires every entry of the bound upload register list to be a String.
			uploadRegisterVector.add(new UploadRegister((String) (uploadRegisterList.get(i))));
		}
	}

	/* Marshalling Object */
	public SaveBusinessType getMarshallingObject() throws BindException {
		/* Create marshall object and set the element 'generic' */
		SaveBusinessType marshallingObject = getObjectFactory().createSaveBusinessType();
		marshallingObject.setGeneric("2.0");

		/* Set the element 'authInfo' */
		if (authInfo != null && authInfo.getValue() != null) {
			marshallingObject.setAuthInfo(authInfo.getValue());
		} else {
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		}

		/* Set the element 'businessEntity' */
		if (businessEntityVector != null) {
			List temp = marshallingObject.getBusinessEntity();
			temp.clear();
			for (int i = 0; i < businessEntityVector.size(); i++) {
				// A BindException from any one entity's own marshalling aborts the whole request.
				temp.add(((BusinessEntity) (businessEntityVector.get(i))).getMarshallingObject());
			}
		}

		/* Set the element 'uploadRegister' */
		if (uploadRegisterVector != null) {
			List temp = marshallingObject.getUploadRegister();
			temp.clear();
			for (int i = 0; i < uploadRegisterVector.size(); i++) {
				temp.add(((UploadRegister) (uploadRegisterVector.get(i))).getValue());
			}
		}

		return marshallingObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createSaveBusiness(getMarshallingObject());
	}

	/* get & set Method */
	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	public String getAuthInfoString() {
		return authInfo == null ? null : authInfo.getValue();
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public void setAuthInfo(String authInfo) {
		if (authInfo == null || authInfo.trim().length() == 0) {
			return;
		}
		this.authInfo = new AuthInfo(authInfo);
	}

	public void addBusinessEntity(BusinessEntity businessEntity) {
		if (businessEntityVector == null) {
			businessEntityVector = new Vector();
		}
		businessEntityVector.add(businessEntity);
	}

	public Vector getBusinessEntityVector() {
		return businessEntityVector;
	}

	public void setBusinessEntityVector(Vector businessEntityVector) {
		this.businessEntityVector = businessEntityVector;
	}

	public void addUploadRegister(UploadRegister uploadRegister) {
		if (uploadRegisterVector == null) {
			uploadRegisterVector = new Vector();
		}
		uploadRegisterVector.add(uploadRegister);
	}

	/**
	 * Wraps the string and delegates to addUploadRegister, so the null-vector recovery applies
	 * here too.
	 */
	public void addUploadRegisterString(String uploadRegisterString) {
		addUploadRegister(new UploadRegister(uploadRegisterString));
	}

	public Vector getUploadRegisterVector() {
		return uploadRegisterVector;
	}

	public Vector getUploadRegisterStrings() {
		// Builds a new Vector on each call, in the same order as the stored wrappers, so changes
		// to the result do not reach uploadRegisterVector.
		Vector uploadRegisterStringVector = new Vector();
		for (int i = 0; i < uploadRegisterVector.size(); i++) {
			uploadRegisterStringVector.add(((UploadRegister) (uploadRegisterVector.get(i))).getValue());
		}
		return uploadRegisterStringVector;
	}

	public void setUploadRegisterVector(Vector uploadRegisterVector) {
		this.uploadRegisterVector = uploadRegisterVector;
	}

	public void setUploadRegisterStrings(Vector uploadRegisterStringVector) {
		// Replaces rather than extends the stored list: setting one string after two registers
		// were added leaves exactly one. Each element must be a String, or the cast throws.
		uploadRegisterVector = new Vector();
		for (int i = 0; i < uploadRegisterStringVector.size(); i++) {
			uploadRegisterVector
					.add(new UploadRegister((String) (uploadRegisterStringVector.get(i))));
		}
	}
}
