/*
 * Keeps the service keys of a get service detail request and converts them to and from the JAXB
 * GetServiceDetailType. The DOM element and JAXB object constructors pass through construct, which
 * wraps each string key as a ServiceKey. The add and set methods change the same vector.
 * getMarshallingObject turns it back into strings on a new JAXB object tagged generic "2.0", and
 * throws BindException when there is no key.
 */
package jeus.uddi.v2.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.ServiceKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetServiceDetailType;

import org.w3c.dom.Element;

/**
 * This class is JAXB pairing class for v2: GetServiceDetailType element.
 */
public class GetServiceDetail extends AbstractRegistryObject {

    /**
     * ServiceKey objects in the order they were added or unmarshalled.
     */
    private Vector serviceKeyVector;

    public GetServiceDetail() {
        serviceKeyVector = new Vector();
    }

    /**
     * The vector is shared with the caller rather than copied.
     */
    public GetServiceDetail(Vector serviceKeyVector) {
        setServiceKeyVector(serviceKeyVector);
    }

    /**
     * @param element
     * @throws BindException
     */
    public GetServiceDetail(Element element) throws BindException {
        serviceKeyVector = new Vector();
        // getUnmarshalledObject, which is inherited, supplies the JAXB object that construct
        // reads.
        construct(getUnmarshalledObject(element));
    }

    /**
     * @param marshallingObject
     */
    public GetServiceDetail(Object marshallingObject) {
        serviceKeyVector = new Vector();
        construct(marshallingObject);
    }

    private void construct(Object o) {
        // A non-GetServiceDetailType argument fails the cast; three strings in the list yield
        // three ServiceKey entries.
        GetServiceDetailType get = (GetServiceDetailType) o;
        List list = get.getServiceKey();
        for (int i = 0; i < list.size(); i++)
            serviceKeyVector.add(new ServiceKey((String) list.get(i)));
    }

    /**
     * @return GetServiceDetailType
     * @throws BindException
     */
    public GetServiceDetailType getMarshallingObject() throws BindException {
        GetServiceDetailType get = getObjectFactory().createGetServiceDetailType();

        get.setGeneric("2.0");

        // The request needs at least one service key, so a null or empty vector leads to the
        // BindException.
        if (serviceKeyVector != null && !serviceKeyVector.isEmpty()) {

            // serviceKeyVector required at least one
            if (serviceKeyVector != null) {
                List list = get.getServiceKey();
                // The list is cleared so that only the current keys are written; a non-ServiceKey
                // entry fails the cast.
                list.clear();
                for (int i = 0; i < serviceKeyVector.size(); i++)
                    list.add(((ServiceKey) serviceKeyVector.get(i))
                            .getValue());
            }

            return get;

        } else {
            throw new BindException(
                    "The element 'serviceKey' must appear at least once.");
        }
    }

    /**
     * @return JAXBElement<GetServiceDetailType>
     * @throws BindException
     */
    public JAXBElement<GetServiceDetailType> getMarshallingJAXBElement()
            throws BindException {
        // Wraps the checked JAXB object, so the at-least-one-key rule holds here too.
        return getObjectFactory().createGetServiceDetail(getMarshallingObject());
    }

    public void addServiceKey(ServiceKey key) {
        // Allows adding after the vector was set to null.
        if (serviceKeyVector == null)
            serviceKeyVector = new Vector();
        serviceKeyVector.add(key);
    }

    public void addServiceKeyString(String key) {
        if (serviceKeyVector == null)
            serviceKeyVector = new Vector();
        serviceKeyVector.add(new ServiceKey(key));
    }

    public Vector getServiceKeyVector() {
        // Returns the internal vector, so changes to it affect later marshalling.
        return serviceKeyVector;
    }

    public Vector getServiceKeyStrings() {
        Vector v = new Vector();
        // Throws if the vector was set to null, because no empty vector is made here.
        for (int i = 0; i < serviceKeyVector.size(); i++)
            v.add(((ServiceKey) serviceKeyVector.get(i)).getValue());

        return v;
    }

    public void setServiceKeyVector(Vector v) {
        serviceKeyVector = v;
    }

    public void setServiceKeyStrings(Vector v) {
        // Starts a new vector and wraps each String; a null argument throws.
        serviceKeyVector = new Vector();
        for (int i = 0; i < v.size(); i++)
            serviceKeyVector.add(new ServiceKey((String) v.get(i)));
    }

}
