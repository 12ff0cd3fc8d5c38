/*
 * Holds a delete-binding request as an optional auth token plus an ordered vector of BindingKey
 * objects, and converts it to and from the JAXB DeleteBindingType, where keys are plain strings.
 * XML input is unmarshalled by the superclass and unpacked by construct, which wraps each key
 * string in a BindingKey. getMarshallingObject unwraps the keys back to strings in a new bound
 * object and requires at least one key, and getMarshallingJAXBElement wraps that object as the
 * request element.
 */
package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.BindingKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DeleteBindingType;

import org.w3c.dom.Element;

/**
 * Request of the UDDI v3 publication API that deletes binding templates. <br>
 */
public class DeleteBinding extends AbstractRegistryObject {


    private
    AuthInfo authInfo;
    /**
     * Created at declaration so construct and addBindingKeyString can append to it; only
     * addBindingKey recreates it after a setter has set it to null.
     */
    private Vector bindingKeyVector = new Vector();


    public DeleteBinding() {
        super();
    }


    /**
     * A null or blank authInfo leaves the token null; a null or empty key vector is accepted here
     * and only rejected when marshalling.
     */
    public DeleteBinding(String authInfo, Vector bindingKeyVector) {
        setAuthInfo(authInfo);
        setBindingKeyVector(bindingKeyVector);
    }


    public DeleteBinding(Element element) throws BindException {
        Object object = getUnmarshalledObject(element);
        construct(object);
    }


    public DeleteBinding(Object object) {
        construct(object);
    }


    /**
     * The cast makes any other argument type fail with ClassCastException, and each bound key must
     * be a String or the per-element cast fails.
     */
    private void construct(Object object) {
        DeleteBindingType deleteBindingType = (DeleteBindingType) object;


        if (deleteBindingType.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(deleteBindingType.getAuthInfo()));
        }

        List bindingKeyList = deleteBindingType.getBindingKey();
        for (int i = 0; i < bindingKeyList.size(); i++) {
            bindingKeyVector.add(new BindingKey((String) bindingKeyList.get(i)));
        }
    }

    @Override
    public DeleteBindingType getMarshallingObject()
            throws BindException {

        DeleteBindingType deleteBindingType = getObjectFactory().createDeleteBindingType();

        // A missing token or one with a null value is omitted from the bound object.
        if ((authInfo != null) && (authInfo.getValue() != null)) {
            deleteBindingType.setAuthInfo(authInfo.getValue());
        }

        // With no keys, BindException is thrown, because the request needs at least one
        // bindingKey.
        if ((bindingKeyVector == null) || (bindingKeyVector.isEmpty())) {
            throw new BindException("The element 'bindingKey' must appear at least once.");
        }
        if (bindingKeyVector != null) {
            List bindingKeyList = deleteBindingType.getBindingKey();
            // Keys are copied in vector order as their string values, so two keys yield a
            // two-entry list in the same order.
            bindingKeyList.clear();
            for (int i = 0; i < bindingKeyVector.size(); i++) {
                bindingKeyList.add(((BindingKey) bindingKeyVector.get(i)).getValue());
            }
        }

        return deleteBindingType;
    }

    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return this.getObjectFactory().createDeleteBinding(this.getMarshallingObject());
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
        // A value such as "  " trims to length zero, so it is ignored and any earlier token stays
        // set.
        if ((value != null) && (value.trim().length() != 0)) {
            this.authInfo = new AuthInfo(value);
        }
    }


    /**
     * adds a binding key
     * @param value BindingKey object
     */
    public void addBindingKey(BindingKey value) {
        if (bindingKeyVector == null) {
            bindingKeyVector = new Vector();
        }
        bindingKeyVector.add(value);
    }

    /**
     * Unlike addBindingKey, this needs the vector to be non-null.
     */
    public void addBindingKeyString(String value) {
        bindingKeyVector.add(new BindingKey(value));
    }

    /**
     * gets the binding keys
     * @return Vector of BindingKey objects
     */
    public Vector getBindingKeyVector() {
        return bindingKeyVector;
    }

    /**
     * Returns a new vector of each key's string value in the same order, so changing it does not
     * change the stored keys.
     */
    public Vector getBindingKeyStrings() {
        Vector bindingKeyStringVector = new Vector();
        for (int i = 0; i < bindingKeyVector.size(); i++) {
            bindingKeyStringVector.add(((BindingKey) bindingKeyVector.get(i)).getValue());
        }
        return bindingKeyStringVector;
    }


    public void setBindingKeyVector(Vector value) {
        this.bindingKeyVector = value;
    }

    /**
     * Replaces the stored vector with a new one, so the caller's vector is not kept; each element
     * must be a String.
     */
    public void setBindingKeyStrings(Vector value) {
        this.bindingKeyVector = new Vector();
        for (int i = 0; i < value.size(); i++) {
            bindingKeyVector.add(new BindingKey((String) value.get(i)));
        }
    }

}
