package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.business.BusinessEntity;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.SaveBusinessType;

import org.w3c.dom.Element;

/**
 * This structure is used to fulfill the requirements of all save_business API calls.
 */
public class SaveBusiness extends AbstractRegistryObject {
    private AuthInfo authInfo;
    /**
     * Starts empty. setBusinessEntityVector may replace it with null, which addBusinessEntity
     * recovers from.
     */
    private Vector businessEntityVector = new Vector<>();

    /**
     * Creates an empty request.
     */
    public SaveBusiness() {
    }

    /**
     * This constructor exists to add required fields into the object for
     * marshalling purposes.
     *
     * @param authInfo             authorization info
     * @param businessEntityVector a vector of this object's components.
     *                             Object of type [BusinessEntity]
     */
    public SaveBusiness(String authInfo, Vector businessEntityVector) {
        setAuthInfo(authInfo);
        // Stored by reference, not copied, so the caller's later edits to the vector affect this
        // request.
        setBusinessEntityVector(businessEntityVector);
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param base This element is the base element of the unmarshalled xml.
     */
    public SaveBusiness(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param o This is the object representation of the unmarshalled xml.
     */
    public SaveBusiness(Object o) {
        construct(o);
    }

    private void construct(Object o) {
        SaveBusinessType sb = (SaveBusinessType) o;
        // Without an authInfo element the field stays null.
        if (sb.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(sb.getAuthInfo()));
        }
        List businessEntitiesList = sb.getBusinessEntity();
        // Entities are appended to the vector in the order they appear in the XML.
        for (int i = 0; i < businessEntitiesList.size(); i++) {
            businessEntityVector.add(new BusinessEntity(businessEntitiesList.get(i)));
        }
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB type holding this request's data.
     */
    @Override
    public SaveBusinessType getMarshallingObject() throws BindException {
        SaveBusinessType sb = getObjectFactory().createSaveBusinessType();
        if (authInfo != null && authInfo.getValue() != null) {
            sb.setAuthInfo(authInfo.getValue());
        }
        // At least one businessEntity is required, so a null or empty vector throws before any
        // entity is converted.
        if (businessEntityVector == null || businessEntityVector.isEmpty()) {
            throw new BindException("The element 'businessEntity' must " +
                    "appear at least once.");
        }
        if (businessEntityVector != null) {
            List businessEntitiesList = sb.getBusinessEntity();
            // Clearing ensures the output list holds only the entities from this vector, in the
            // same order.
            businessEntitiesList.clear();
            for (int i = 0; i < businessEntityVector.size(); i++) {
                // Each element must be a BusinessEntity or a ClassCastException is thrown. A
                // BindException from any entity stops marshalling.
                businessEntitiesList.add(((BusinessEntity) businessEntityVector.get(i)).getMarshallingObject());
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
        // Rebuilds and revalidates the whole request through getMarshallingObject on every call.
        return getObjectFactory().createSaveBusiness(getMarshallingObject());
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
        // Null or whitespace-only input is ignored, and an earlier token is not cleared.
        if (authInfo != null && authInfo.trim().length() != 0) {
            this.authInfo = new AuthInfo(authInfo);
        }
    }

    /**
     * This method is used to add an instance of the object: BusinessEntity
     * to this objects businessEntityVector.
     *
     * @param businessEntity an instance of object type [BusinessEntity]
     */
    public void addBusinessEntity(BusinessEntity businessEntity) {
        if (businessEntityVector == null) {
            businessEntityVector = new Vector<>();
        }
        businessEntityVector.add(businessEntity);
    }

    /**
     * This method gets a vector of instances of the object: BusinessEntity
     * contained within this object.
     *
     * @return vector of objects of type [BusinessEntity]
     */
    public Vector getBusinessEntityVector() {
        // This is the live vector, so modifying it modifies this request.
        return businessEntityVector;
    }

    /**
     * This method is used to set this objects businessEntityVector.
     *
     * @param businessEntityVector vector of objects of type [BusinessEntity]
     */
    public void setBusinessEntityVector(Vector businessEntityVector) {
        this.businessEntityVector = businessEntityVector;
    }
}
