package jeus.uddi.v3.api.request.publication;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetPublisherAssertionsType;

import org.w3c.dom.Element;

/**
 * This element is used to obtain the set of publisher assertions associated
 * with the caller.
 */
public class GetPublisherAssertions extends AbstractRegistryObject {
    /**
     * Null until set; a null token means the request is marshalled without authInfo.
     */
    private AuthInfo authInfo;

    /**
     * Creates an empty request.
     */
    public GetPublisherAssertions() {
    }

    /**
     * This constructor exists to add required fields into the object for
     * marshalling purposes.
     *
     * @param authInfo authorization info
     */
    public GetPublisherAssertions(String authInfo) {
        // Null or blank input leaves authInfo null.
        setAuthInfo(authInfo);
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param base This element is the base element of the unmarshalled xml.
     */
    public GetPublisherAssertions(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param o This is the object representation of the unmarshalled xml.
     */
    public GetPublisherAssertions(Object o) {
        construct(o);
    }

    private void construct(Object o) {
        // Any other type throws ClassCastException. A missing authInfo element leaves the field
        // null.
        GetPublisherAssertionsType gpa = (GetPublisherAssertionsType) o;
        if (gpa.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(gpa.getAuthInfo()));
        }
    }

    /**
     * This method is used for marshalling Java objects into xml string
     */
    @Override
    public GetPublisherAssertionsType getMarshallingObject() throws BindException {
        GetPublisherAssertionsType gpa = getObjectFactory().createGetPublisherAssertionsType();
        // The element is written only when both the wrapper and its value are present.
        if (authInfo != null && authInfo.getValue() != null) {
            gpa.setAuthInfo(authInfo.getValue());
        }
        return gpa;
    }

    /**
     * This method is used for marshalling Java objects into xml string
     */
    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        // Builds the wrapped type through getMarshallingObject on every call.
        return getObjectFactory().createGetPublisherAssertions(getMarshallingObject());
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
        // Null or whitespace-only input is ignored, so an earlier token is kept rather than
        // cleared.
        if (authInfo != null && authInfo.trim().length() != 0) {
            this.authInfo = new AuthInfo(authInfo);
        }
    }

}
