/*
 * Maps an operationalInfos response to an OperationalInfos and back, with each operationalInfo
 * child converted by the handler the maker supplies.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import jeus.uddi.judy.datatype.response.OperationalInfos;

import org.w3c.dom.Element;

/**
 * Converts an operationalInfos response (truncated attribute, operationalInfo list) to and from an
 * OperationalInfos.
 */
public class OperationalInfosHandler extends AbstractHandler {
    public static final String TAG_NAME = "operationalInfos";

    private HandlerMaker maker = null;

    public OperationalInfosHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        OperationalInfos obj = new OperationalInfos();
        // Only the exact text true sets the flag. An absent attribute, which getAttribute returns
        // as empty, or any other text such as 1 reads as false.
        obj.setTruncated("true".equals(element.getAttribute("truncated")));
        obj.setOperationalInfoVector(unmarshalChildren(maker, element, OperationalInfoHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        OperationalInfos infos = (OperationalInfos) object;
        Element element = addElement(parent, TAG_NAME);
        // The attribute is written only when truncated is set, so a false flag round-trips as an
        // absent attribute.
        if (infos.isTruncated()) element.setAttribute("truncated", "true");
        marshalChildren(maker, OperationalInfoHandler.TAG_NAME, infos.getOperationalInfoVector(), element);
    }
}
