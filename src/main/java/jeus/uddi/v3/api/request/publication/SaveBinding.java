package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.binding.BindingTemplate;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.SaveBindingType;

import org.w3c.dom.Element;

/**
 * This structure is used to fulfill the requirements for save_bindingTemplate API
 * function calls.
 */
public class SaveBinding extends AbstractRegistryObject {
    private AuthInfo authInfo;
    /**
     * Starts empty rather than null. It may still become null through setBindingTemplateVector,
     * which addBindingTemplate tolerates.
     */
    private Vector bindingTemplateVector = new Vector();

    /**
     * Creates an empty request.
     */
    public SaveBinding() {
    }

    /**
     * This constructor exists to add required fields into the object for
     * marshalling purposes.
     *
     * @param authInfo              authorization info
     * @param bindingTemplateVector a vector of this object's components.
     *                              Object of type [BindingTemplate]
     */
    public SaveBinding(String authInfo, Vector bindingTemplateVector) {
        setAuthInfo(authInfo);
        // The vector is kept by reference, so later changes to it by the caller show up in this
        // request.
        setBindingTemplateVector(bindingTemplateVector);
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param base This element is the base element of the unmarshalled xml.
     */
    public SaveBinding(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param o This is the object representation of the unmarshalled xml.
     */
    public SaveBinding(Object o) {
        construct(o);
    }

    private void construct(Object o) {
        SaveBindingType sb = (SaveBindingType) o;
        // A missing authInfo element leaves the field null.
        if (sb.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(sb.getAuthInfo()));
        }
        List bindingTemplatesList = sb.getBindingTemplate();
        // Templates are appended to the existing vector, keeping their XML order.
        for (int i = 0; i < bindingTemplatesList.size(); i++) {
            bindingTemplateVector.add(new BindingTemplate(bindingTemplatesList.get(i)));
        }
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB type holding this request's data.
     */
    @Override
    public SaveBindingType getMarshallingObject() throws BindException {
        SaveBindingType sb = getObjectFactory().createSaveBindingType();
        // This is set before the size check; if that check throws, the partly filled type is
        // discarded.
        if (authInfo != null && authInfo.getValue() != null) {
            sb.setAuthInfo(authInfo.getValue());
        }
        // At least one bindingTemplate is required, so null and empty both fail before any element
        // is converted.
        if (bindingTemplateVector == null || bindingTemplateVector.isEmpty()) {
            throw new BindException("The element 'bindingTemplate' must " +
                    "appear at least once.");
        }
        if (bindingTemplateVector != null) {
            List bindingTemplatesList = sb.getBindingTemplate();
            // Clearing makes the output hold exactly the vector's templates, in vector order.
            bindingTemplatesList.clear();
            for (int i = 0; i < bindingTemplateVector.size(); i++) {
                // Every element must be a BindingTemplate, or ClassCastException is thrown. A
                // BindException from a nested template aborts the whole request.
                bindingTemplatesList.add(((BindingTemplate) bindingTemplateVector.get(i)).getMarshallingObject());
            }
        }
        return sb;
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB element wrapping this request's data.
     */
    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createSaveBinding(getMarshallingObject());
    }

    /**
     * This method returns the authentication token that identifies the caller.
     */
    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * This is a String convenience method.
     */
    public String getAuthInfoString() {
        if (authInfo == null) return null;
        return authInfo.getValue();
    }

    /**
     * This method sets the authentication token that identifies the caller.
     */
    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * This method sets the authentication token that identifies the caller.
     */
    public void setAuthInfo(String authInfo) {
        // Null or whitespace-only input is ignored, so any earlier token is kept.
        if (authInfo != null && authInfo.trim().length() != 0) {
            this.authInfo = new AuthInfo(authInfo);
        }
    }

    /**
     * This method is used to add an instance of the object: BindingTemplate
     * to this objects bindingTemplateVector.
     *
     * @param bindingTemplate an instance of object type [BindingTemplate]
     */
    public void addBindingTemplate(BindingTemplate bindingTemplate) {
        if (bindingTemplateVector == null) {
            bindingTemplateVector = new Vector();
        }
        bindingTemplateVector.add(bindingTemplate);
    }

    /**
     * This method gets a vector of instances of the object: BindingTemplate
     * contained within this object.
     *
     * @return vector of objects of type [BindingTemplate]
     */
    public Vector getBindingTemplateVector() {
        // Returns the live vector, not a copy, so changes to it alter this request.
        return bindingTemplateVector;
    }

    /**
     * This method is used to set this objects bindingTemplateVector.
     *
     * @param bindingTemplateVector vector of objects of type [BindingTemplate]
     */
    public void setBindingTemplateVector(Vector bindingTemplateVector) {
        this.bindingTemplateVector = bindingTemplateVector;
    }
}
