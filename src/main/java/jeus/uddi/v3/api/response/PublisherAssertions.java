/*
 * Holds the publisher assertions of a response and converts them to and from
 * PublisherAssertionsType. When the inherited base element is set, construct also gives each
 * assertion its DOM publisherAssertion element. Elements and binding entries are paired by
 * position, so the i-th binding entry gets the i-th element in document order.
 * getMarshallingObject rebuilds the binding list from the vector in the same order.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.PublisherAssertionsType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PublisherAssertions extends AbstractRegistryObject {
    private Vector publisherAssertionVector;

    public PublisherAssertions() {
        publisherAssertionVector = new Vector();
    }

    public PublisherAssertions(Element base) throws BindException {
        // The vector is created before construct runs, because construct appends to it.
        publisherAssertionVector = new Vector();
        construct(getUnmarshalledObject(base));
    }

    public PublisherAssertions(Object object) {
        publisherAssertionVector = new Vector();
        construct(object);
    }

    private void construct(Object object) {
        PublisherAssertionsType publisherassertions = (PublisherAssertionsType)object;
        java.util.List publisherAssertion = publisherassertions.getPublisherAssertion();
        NodeList list = null;
        // The DOM is searched only when there is a base element and at least one assertion to
        // pair. getElementsByTagNameNS returns every descendant publisherAssertion in the UDDI v3
        // namespace, so the pairing relies on the element count and order matching the binding
        // list.
        if (base != null && !(publisherAssertion.isEmpty())) {
            list = base.getElementsByTagNameNS("urn:uddi-org:api_v3", "publisherAssertion");
        }
        for (int i = 0; i < publisherAssertion.size(); i++) {
            PublisherAssertion assertion = null;
            if (list != null) {
                assertion = new PublisherAssertion(publisherAssertion.get(i), (Element)list.item(i));
            } else {
                // With no DOM element available, the assertion is built from the binding object
                // alone.
                assertion = new PublisherAssertion(publisherAssertion.get(i));
            }
            publisherAssertionVector.add(assertion);
        }
    }

    public PublisherAssertionsType getMarshallingObject() throws BindException {
        PublisherAssertionsType info = getObjectFactory().createPublisherAssertionsType();
        if (publisherAssertionVector != null) {
            java.util.List publisherassertion = info.getPublisherAssertion();
            publisherassertion.clear();
            for (int i = 0; i < publisherAssertionVector.size(); i++) {
                // A BindException from any assertion stops marshalling and reaches the caller.
                publisherassertion.add(((PublisherAssertion)publisherAssertionVector.get(i)).getMarshallingObject());
            }
        }
        return info;
    }

    public javax.xml.bind.JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createPublisherAssertions(getMarshallingObject());
    }

    public void addPublisherAssertion(PublisherAssertion publisherAssertion) {
        if (publisherAssertionVector == null) {
            publisherAssertionVector = new Vector();
        }
        publisherAssertionVector.add(publisherAssertion);
    }

    public PublisherAssertion getPublisherAssertion(int index) {
        return (PublisherAssertion)publisherAssertionVector.get(index);
    }

    public boolean removePublisherAssertion(PublisherAssertion publisherAssertion) {
        // Vector.remove uses equals and removes only the first matching assertion.
        return publisherAssertionVector.remove(publisherAssertion);
    }

    public Vector getPublisherAssertionVector() {
        return publisherAssertionVector;
    }

    public void setPublisherAssertionVector(Vector publisherAssertionVector) {
        this.publisherAssertionVector = publisherAssertionVector;
    }
    
    public int size() {
        return publisherAssertionVector.size();
    }
}
