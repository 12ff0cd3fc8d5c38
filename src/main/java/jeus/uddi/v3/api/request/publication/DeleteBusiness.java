/*
 * Holds a delete-business request as an optional auth token plus an ordered vector of BusinessKey
 * objects, and converts it to and from the JAXB DeleteBusinessType, which carries keys as strings.
 * construct fills the fields from a bound object, either one passed in or one the superclass
 * unmarshals from a DOM element. getMarshallingObject turns the keys back into strings in a new
 * bound object and needs at least one key. getMarshallingJAXBElement wraps that object as the
 * request element.
 */
package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.BusinessKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DeleteBusinessType;

import org.w3c.dom.Element;

/**
 * Request of the UDDI v3 publication API that deletes business entities. <br>
 */
public class DeleteBusiness extends AbstractRegistryObject {


    private
    AuthInfo authInfo;
    /**
     * Starts empty so construct can append parsed keys; setBusinessKeyVector may replace it with
     * null or a shared vector.
     */
    private Vector businessKeyVector = new Vector();


    public DeleteBusiness() {
        super();
    }


    /**
     * Blank or null authInfo leaves no token, and the given vector, even null, is stored without
     * checks until marshalling.
     */
    public DeleteBusiness(String authInfo, Vector businessKeyVector) {
        setAuthInfo(authInfo);
        setBusinessKeyVector(businessKeyVector);
    }


    public DeleteBusiness(Element element) throws BindException {
        Object object = getUnmarshalledObject(element);
        construct(object);
    }


    public DeleteBusiness(Object object) {
        construct(object);
    }


    /**
     * Passing anything but a DeleteBusinessType fails the cast with ClassCastException, and each
     * bound key must be a String.
     */
    private void construct(Object object) {
        DeleteBusinessType deleteBusinessType = (DeleteBusinessType) object;

        if (deleteBusinessType.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(deleteBusinessType.getAuthInfo()));
        }

        List businessKeyList = deleteBusinessType.getBusinessKey();
        for (int i = 0; i < businessKeyList.size(); i++) {
            // Parsed keys are appended after any already in the vector, keeping their list order.
            businessKeyVector.add(new BusinessKey((String) businessKeyList.get(i)));
        }
    }


    @Override
    public DeleteBusinessType getMarshallingObject()
            throws BindException {

        DeleteBusinessType deleteBusinessType = getObjectFactory().createDeleteBusinessType();

        // The token is written only when both the AuthInfo and its value are non-null.
        if ((authInfo != null) && (authInfo.getValue() != null)) {
            deleteBusinessType.setAuthInfo(authInfo.getValue());
        }

        // At least one businessKey is required: a null or empty vector raises BindException and no
        // bound object is returned.
        if ((businessKeyVector == null) || (businessKeyVector.isEmpty())) {
            throw new BindException("The element 'businessKey' must appear at least once.");
        }
        if (businessKeyVector != null) {
            List businessKeyList = deleteBusinessType.getBusinessKey();
            // Cleared and refilled from the vector, so the output lists each key's string value
            // once per vector entry, in order.
            businessKeyList.clear();
            for (int i = 0; i < businessKeyVector.size(); i++) {
                businessKeyList.add(((BusinessKey) businessKeyVector.get(i)).getValue());
            }
        }

        return deleteBusinessType;
    }

    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return this.getObjectFactory().createDeleteBusiness(this.getMarshallingObject());
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public String getAuthInfoString() {
        if (authInfo == null) {
            return null;
        } else {
            return authInfo.getValue();
        }
    }


    public void setAuthInfo(AuthInfo value) {
        authInfo = value;
    }


    /**
     * sets authorization info string, ignoring null or blank values
     * @param value authorization token
     */
    public void setAuthInfo(String value) {
        // Whitespace-only input trims to length zero and is ignored, so it does not clear a token
        // set earlier.
        if ((value != null) && (value.trim().length() != 0)) {
            this.authInfo = new AuthInfo(value);
        }
    }


    /**
     * adds a business key
     * @param value BusinessKey object
     */
    public void addBusinessKey(BusinessKey value) {
        if (businessKeyVector == null) {
            businessKeyVector = new Vector();
        }
        businessKeyVector.add(value);
    }


    /**
     * Appends without the null check of addBusinessKey, so the vector must already exist.
     */
    public void addBusinessKeyString(String value) {
        businessKeyVector.add(new BusinessKey(value));
    }


    /**
     * gets the business keys
     * @return Vector of BusinessKey objects
     */
    public Vector getBusinessKeyVector() {
        return businessKeyVector;
    }


    /**
     * Builds a new vector of plain strings in key order; with three keys it returns three strings.
     */
    public Vector getBusinessKeyStrings() {
        Vector businessKeyStringVector = new Vector();
        for (int i = 0; i < businessKeyVector.size(); i++) {
            businessKeyStringVector.add(((BusinessKey) businessKeyVector.get(i)).getValue());
        }
        return businessKeyStringVector;
    }


    /**
     * Keeps a reference to the caller's vector, so later adds through this object also change it.
     */
    public void setBusinessKeyVector(Vector value) {
        this.businessKeyVector = value;
    }


    /**
     * Discards the current keys and wraps each string of value in a new BusinessKey; a non-String
     * element fails the cast.
     */
    public void setBusinessKeyStrings(Vector value) {
        this.businessKeyVector = new Vector();
        for (int i = 0; i < value.size(); i++) {
            businessKeyVector.add(new BusinessKey((String) value.get(i)));
        }
    }

}
