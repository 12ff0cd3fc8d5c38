/*
 * Carries the business keys of an extended business detail request and maps them to and from the
 * JAXB GetBusinessDetailExtType. The constructors, the add methods and the string setter all feed
 * BusinessKey objects into one vector. getMarshallingObject copies their values into a newly
 * created JAXB object with generic "2.0", and getMarshallingJAXBElement wraps that result as the
 * root element. Marshalling throws BindException unless the vector holds at least one key.
 */
package jeus.uddi.v2.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.BusinessKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetBusinessDetailExtType;

import org.w3c.dom.Element;

public class GetBusinessDetailExt extends AbstractRegistryObject {

    /**
     * The only state; every entry is expected to be a BusinessKey, since marshalling and
     * getBusinessKeyStrings cast each one.
     */
    private Vector businessKeyVector;

    public GetBusinessDetailExt() {
        businessKeyVector = new Vector();
    }

    /**
     * Stores the given vector by reference, with no null check.
     */
    public GetBusinessDetailExt(Vector businessKeyVector) {
        setBusinessKeyVector(businessKeyVector);
    }

    /**
     * @param element
     * @throws BindException
     */
    public GetBusinessDetailExt(Element element) throws BindException {
        businessKeyVector = new Vector();
        // Unmarshals the element through the inherited getUnmarshalledObject, then fills the
        // vector from the result.
        construct(getUnmarshalledObject(element));
    }

    /**
     * @param marshallingObject
     */
    public GetBusinessDetailExt(Object marshallingObject) {
        businessKeyVector = new Vector();
        construct(marshallingObject);
    }

    private void construct(Object o) {
        // Casts to GetBusinessDetailExtType and appends one BusinessKey per string in the JAXB
        // list, keeping its order.
        GetBusinessDetailExtType getExt = (GetBusinessDetailExtType) o;
        List list = getExt.getBusinessKey();
        for (int i = 0; i < list.size(); i++)
            businessKeyVector.add(new BusinessKey((String) list.get(i)));
    }

    /**
     * @return GetBusinessDetailExtType
     * @throws BindException
     */
    public GetBusinessDetailExtType getMarshallingObject() throws BindException {
        GetBusinessDetailExtType getExt = getObjectFactory()
                .createGetBusinessDetailExtType();

        getExt.setGeneric("2.0");

        // A null or empty vector throws BindException instead of returning a request with no keys.
        if (businessKeyVector != null && !businessKeyVector.isEmpty()) {

            // businessKeyVector required at least one
            if (businessKeyVector != null) {
                List list = getExt.getBusinessKey();
                // Emptying the JAXB list before filling it keeps it to exactly the vector's key
                // values.
                list.clear();
                for (int i = 0; i < businessKeyVector.size(); i++)
                    list.add(((BusinessKey) businessKeyVector.get(i))
                            .getValue());
            }

            return getExt;

        } else {
            throw new BindException(
                    "The element 'businessKey' must appear at least once.");
        }
    }

    /**
     * @return JAXBElement<GetBusinessDetailExtType>
     * @throws BindException
     */
    public JAXBElement<GetBusinessDetailExtType> getMarshallingJAXBElement()
            throws BindException {
        // The key check in getMarshallingObject runs first, so an empty request fails here as
        // well.
        return getObjectFactory().createGetBusinessDetailExt(getMarshallingObject());
    }

    public void addBusinessKey(BusinessKey key) {
        // A null vector is replaced by an empty one before the key is appended.
        if (businessKeyVector == null)
            businessKeyVector = new Vector();
        businessKeyVector.add(key);
    }

    public void addBusinessKeyString(String key) {
        if (businessKeyVector == null)
            businessKeyVector = new Vector();
        businessKeyVector.add(new BusinessKey(key));
    }

    public Vector getBusinessKeyVector() {
        // Hands out the internal vector itself rather than a copy.
        return businessKeyVector;
    }

    public Vector getBusinessKeyStrings() {
        Vector v = new Vector();
        // Copies each key's value into a new vector, so edits to the result do not reach this
        // object.
        for (int i = 0; i < businessKeyVector.size(); i++)
            v.add(((BusinessKey) businessKeyVector.get(i)).getValue());

        return v;
    }

    public void setBusinessKeyVector(Vector v) {
        businessKeyVector = v;
    }

    public void setBusinessKeyStrings(Vector v) {
        // Discards the old keys; each element of the argument must be a String.
        businessKeyVector = new Vector();
        for (int i = 0; i < v.size(); i++)
            businessKeyVector.add(new BusinessKey((String) v.get(i)));
    }
}
