package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.service.BusinessService;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.SaveServiceType;

import org.w3c.dom.Element;

/**
 * This structure is used to fulfill the requirements of all save_service API calls.
 */
public class SaveService extends AbstractRegistryObject {
    private AuthInfo authInfo;
    /**
     * Starts empty. setBusinessServiceVector may set it to null, and addBusinessService then
     * creates a new one.
     */
    private Vector businessServiceVector = new Vector<>();

    /**
     * Creates an empty request.
     */
    public SaveService() {
    }

    /**
     * This constructor exists to add required fields into the object for
     * marshalling purposes.
     *
     * @param authInfo              authorization info
     * @param businessServiceVector a vector of this object's components.
     *                              Object of type [BusinessService]
     */
    public SaveService(String authInfo, Vector businessServiceVector) {
        setAuthInfo(authInfo);
        // Kept by reference, so the caller's later changes to the vector change this request.
        setBusinessServiceVector(businessServiceVector);
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param base This element is the base element of the unmarshalled xml.
     */
    public SaveService(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param o This is the object representation of the unmarshalled xml.
     */
    public SaveService(Object o) {
        construct(o);
    }

    private void construct(Object o) {
        SaveServiceType ss = (SaveServiceType) o;
        // A missing authInfo element leaves the field null.
        if (ss.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(ss.getAuthInfo()));
        }
        List businessServicesList = ss.getBusinessService();
        // Services are appended in XML order to the vector created at field initialization.
        for (int i = 0; i < businessServicesList.size(); i++) {
            businessServiceVector.add(new BusinessService(businessServicesList.get(i)));
        }
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB type holding this request's data.
     */
    @Override
    public SaveServiceType getMarshallingObject() throws BindException {
        SaveServiceType ss = getObjectFactory().createSaveServiceType();
        // Written only when both the wrapper and its value exist.
        if (authInfo != null && authInfo.getValue() != null) {
            ss.setAuthInfo(authInfo.getValue());
        }
        // A save_service request needs at least one businessService, so null and empty vectors
        // both throw BindException.
        if (businessServiceVector == null || businessServiceVector.isEmpty()) {
            throw new BindException("The element 'businessService' must " +
                    "appear at least once.");
        }
        if (businessServiceVector != null) {
            List businessServicesList = ss.getBusinessService();
            // Clearing leaves the output list with exactly this vector's services, in order.
            businessServicesList.clear();
            for (int i = 0; i < businessServiceVector.size(); i++) {
                // Elements that are not BusinessService cause ClassCastException. A BindException
                // from one service aborts the whole request.
                businessServicesList.add(((BusinessService) businessServiceVector.get(i)).getMarshallingObject());
            }
        }
        return ss;
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB element wrapping this request's data.
     */
    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createSaveService(getMarshallingObject());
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
        // Null or whitespace-only input is ignored and does not clear an earlier token.
        if (authInfo != null && authInfo.trim().length() != 0) {
            this.authInfo = new AuthInfo(authInfo);
        }
    }

    /**
     * This method is used to add an instance of the object: BusinessService
     * to this objects businessServiceVector.
     *
     * @param businessService an instance of object type [BusinessService]
     */
    public void addBusinessService(BusinessService businessService) {
        if (businessServiceVector == null) {
            businessServiceVector = new Vector<>();
        }
        businessServiceVector.add(businessService);
    }

    /**
     * This method gets a vector of instances of the object: BusinessService
     * contained within this object.
     *
     * @return vector of objects of type [BusinessService]
     */
    public Vector getBusinessServiceVector() {
        // Returns the live vector, so edits to it alter this request.
        return businessServiceVector;
    }

    /**
     * This method is used to set this objects businessServiceVector.
     *
     * @param businessServiceVector vector of objects of type [BusinessService]
     */
    public void setBusinessServiceVector(Vector businessServiceVector) {
        this.businessServiceVector = businessServiceVector;
    }
}
