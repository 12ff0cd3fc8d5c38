/*
 * Holds a delete-tModel request as an optional auth token plus an ordered vector of TModelKey
 * objects, and converts it to and from the JAXB DeleteTModelType, where keys are strings.
 * construct fills the fields from a bound object that is either passed in or unmarshalled from a
 * DOM element by the superclass. getMarshallingObject writes the token and key strings into a new
 * bound object and needs at least one key, and getMarshallingJAXBElement wraps the result as the
 * request element.
 */
package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.TModelKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DeleteTModelType;

import org.w3c.dom.Element;

/**
 * Request of the UDDI v3 publication API that deletes tModels. <br>
 */
public class DeleteTModel extends AbstractRegistryObject {

    private
    AuthInfo authInfo;

    /**
     * Initialized at declaration so construct and addTModelKeyString can append without a null
     * check.
     */
    private Vector tModelKeyVector = new Vector();


    public DeleteTModel() {
        super();
    }


    /**
     * A blank or null authInfo leaves the token null, and the key vector is taken as is, with
     * emptiness checked only at marshalling.
     */
    public DeleteTModel(String authInfo, Vector tModelKeyVector) {
        setAuthInfo(authInfo);
        setTModelKeyVector(tModelKeyVector);
    }

    public DeleteTModel(Element element) throws BindException {
        Object object = getUnmarshalledObject(element);
        construct(object);
    }


    public DeleteTModel(Object object) {
        construct(object);
    }


    /**
     * Any argument that is not a DeleteTModelType fails the cast with ClassCastException, and
     * bound keys must be Strings.
     */
    private void construct(Object object) {
        DeleteTModelType deleteTModelType = (DeleteTModelType) object;


        if (deleteTModelType.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(deleteTModelType.getAuthInfo()));
        }

        List tModelKeyList = deleteTModelType.getTModelKey();
        for (int i = 0; i < tModelKeyList.size(); i++) {
            tModelKeyVector.add(new TModelKey((String) tModelKeyList.get(i)));
        }
    }

    @Override
    public DeleteTModelType getMarshallingObject()
            throws BindException {

        DeleteTModelType deleteTModelType = getObjectFactory().createDeleteTModelType();

        // The token is written only if both the AuthInfo and its value are non-null.
        if ((authInfo != null) && (authInfo.getValue() != null)) {
            deleteTModelType.setAuthInfo(authInfo.getValue());
        }

        // A null or empty key vector throws BindException, because the request needs at least one
        // tModelKey.
        if ((tModelKeyVector == null) || (tModelKeyVector.isEmpty())) {
            throw new BindException("The element 'tModelKey' must appear at least once.");
        }
        if (tModelKeyVector != null) {
            List tModelKeyList = deleteTModelType.getTModelKey();
            // Refilled from the vector in order with each key's string value, so two keys give a
            // two-entry list.
            tModelKeyList.clear();
            for (int i = 0; i < tModelKeyVector.size(); i++) {
                tModelKeyList.add(((TModelKey) tModelKeyVector.get(i)).getValue());
            }
        }

        return deleteTModelType;
    }

    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return this.getObjectFactory().createDeleteTModel(this.getMarshallingObject());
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
        // For example "\t" trims to length zero and is ignored, keeping the previous token.
        if ((value != null) && (value.trim().length() != 0)) {
            this.authInfo = new AuthInfo(value);
        }
    }


    /**
     * adds a tModel key
     * @param value TModelKey object
     */

    public void addTModelKey(TModelKey value) {
        // Recreates the vector if it was set to null, so this add still succeeds.
        if (tModelKeyVector == null) {
            tModelKeyVector = new Vector();
        }
        tModelKeyVector.add(value);
    }

    /**
     * Unlike addTModelKey, this assumes the vector is not null.
     */
    public void addTModelKeyString(String value) {
        tModelKeyVector.add(new TModelKey(value));
    }

    /**
     * gets the tModel keys
     * @return Vector of TModelKey objects
     */
    public Vector getTModelKeyVector() {
        return tModelKeyVector;
    }

    /**
     * Produces a new vector of key strings in order, independent of the stored vector.
     */
    public Vector getTModelKeyStrings() {
        Vector tModelKeyStringVector = new Vector();
        for (int i = 0; i < tModelKeyVector.size(); i++) {
            tModelKeyStringVector.add(((TModelKey) tModelKeyVector.get(i)).getValue());
        }
        return tModelKeyStringVector;
    }


    public void setTModelKeyVector(Vector value) {
        this.tModelKeyVector = value;
    }

    /**
     * Discards the current keys and wraps each string of value in a new TModelKey; a non-String
     * element fails the cast.
     */
    public void setTModelKeyStrings(Vector value) {
        this.tModelKeyVector = new Vector();
        for (int i = 0; i < value.size(); i++) {
            tModelKeyVector.add(new TModelKey((String) value.get(i)));
        }
    }

}
