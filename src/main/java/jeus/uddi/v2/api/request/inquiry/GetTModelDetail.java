/*
 * Stores the tModel keys of a get tModel detail request and maps them to and from the JAXB
 * GetTModelDetailType. Input from a DOM element, a JAXB object, TModelKey objects or strings ends
 * up in one vector of TModelKey. Marshalling copies the key values into a new JAXB object with
 * generic "2.0", and getMarshallingJAXBElement wraps that object. Any marshalling call needs at
 * least one key, or it throws BindException.
 */
package jeus.uddi.v2.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.TModelKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetTModelDetailType;

import org.w3c.dom.Element;

/**
 * This class is JAXB pairing class for v2: GetTModelDetailType element.
 */
public class GetTModelDetail extends AbstractRegistryObject {

    /**
     * Can become null only through the Vector constructor or setTModelKeyVector.
     */
    private Vector tModelKeyVector;

    public GetTModelDetail() {
        tModelKeyVector = new Vector();
    }

    /**
     * Assigns the caller's vector directly, so both share later changes.
     */
    public GetTModelDetail(Vector tModelKeyVector) {
        setTModelKeyVector(tModelKeyVector);
    }

    /**
     * @param element
     * @throws BindException
     */
    public GetTModelDetail(Element element) throws BindException {
        tModelKeyVector = new Vector();
        // The element is unmarshalled by the inherited getUnmarshalledObject before its keys are
        // copied.
        construct(getUnmarshalledObject(element));
    }

    /**
     * @param marshallingObject
     */
    public GetTModelDetail(Object marshallingObject) {
        tModelKeyVector = new Vector();
        construct(marshallingObject);
    }

    private void construct(Object o) {
        // The argument must be a GetTModelDetailType; each string in its key list becomes one
        // TModelKey, in order.
        GetTModelDetailType get = (GetTModelDetailType) o;
        List list = get.getTModelKey();
        for (int i = 0; i < list.size(); i++)
            tModelKeyVector.add(new TModelKey((String) list.get(i)));
    }

    /**
     * @return GetTModelDetailType
     * @throws BindException
     */
    public GetTModelDetailType getMarshallingObject() throws BindException {
        GetTModelDetailType get = getObjectFactory()
                .createGetTModelDetailType();

        get.setGeneric("2.0");

        // Without a key, the method throws BindException rather than returning an incomplete
        // request.
        if (tModelKeyVector != null && !tModelKeyVector.isEmpty()) {

            // tModelKeyVector required at least one
            if (tModelKeyVector != null) {
                List list = get.getTModelKey();
                // Clearing leaves exactly the vector's values in the output list; entries that are
                // not TModelKey fail the cast.
                list.clear();
                for (int i = 0; i < tModelKeyVector.size(); i++)
                    list.add(((TModelKey) tModelKeyVector.get(i))
                            .getValue());
            }

            return get;

        } else {
            throw new BindException(
                    "The element 'tModelKey' must appear at least once.");
        }
    }

    /**
     * @return JAXBElement<GetTModelDetailType>
     * @throws BindException
     */
    public JAXBElement<GetTModelDetailType> getMarshallingJAXBElement()
            throws BindException {
        return getObjectFactory().createGetTModelDetail(getMarshallingObject());
    }

    public void addTModelKey(TModelKey key) {
        // Replaces a null vector with an empty one before adding.
        if (tModelKeyVector == null)
            tModelKeyVector = new Vector();
        tModelKeyVector.add(key);
    }

    public void addTModelKeyString(String key) {
        if (tModelKeyVector == null)
            tModelKeyVector = new Vector();
        tModelKeyVector.add(new TModelKey(key));
    }

    public Vector getTModelKeyVector() {
        // This is the live vector, not a copy.
        return tModelKeyVector;
    }

    public Vector getTModelKeyStrings() {
        Vector v = new Vector();
        // The vector must not be null here, and the values are returned in key order.
        for (int i = 0; i < tModelKeyVector.size(); i++)
            v.add(((TModelKey) tModelKeyVector.get(i)).getValue());

        return v;
    }

    public void setTModelKeyVector(Vector v) {
        tModelKeyVector = v;
    }

    public void setTModelKeyStrings(Vector v) {
        tModelKeyVector = new Vector();
        // Resets the vector and wraps each String element; the argument must be non-null.
        for (int i = 0; i < v.size(); i++)
            tModelKeyVector.add(new TModelKey((String) v.get(i)));
    }

}
