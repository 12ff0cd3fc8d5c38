package jeus.uddi.v3.api.request.publication;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetRegisteredInfoType;

import org.w3c.dom.Element;

/**
 * This element is used to obtain a report of the information that is currently under
 * the control of an individual publisher.
 */
public class GetRegisteredInfo extends AbstractRegistryObject {
    /**
     * This value indicates to return all data controlled by the publisher.
     */
    public static final String ALL = "all";
    /**
     * This value indicates to return only hidden data.
     */
    public static final String HIDDEN = "hidden";
    /**
     * This value indicates to return only visible data.
     */
    public static final String VISIBLE = "visible";
    /**
     * Must be ALL, HIDDEN or VISIBLE when marshalled. Null is allowed and becomes ALL at that
     * point.
     */
    private String infoSelection;
    private AuthInfo authInfo;

    /**
     * Creates an empty request.
     */
    public GetRegisteredInfo() {
    }

    /**
     * This constructor exists to add required fields into the object for
     * marshalling purposes.
     *
     * @param authInfo      authorization info
     * @param infoSelection one of this class's public constants designating the type
     *                      of information that is requested to be returned by this query.
     */
    public GetRegisteredInfo(String authInfo, String infoSelection) {
        setAuthInfo(authInfo);
        // The value is stored unchecked, so an invalid value only fails later, in
        // getMarshallingObject.
        setInfoSelection(infoSelection);
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param base This element is the base element of the unmarshalled xml.
     */
    public GetRegisteredInfo(Element base) throws BindException {
        // A BindException from unmarshalling propagates, and construct runs only on success.
        construct(getUnmarshalledObject(base));
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param o This is the object representation of the unmarshalled xml.
     */
    public GetRegisteredInfo(Object o) {
        construct(o);
    }

    private void construct(Object o) {
        GetRegisteredInfoType gri = (GetRegisteredInfoType) o;
        // Copied even when null. The ALL default is applied only on marshalling, not here.
        setInfoSelection(gri.getInfoSelection());
        if (gri.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(gri.getAuthInfo()));
        }
    }

    /**
     * This method is used for marshalling Java objects into xml string.
     * A missing infoSelection defaults to "all".
     *
     * @return the JAXB type holding this request's data.
     */
    @Override
    public GetRegisteredInfoType getMarshallingObject() throws BindException {
        GetRegisteredInfoType gri = getObjectFactory().createGetRegisteredInfoType();
        // The default is written back into the field, so getInfoSelection returns "all" after the
        // first marshalling.
        if (infoSelection == null) {
            infoSelection = ALL;
        } else if (!(ALL.equals(infoSelection) || HIDDEN.equals(infoSelection) || VISIBLE.equals(infoSelection))) {
            throw new BindException("Valid values for the attribute 'infoSelection' are "
                    + "'all', 'hidden', and 'visible'.");
        }
        gri.setInfoSelection(infoSelection);
        // authInfo is omitted unless both the wrapper and its value are present.
        if (authInfo != null && authInfo.getValue() != null) {
            gri.setAuthInfo(authInfo.getValue());
        }
        return gri;
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB element wrapping this request's data.
     */
    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createGetRegisteredInfo(getMarshallingObject());
    }

    /**
     * This method returns which information is requested by this query:
     * "all", "hidden" or "visible".
     */
    public String getInfoSelection() {
        // Null until set, or until the first marshalling fills in ALL.
        return infoSelection;
    }

    /**
     * This method sets which information is requested by this query.
     *
     * @param infoSelection this must be one of this class's public constants designating
     *                      what is returned by this query: "all", "hidden", "visible".
     */
    public void setInfoSelection(String infoSelection) {
        // No validation happens here; see getMarshallingObject for the accepted values.
        this.infoSelection = infoSelection;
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
        // Null or whitespace-only input is ignored and keeps any earlier token.
        if (authInfo != null && authInfo.trim().length() != 0) {
            this.authInfo = new AuthInfo(authInfo);
        }
    }
}
