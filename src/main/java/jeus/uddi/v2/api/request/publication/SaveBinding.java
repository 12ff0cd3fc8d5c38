/*
 * Models the save_binding request: an auth token plus a list of binding templates, converted to
 * and from its JAXB binding type. Unmarshalling wraps each bound template in a BindingTemplate and
 * appends it to bindingTemplateVector. Marshalling reverses that by asking each template for its
 * own marshalling object, so a BindException from any one template aborts the whole request. The
 * vector is shared by reference through its getter and setter, so changes a caller makes
 * afterwards still reach the next marshalling call.
 */
package jeus.uddi.v2.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.v2.datatype.binding.BindingTemplate;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.SaveBindingType;

import org.w3c.dom.Element;

public class SaveBinding extends AbstractRegistryObject {
	private AuthInfo authInfo;
	/**
	 * Starts empty so construct can append to it right away; it must hold BindingTemplate objects,
	 * because the marshalling loop casts each entry to that type.
	 */
	private Vector bindingTemplateVector = new Vector();

	/* Constructor */
	public SaveBinding() {
	}

	public SaveBinding(String authInfo, Vector bindingTemplateVector) {
		setAuthInfo(authInfo);
		setBindingTemplateVector(bindingTemplateVector);
	}

	public SaveBinding(Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public SaveBinding(Object jaxbObject) {
		construct(jaxbObject);
	}

	private void construct(Object jaxbObject) {
		SaveBindingType sb = (SaveBindingType) jaxbObject;
		if (sb.getAuthInfo() != null) {
			setAuthInfo(new AuthInfo(sb.getAuthInfo()));
		}
		// Entries are appended in document order, after anything already in the vector.
		List bindingTemplateList = sb.getBindingTemplate();
		for (int i = 0; i < bindingTemplateList.size(); i++) {
			bindingTemplateVector.add(new BindingTemplate(bindingTemplateList.get(i)));
		}
	}

	/* Marshalling Object */
	public SaveBindingType getMarshallingObject() throws BindException {
		/* Create marshall object and set the element 'generic' */
		SaveBindingType marshallingObject = getObjectFactory().createSaveBindingType();
		marshallingObject.setGeneric("2.0");

		/* Set the element 'authInfo' */
		if (authInfo != null && authInfo.getValue() != null) {
			marshallingObject.setAuthInfo(authInfo.getValue());
		} else {
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		}

		/*
		 * Set the element 'bindingTemplate'. At least one bindingTemplates element
		 * must appear inside of this element.
		 */
		if (bindingTemplateVector == null || bindingTemplateVector.isEmpty()) {
			throw new BindException("The element 'bindingTemplate' must appear at least once.");
		}
		if (bindingTemplateVector != null) {
			List temp = marshallingObject.getBindingTemplate();
			// Clearing first keeps the output list equal to the vector's contents.
			temp.clear();
			for (int i = 0; i < bindingTemplateVector.size(); i++) {
				// An entry that is not a BindingTemplate throws ClassCastException here.
				temp.add(((BindingTemplate) (bindingTemplateVector.get(i))).getMarshallingObject());
			}
		}

		return marshallingObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createSaveBinding(getMarshallingObject());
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

	public void addBindingTemplate(BindingTemplate bindingTemplate) {
		// Recreates the vector if a caller set it to null, so adding never fails on a null field.
		if (bindingTemplateVector == null) {
			bindingTemplateVector = new Vector();
		}
		bindingTemplateVector.add(bindingTemplate);
	}

	public Vector getBindingTemplateVector() {
		return bindingTemplateVector;
	}

	public void setBindingTemplateVector(Vector bindingTemplateVector) {
		this.bindingTemplateVector = bindingTemplateVector;
	}
}
