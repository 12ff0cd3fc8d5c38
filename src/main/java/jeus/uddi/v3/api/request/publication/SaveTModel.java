package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.SaveTModelType;

import org.w3c.dom.Element;

/**
 * This structure is used to fulfill the requirements of all save_tModel API calls.
 */
public class SaveTModel extends AbstractRegistryObject {
    private AuthInfo authInfo;
    /**
     * Starts empty. setTModelVector can set it to null, which addTModel recovers from by creating
     * a new vector.
     */
    private Vector tModelVector = new Vector();

    /**
     * Creates an empty request.
     */
    public SaveTModel() {
    }

    /**
     * This constructor exists to add required fields into the object for
     * marshalling purposes.
     *
     * @param authInfo     authorization info
     * @param tModelVector a vector of this object's components.
     *                     Object of type [TModel]
     */
    public SaveTModel(String authInfo, Vector tModelVector) {
        setAuthInfo(authInfo);
        // Stored by reference, not copied.
        setTModelVector(tModelVector);
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param base This element is the base element of the unmarshalled xml.
     */
    public SaveTModel(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param o This is the object representation of the unmarshalled xml.
     */
    public SaveTModel(Object o) {
        construct(o);
    }

    private void construct(Object o) {
        SaveTModelType st = (SaveTModelType) o;
        if (st.getAuthInfo() != null) {
            // Without an authInfo element the field stays null.
            setAuthInfo(new AuthInfo(st.getAuthInfo()));
        }
        List tModelsList = st.getTModel();
        // TModels are appended in the order they appear in the XML.
        for (int i = 0; i < tModelsList.size(); i++) {
            tModelVector.add(new TModel(tModelsList.get(i)));
        }
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB type holding this request's data.
     */
    @Override
    public SaveTModelType getMarshallingObject() throws BindException {
        SaveTModelType st = getObjectFactory().createSaveTModelType();
        if (authInfo != null && authInfo.getValue() != null) {
            st.setAuthInfo(authInfo.getValue());
        }
        // At least one tModel is required, so null and empty vectors throw before any conversion.
        if (tModelVector == null || tModelVector.isEmpty()) {
            throw new BindException("The element 'tModel' must " +
                    "appear at least once.");
        }
        if (tModelVector != null) {
            List tModelsList = st.getTModel();
            // Clearing makes the output contain exactly this vector's tModels, in vector order.
            tModelsList.clear();
            for (int i = 0; i < tModelVector.size(); i++) {
                // Every element must be a TModel or ClassCastException is thrown. A BindException
                // from one tModel fails the whole request.
                tModelsList.add(((TModel) tModelVector.get(i)).getMarshallingObject());
            }
        }
        return st;
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB element wrapping this request's data.
     */
    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        // Repeats the full validation in getMarshallingObject on each call.
        return getObjectFactory().createSaveTModel(getMarshallingObject());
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
        // Null or whitespace-only input is ignored, keeping any earlier token.
        if (authInfo != null && authInfo.trim().length() != 0) {
            this.authInfo = new AuthInfo(authInfo);
        }
    }

    /**
     * This method is used to add an instance of the object: TModel
     * to this objects tModelVector.
     *
     * @param tModel an instance of object type [TModel]
     */
    public void addTModel(TModel tModel) {
        if (tModelVector == null) {
            tModelVector = new Vector();
        }
        tModelVector.add(tModel);
    }

    /**
     * This method gets a vector of instances of the object: TModel
     * contained within this object.
     *
     * @return vector of objects of type [TModel]
     */
    public Vector getTModelVector() {
        // The live vector is returned, so changes to it change this request.
        return tModelVector;
    }

    /**
     * This method is used to set this objects tModelVector.
     *
     * @param tModelVector vector of objects of type [TModel]
     */
    public void setTModelVector(Vector tModelVector) {
        this.tModelVector = tModelVector;
    }
}
