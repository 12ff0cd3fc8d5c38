package jeus.uddi.v3.api.request.publication;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.api.response.CompletionStatus;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.GetAssertionStatusReportType;

import org.w3c.dom.Element;

/**
 * This element is used to request an enumeration of assertions that have been
 * completed fully, are incomplete on the "fromKey" side, are incomplete on the
 * "toKey" side, or are incomplete on both sides.
 */
public class GetAssertionStatusReport extends AbstractRegistryObject {
    /**
     * Null until set; when null, no authInfo element is written on marshalling.
     */
    private AuthInfo authInfo;
    /**
     * Null means no status filter is sent. When set, its value must be one of the four status
     * strings checked in getMarshallingObject.
     */
    private CompletionStatus completionStatus;

    /**
     * Creates an empty request.
     */
    public GetAssertionStatusReport() {
    }

    /**
     * This constructor exists to add required fields into the object for
     * marshalling purposes.
     *
     * @param authInfo         authorization info
     * @param completionStatus completion status
     */
    public GetAssertionStatusReport(String authInfo, String completionStatus) {
        // A null or blank token is ignored here, so authInfo stays null.
        setAuthInfo(authInfo);
        // A null completionStatus is left unset.
        setCompletionStatus(completionStatus);
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param base This element is the base element of the unmarshalled xml.
     */
    public GetAssertionStatusReport(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    /**
     * This constructor is used for unmarshalling xml strings into Java Objects
     *
     * @param o This is the object representation of the unmarshalled xml.
     */
    public GetAssertionStatusReport(Object o) {
        construct(o);
    }

    private void construct(Object o) {
        // Any other object type throws ClassCastException. Elements absent from the XML leave
        // their fields null.
        GetAssertionStatusReportType gasr = (GetAssertionStatusReportType) o;
        if (gasr.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(gasr.getAuthInfo()));
        }
        if (gasr.getCompletionStatus() != null) {
            setCompletionStatus(new CompletionStatus(gasr.getCompletionStatus()));
        }
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB type holding this request's data.
     */
    @Override
    public GetAssertionStatusReportType getMarshallingObject() throws BindException {
        GetAssertionStatusReportType gasr = getObjectFactory().createGetAssertionStatusReportType();
        // Both the wrapper and its value must be present, otherwise the element is omitted.
        if (authInfo != null && authInfo.getValue() != null) {
            gasr.setAuthInfo(authInfo.getValue());
        }
        if (completionStatus != null) {
            // The comparison is exact and case-sensitive. Any other value, including a null one,
            // aborts marshalling with BindException.
            if (!"status:complete".equals(completionStatus.getValue()) &&
                    !"status:fromKey_incomplete".equals(completionStatus.getValue()) &&
                    !"status:toKey_incomplete".equals(completionStatus.getValue()) &&
                    !"status:both_incomplete".equals(completionStatus.getValue())) {
                throw new BindException("The element 'completionStatus' MUST contain one " +
                        "of the fallowing values: 'status:complete', 'status:toKey_incomplete', " +
                        "'status:fromKey_incomplete', and 'status:both_incomplete'.");
            }
            gasr.setCompletionStatus(completionStatus.getValue());
        }
        return gasr;
    }

    /**
     * This method is used for marshalling Java objects into xml string
     *
     * @return the JAXB element wrapping this request's data.
     */
    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        // This runs the same validation as getMarshallingObject, so it can throw for the same
        // reasons.
        return getObjectFactory().createGetAssertionStatusReport(getMarshallingObject());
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
        // Null or whitespace-only input is ignored and leaves any earlier token in place; it does
        // not clear the field.
        if (authInfo != null && authInfo.trim().length() != 0) {
            this.authInfo = new AuthInfo(authInfo);
        }
    }

    /**
     * This method returns the completion status designating complete,
     * toKey_incomplete, fromKey_incomplete, or both_incomplete status.
     */
    public CompletionStatus getCompletionStatus() {
        return completionStatus;
    }

    /**
     * This is a String convenience method.
     */
    public String getCompletionStatusString() {
        if (completionStatus == null) return null;
        return completionStatus.getValue();
    }

    /**
     * This method sets the completion status designating complete,
     * toKey_incomplete, fromKey_incomplete, or both_incomplete status.
     *
     * @param completionStatus this is a value from the enumeration list:
     *                         complete, toKey_incomplete, fromKey_incomplete, both_incomplete.
     */
    public void setCompletionStatus(CompletionStatus completionStatus) {
        this.completionStatus = completionStatus;
    }

    /**
     * This method sets the completion status designating complete,
     * toKey_incomplete, fromKey_incomplete, or both_incomplete status.
     */
    public void setCompletionStatus(String completionStatus) {
        // Unlike setAuthInfo(String), blank input is wrapped rather than ignored; only null leaves
        // the field null.
        this.completionStatus = completionStatus == null ? null : new CompletionStatus(completionStatus);
    }
}
