/*
 * Maps an operationalInfo element to an OperationalInfo and back, converting the three timestamps
 * between xsd:dateTime text and Calendar with the JAXB DatatypeConverter.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;

import jeus.uddi.judy.datatype.response.OperationalInfo;

import org.w3c.dom.Element;

/**
 * Converts an operationalInfo element (entityKey attribute; created, modified,
 * modifiedIncludingChildren as xsd:dateTime; nodeID; authorizedName) to and from an
 * OperationalInfo.
 */
public class OperationalInfoHandler extends AbstractHandler {
    public static final String TAG_NAME = "operationalInfo";

    public OperationalInfoHandler(HandlerMaker maker) {
    }

    public RegistryObject unmarshal(Element element) {
        // The entityKey attribute becomes the constructor argument, and a timestamp child whose
        // text is null or empty leaves that field null.
        OperationalInfo obj = new OperationalInfo(getAttr(element, "entityKey"));
        obj.setCreated(toCalendar(getChildText(element, "created")));
        obj.setModified(toCalendar(getChildText(element, "modified")));
        obj.setModifiedIncludingChildren(toCalendar(getChildText(element, "modifiedIncludingChildren")));
        obj.setNodeID(getChildText(element, "nodeID"));
        obj.setAuthorizedName(getChildText(element, "authorizedName"));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        OperationalInfo info = (OperationalInfo) object;
        Element element = addElement(parent, TAG_NAME);
        setAttr(element, "entityKey", info.getEntityKey());
        // Children are written in the order created, modified, modifiedIncludingChildren, nodeID,
        // authorizedName.
        addText(element, "created", toText(info.getCreated()));
        addText(element, "modified", toText(info.getModified()));
        addText(element, "modifiedIncludingChildren", toText(info.getModifiedIncludingChildren()));
        addText(element, "nodeID", info.getNodeID());
        addText(element, "authorizedName", info.getAuthorizedName());
    }

    /**
     * Null or empty text gives null; any other text must be a valid xsd:dateTime, or parseDateTime
     * throws IllegalArgumentException.
     */
    private static Calendar toCalendar(String text) {
        return text != null && text.length() > 0 ? DatatypeConverter.parseDateTime(text) : null;
    }

    /**
     * A null Calendar gives null text, which is what addText receives for an unset timestamp.
     */
    private static String toText(Calendar calendar) {
        return calendar != null ? DatatypeConverter.printDateTime(calendar) : null;
    }
}
