/*
 * Holds the business keys of a get business detail request and converts them to and from the JAXB
 * GetBusinessDetailType. Keys come in as BusinessKey objects, as plain strings, or from an
 * unmarshalled DOM element or JAXB object, and all of them land in the one key vector. Marshalling
 * reads that vector back out as strings into a newly built JAXB object whose generic attribute is
 * "2.0". The vector is the only state, and marshalling refuses to run while it is null or empty.
 */
package jeus.uddi.v2.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.BusinessKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetBusinessDetailType;

import org.w3c.dom.Element;

/**
 * This class is JAXB pairing class for v2: GetBusinessDetailType element.
 */
public class GetBusinessDetail extends AbstractRegistryObject {

    /**
     * Holds BusinessKey objects in insertion order; it can be null only after the Vector
     * constructor or setBusinessKeyVector is given null.
     */
    private Vector businessKeyVector;

    public GetBusinessDetail() {
        businessKeyVector = new Vector();
    }

    /**
     * Keeps the caller's vector itself, so later changes made through either reference are seen by
     * both.
     */
    public GetBusinessDetail(Vector businessKeyVector) {
        setBusinessKeyVector(businessKeyVector);
    }

    /**
     * @param element
     * @throws BindException
     */
    public GetBusinessDetail(Element element) throws BindException {
        businessKeyVector = new Vector();
        // The inherited getUnmarshalledObject turns the element into a JAXB object, which is then
        // copied into the new vector.
        construct(getUnmarshalledObject(element));
    }

    /**
     * @param marshallingObject
     */
    public GetBusinessDetail(Object marshallingObject) {
        businessKeyVector = new Vector();
        construct(marshallingObject);
    }

    private void construct(Object o) {
        // The argument must be a GetBusinessDetailType or a ClassCastException follows; a key list
        // of "k1" and "k2" becomes two BusinessKey entries appended in that order.
        GetBusinessDetailType get = (GetBusinessDetailType) o;
        List list = get.getBusinessKey();
        for (int i = 0; i < list.size(); i++)
            businessKeyVector.add(new BusinessKey((String) list.get(i)));
    }

    /**
     * @return GetBusinessDetailType
     * @throws BindException
     */
    public GetBusinessDetailType getMarshallingObject() throws BindException {
        GetBusinessDetailType get = getObjectFactory()
                .createGetBusinessDetailType();

        get.setGeneric("2.0");

        // At least one key is required: a null or empty vector goes to the BindException below,
        // and getMarshallingJAXBElement fails the same way because it calls this method.
        if (businessKeyVector != null && !businessKeyVector.isEmpty()) {

            // businessKeyVector required at least one
            if (businessKeyVector != null) {
                List list = get.getBusinessKey();
                // Clearing first means the output holds only this vector's values, and each entry
                // must be a BusinessKey or the cast fails.
                list.clear();
                for (int i = 0; i < businessKeyVector.size(); i++)
                    list.add(((BusinessKey) businessKeyVector.get(i))
                            .getValue());
            }

            return get;

        } else {
            throw new BindException(
                    "The element 'businessKey' must appear at least once.");
        }
    }

    /**
     * @return JAXBElement<GetBusinessDetailType>
     * @throws BindException
     */
    public JAXBElement<GetBusinessDetailType> getMarshallingJAXBElement()
            throws BindException {
        return getObjectFactory().createGetBusinessDetail(getMarshallingObject());
    }

    public void addBusinessKey(BusinessKey key) {
        // Recreates the vector after it was set to null, so adding still works.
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
        // Returns the live vector, not a copy, so changes to it alter what gets marshalled.
        return businessKeyVector;
    }

    public Vector getBusinessKeyStrings() {
        Vector v = new Vector();
        // Unlike the add methods, this does not recreate a null vector, so a vector must be set.
        for (int i = 0; i < businessKeyVector.size(); i++)
            v.add(((BusinessKey) businessKeyVector.get(i)).getValue());

        return v;
    }

    public void setBusinessKeyVector(Vector v) {
        businessKeyVector = v;
    }

    public void setBusinessKeyStrings(Vector v) {
        // Builds a new vector and wraps each entry, which must be a String; the argument itself
        // must not be null.
        businessKeyVector = new Vector();
        for (int i = 0; i < v.size(); i++)
            businessKeyVector.add(new BusinessKey((String) v.get(i)));
    }
}
