/*
 * Models the save_service request: an auth token plus one or more business services, converted to
 * and from its JAXB binding type. Incoming bound services are wrapped as BusinessService objects
 * in businessServiceVector. getMarshallingObject first checks that the token is present and the
 * list is non-empty, then turns each service back into its binding object in the same order. The
 * vector is held by reference, so one passed to the constructor or setter, or taken from the
 * getter, stays live until the next marshalling call.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.service.BusinessService;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.SaveServiceType;

import org.w3c.dom.Element;

public class SaveService extends AbstractRegistryObject {
	private AuthInfo authInfo;
	private Vector businessServiceVector = new Vector();

	/* Constructor */
	public SaveService() {
	}

	/**
	 * The vector is stored as given, not copied. Passing null is allowed here, but marshalling
	 * then fails until addBusinessService recreates the vector.
	 */
	public SaveService(String authInfo, Vector businessServiceVector) {
		setAuthInfo(authInfo);
		setBusinessServiceVector(businessServiceVector);
	}

	public SaveService(Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public SaveService(Object jaxbObject) {
		construct(jaxbObject);
	}

	private void construct(Object jaxbObject) {
		SaveServiceType bt = (SaveServiceType) jaxbObject;
		if (bt.getAuthInfo() != null) {
			setAuthInfo(new AuthInfo(bt.getAuthInfo()));
		}
		// Each bound service is appended in document order to the vector created by the field
		// initializer.
		List bindingServiceList = bt.getBusinessService();
		for (int i = 0; i < bindingServiceList.size(); i++) {
			businessServiceVector.add(new BusinessService(bindingServiceList.get(i)));
		}
	}

	/* Marshalling Object */
	public SaveServiceType getMarshallingObject() throws BindException {
		/* Create marshall object and set the element 'generic' */
		SaveServiceType marshallingObject = getObjectFactory().createSaveServiceType();
		marshallingObject.setGeneric("2.0");

		/* Set the element 'authInfo' */
		if (authInfo != null && authInfo.getValue() != null) {
			marshallingObject.setAuthInfo(authInfo.getValue());
		} else {
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		}

		/*
		 * Set the element 'businessService'. At least one businessService element must
		 * appear inside of this element.
		 */
		if (businessServiceVector == null || businessServiceVector.isEmpty()) {
			throw new BindException("The element 'businessService' must appear at least once.");
		}
		if (businessServiceVector != null) {
			List temp = marshallingObject.getBusinessService();
			temp.clear();
			for (int i = 0; i < businessServiceVector.size(); i++) {
				// A non-BusinessService entry fails with ClassCastException, and a BindException
				// from any one service stops the whole request.
				temp.add(((BusinessService) (businessServiceVector.get(i))).getMarshallingObject());
			}
		}

		return marshallingObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createSaveService(getMarshallingObject());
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
		// Blank strings leave the token as it was.
		if (authInfo == null || authInfo.trim().length() == 0) {
			return;
		}
		this.authInfo = new AuthInfo(authInfo);
	}

	public void addBusinessService(BusinessService businessService) {
		if (businessServiceVector == null) {
			businessServiceVector = new Vector();
		}
		businessServiceVector.add(businessService);
	}

	public Vector getBusinessServiceVector() {
		return businessServiceVector;
	}

	public void setBusinessServiceVector(Vector businessServiceVector) {
		this.businessServiceVector = businessServiceVector;
	}
}
