/*
 * Holds an add-publisher-assertions request as an optional auth token plus an ordered vector of
 * PublisherAssertion objects, and converts it to and from the JAXB AddPublisherAssertionsType.
 * Requests read from XML go through the superclass unmarshaller and then construct, while requests
 * built in code fill the same fields through the setters. Each call to getMarshallingObject builds
 * a new bound object from the fields, and getMarshallingJAXBElement wraps that object as the
 * request element.
 */
package jeus.uddi.v3.api.request.publication;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.AddPublisherAssertionsType;

import org.w3c.dom.Element;

/**
 * Request of the UDDI v3 publication API that adds publisher assertions. <br>
 */
public class AddPublisherAssertions extends AbstractRegistryObject {

    /**
     * Stays null until a setter or construct assigns it, and a null token is simply left out of
     * the marshalled request.
     */
    private
    AuthInfo authInfo;
    /**
     * Initialized here so construct, which runs after field initializers, can append to it; a
     * setter may later replace it with null or with a caller's own vector.
     */
    private Vector publisherAssertionVector = new Vector();


    public AddPublisherAssertions() {
        super();
    }


    /**
     * A null or blank authInfo leaves the token null, and the vector is stored as given, so a null
     * or empty vector is only rejected later at marshalling.
     */
    public AddPublisherAssertions(String authInfo, Vector publisherAssertion) {
        setAuthInfo(authInfo);
        setPublisherAssertionVector(publisherAssertion);
    }

    public AddPublisherAssertions(Element element) throws BindException {
        Object object = getUnmarshalledObject(element);
        construct(object);
    }


    public AddPublisherAssertions(Object object) {
        construct(object);
    }


    /**
     * The cast means any argument other than an AddPublisherAssertionsType fails with
     * ClassCastException; the token goes through the AuthInfo overload, so a blank value is kept
     * here, unlike with the String setter.
     */
    private void construct(Object object) {
        AddPublisherAssertionsType addPublisherAssertionsType = (AddPublisherAssertionsType) object;


        if (addPublisherAssertionsType.getAuthInfo() != null) {
            setAuthInfo(new AuthInfo(addPublisherAssertionsType.getAuthInfo()));
        }

        List publisherAssertionList = addPublisherAssertionsType.getPublisherAssertion();
        for (int i = 0; i < publisherAssertionList.size(); i++) {
            publisherAssertionVector.add(new PublisherAssertion(publisherAssertionList.get(i)));
        }
    }

    @Override
    public AddPublisherAssertionsType getMarshallingObject()
            throws BindException {

        AddPublisherAssertionsType addPublisherAssertionsType = getObjectFactory().createAddPublisherAssertionsType();

        if ((authInfo != null) && (authInfo.getValue() != null)) {
            addPublisherAssertionsType.setAuthInfo(authInfo.getValue());
        }

        // A null or empty vector raises BindException before anything is copied, since the request
        // needs at least one assertion.
        if ((publisherAssertionVector == null) || (publisherAssertionVector.isEmpty())) {
            throw new BindException("The element 'publisherAssertion' must appear at least once.");
        }
        if (publisherAssertionVector != null) {
            List PublisherAssertionList = addPublisherAssertionsType.getPublisherAssertion();
            // Each assertion is marshalled in vector order into the cleared list, so the bound
            // list holds exactly these assertions.
            PublisherAssertionList.clear();
            for (int i = 0; i < publisherAssertionVector.size(); i++) {
                PublisherAssertionList.add(((PublisherAssertion) publisherAssertionVector.get(i)).getMarshallingObject());
            }
        }

        return addPublisherAssertionsType;
    }

    @Override
    public JAXBElement getMarshallingJAXBElement() throws BindException {
        return this.getObjectFactory().createAddPublisherAssertions(this.getMarshallingObject());
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public String getAuthInfoString() {
        if (authInfo == null) {
            return null;
        } else {
            return authInfo.getValue();
        }
    }


    public void setAuthInfo(AuthInfo value) {
        authInfo = value;
    }


    /**
     * sets authorization info string, ignoring null or blank values
     * @param value authorization token
     */
    public void setAuthInfo(String value) {
        // For example "  " trims to length zero and is ignored, which keeps any earlier token in
        // place rather than clearing it.
        if ((value != null) && (value.trim().length() != 0)) {
            this.authInfo = new AuthInfo(value);
        }
    }


    /**
     * adds a publisher assertion
     * @param value PublisherAssertion object
     */
    public void addPublisherAssertion(PublisherAssertion value) {
        // Recreates the vector if setPublisherAssertionVector was given null, so adding still
        // works afterwards.
        if (publisherAssertionVector == null) {
            publisherAssertionVector = new Vector();
        }
        publisherAssertionVector.add(value);
    }

    /**
     * gets the publisher assertions
     * @return Vector of PublisherAssertion objects
     */
    public Vector getPublisherAssertionVector() {
        return publisherAssertionVector;
    }


    /**
     * Stores the caller's vector itself, so later calls to addPublisherAssertion change that same
     * vector.
     */
    public void setPublisherAssertionVector(Vector value) {
        this.publisherAssertionVector = value;
    }

}
