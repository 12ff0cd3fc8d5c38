/*
 * Converts a publisherAssertions response. Unmarshal reads generic, operator and authorizedName
 * from whichever attributes exist and collects the publisherAssertion children through the shared
 * maker. Marshal writes the attributes only for v2, then the children.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.response.PublisherAssertions;

import org.w3c.dom.Element;

/**
 * Converts a publisherAssertions response (generic and operator attributes in v2; authorizedName
 * attribute in v2; publisherAssertion list) to and from a PublisherAssertions.
 */
public class PublisherAssertionsHandler extends AbstractHandler {
    public static final String TAG_NAME = "publisherAssertions";

    private HandlerMaker maker = null;

    public PublisherAssertionsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        PublisherAssertions obj = new PublisherAssertions();
        obj.setGeneric(getGeneric(element));
        obj.setOperator(getAttr(element, "operator"));
        obj.setAuthorizedName(getAttr(element, "authorizedName"));
        obj.setPublisherAssertionVector(unmarshalChildren(maker, element, PublisherAssertionHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        PublisherAssertions response = (PublisherAssertions) object;
        Element element = addElement(parent, TAG_NAME);
        // The generic, operator and authorizedName attributes are written only when isV2 judges
        // the response's generic value and the parent to be v2. For v3, only the
        // publisherAssertion children appear.
        if (isV2(response.getGeneric(), parent)) {
            setGeneric(element, response.getGeneric(), response.getOperator());
            setAttr(element, "authorizedName", response.getAuthorizedName());
        }
        marshalChildren(maker, PublisherAssertionHandler.TAG_NAME, response.getPublisherAssertionVector(), element);
    }
}
