/*
 * Reads and writes an instanceDetails element in a fixed child order: descriptions, then
 * overviewDocs, then the instanceParms text. Descriptions and overviewDocs go through the handlers
 * the shared HandlerMaker holds for their tags, while instanceParms is plain child text. On
 * unmarshal, every overviewDoc child is collected regardless of version.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.binding.InstanceDetails;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Converts an instanceDetails element (description list, overviewDoc (one in v2, a list in v3),
 * instanceParms) to and from an InstanceDetails.
 */
public class InstanceDetailsHandler extends AbstractHandler {
    public static final String TAG_NAME = "instanceDetails";
    private static final String INSTANCE_PARMS_TAG_NAME = "instanceParms";

    private HandlerMaker maker = null;

    public InstanceDetailsHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        InstanceDetails obj = new InstanceDetails();
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        obj.setOverviewDocVector(unmarshalChildren(maker, element, OverviewDocHandler.TAG_NAME));
        obj.setInstanceParms(getChildText(element, INSTANCE_PARMS_TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        InstanceDetails details = (InstanceDetails) object;
        Element element = addElement(parent, TAG_NAME);
        marshalChildren(maker, DescriptionHandler.TAG_NAME, details.getDescriptionVector(), element);
        Vector docs = details.getOverviewDocVector();
        // A v2 parent allows one overviewDoc, so when the vector holds more, only the first is
        // written. For example, three docs under a v2 parent become a new one-element vector,
        // while a v3 parent or a single doc keeps the vector as is. The object's own vector is
        // left as it is by this step.
        if (docs != null && docs.size() > 1 && isV2(parent)) docs = new Vector(docs.subList(0, 1));
        marshalChildren(maker, OverviewDocHandler.TAG_NAME, docs, element);
        addText(element, INSTANCE_PARMS_TAG_NAME, details.getInstanceParms());
    }
}
