/*
 * Converts a tModelInstanceDetails element, which holds only tModelInstanceInfo children, to and
 * from a TModelInstanceDetails. unmarshal collects every such child into its vector, and marshal
 * appends the wrapper element and delegates each entry to the handler from the HandlerMaker.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.TModelInstanceDetails;

import org.w3c.dom.Element;

/**
 * Converts a tModelInstanceDetails element, a list of tModelInstanceInfo, to and from a
 * TModelInstanceDetails.
 */
public class TModelInstanceDetailsHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModelInstanceDetails";

    private HandlerMaker maker = null;

    public TModelInstanceDetailsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        TModelInstanceDetails obj = new TModelInstanceDetails();
        obj.setTModelInstanceInfoVector(unmarshalChildren(maker, element, TModelInstanceInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        Element element = addElement(parent, TAG_NAME);
        // The object is cast directly, so passing anything other than a TModelInstanceDetails
        // throws ClassCastException.
        marshalChildren(maker, TModelInstanceInfoHandler.TAG_NAME, ((TModelInstanceDetails) object).getTModelInstanceInfoVector(), element);
    }
}
