/*
 * Holds a delete-service request as an optional auth token plus an ordered vector of ServiceKey
 * objects, and converts it to and from the JAXB DeleteServiceType, which stores keys as strings.
 * The Element constructor unmarshals through the superclass and the Object constructor takes a
 * bound object directly, and both fill the fields through construct. getMarshallingObject rebuilds
 * a new bound object with the keys as strings and refuses an empty key list;
 * getMarshallingJAXBElement wraps that result as the request element.
 */
package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.ServiceKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DeleteServiceType;

import org.w3c.dom.Element;

/**
 * Request of the UDDI v3 publication API that deletes business services. <br>
 */
public class DeleteService extends AbstractRegistryObject {

    private
    AuthInfo authInfo;
    /**
     * Created empty at declaration so construct can append to it before any setter runs.
     */
    private Vector serviceKeyVector = new Vector();


    public DeleteService() {
        super();
    }


    /**
     * A null or blank authInfo yields no token, and the key vector is kept as passed, even if
     * null, until marshalling checks it.
     */
    public DeleteService(String authInfo, Vector serviceKeyVector) {
        setAuthInfo(authInfo);
        setServiceKeyVector(serviceKeyVector);
    }

    public DeleteService(Element element) throws BindException {
        Object object = getUnmarshalledObject(element);
        construct(object);
    }


    public DeleteService(Object object) {
        construct(object);
    }


    /**
     * The cast fails with ClassCastException for any other type, and each bound key must be a
     * String.
     */
    private void construct(Object object) {
        DeleteServiceType deleteServiceType = (DeleteServiceType) object;


        if (deleteServiceType.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(deleteServiceType.getAuthInfo()));
        }

        List serviceKeyList = deleteServiceType.getServiceKey();
        for (int i = 0; i < serviceKeyList.size(); i++) {
            // Parsed keys keep their list order in the vector.
            serviceKeyVector.add(new ServiceKey((String) serviceKeyList.get(i)));
        }
    }

    @Override
    public DeleteServiceType getMarshallingObject()
            throws BindException {

        DeleteServiceType deleteServiceType = getObjectFactory().createDeleteServiceType();

        // No token is written when the AuthInfo or its value is null.
        if ((authInfo != null) && (authInfo.getValue() != null)) {
            deleteServiceType.setAuthInfo(authInfo.getValue());
        }

        // At least one serviceKey must be present; otherwise BindException is thrown and nothing
        // is returned.
        if ((serviceKeyVector == null) || (serviceKeyVector.isEmpty())) {
            throw new BindException("The element 'serviceKey' must appear at least once.");
        }
        if (serviceKeyVector != null) {
            List serviceKeyList = deleteServiceType.getServiceKey();
            // Each ServiceKey is replaced by its string value, in vector order, in the cleared
            // bound list.
            serviceKeyList.clear();
            for (int i = 0; i < serviceKeyVector.size(); i++) {
                serviceKeyList.add(((ServiceKey) serviceKeyVector.get(i)).getValue());
            }
        }

        return deleteServiceType;
    }

    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return this.getObjectFactory().createDeleteService(this.getMarshallingObject());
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
        // A whitespace-only value trims to length zero and is ignored, so any earlier token
        // remains.
        if ((value != null) && (value.trim().length() != 0)) {
            this.authInfo = new AuthInfo(value);
        }
    }


    /**
     * adds a service key
     * @param value ServiceKey object
     */
    public void addServiceKey(ServiceKey value) {
        // Restores an empty vector if a setter set it to null, before appending.
        if (serviceKeyVector == null) {
            serviceKeyVector = new Vector();
        }
        serviceKeyVector.add(value);
    }

    /**
     * Requires a non-null vector, since it has no null guard of its own.
     */
    public void addServiceKeyString(String value) {
        serviceKeyVector.add(new ServiceKey(value));
    }

    /**
     * gets the service keys
     * @return Vector of ServiceKey objects
     */
    public Vector getServiceKeyVector() {
        return serviceKeyVector;
    }

    /**
     * Returns a new vector of each key's string value in order, separate from the stored keys.
     */
    public Vector getServiceKeyStrings() {
        Vector serviceKeyStringVector = new Vector();
        for (int i = 0; i < serviceKeyVector.size(); i++) {
            serviceKeyStringVector.add(((ServiceKey) serviceKeyVector.get(i)).getValue());
        }
        return serviceKeyStringVector;
    }


    /**
     * Stores the caller's vector directly, so later adds also change it.
     */
    public void setServiceKeyVector(Vector value) {
        this.serviceKeyVector = value;
    }

    /**
     * Replaces the stored keys with new ServiceKey wrappers of each string; a non-String element
     * fails the cast.
     */
    public void setServiceKeyStrings(Vector value) {
        this.serviceKeyVector = new Vector();
        for (int i = 0; i < value.size(); i++) {
            serviceKeyVector.add(new ServiceKey((String) value.get(i)));
        }
    }

}
