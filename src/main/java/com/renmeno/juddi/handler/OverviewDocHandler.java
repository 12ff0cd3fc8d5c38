/*
 * Converts an overviewDoc element with its description children and optional overviewURL child.
 * Descriptions go through the handler the shared HandlerMaker holds for their tag, while the
 * OverviewURL is built here from the child's text and useType attribute. On marshal, useType is
 * dropped when the parent is v2.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.OverviewDoc;
import com.renmeno.juddi.datatype.OverviewURL;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.util.xml.XMLUtils;

import org.w3c.dom.Element;

/**
 * Converts an overviewDoc element (description list, overviewURL with an useType attribute in v3)
 * to and from an OverviewDoc.
 */
public class OverviewDocHandler extends AbstractHandler {
    public static final String TAG_NAME = "overviewDoc";
    private static final String OVERVIEW_URL_TAG_NAME = "overviewURL";

    private HandlerMaker maker = null;

    public OverviewDocHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        OverviewDoc obj = new OverviewDoc();
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        Element urlElement = getChild(element, OVERVIEW_URL_TAG_NAME);
        // With no overviewURL child, no OverviewURL is set on the result; on marshal, a null URL
        // writes no overviewURL element.
        if (urlElement != null) {
            OverviewURL url = new OverviewURL();
            url.setUseType(getAttr(urlElement, "useType"));
            url.setValue(XMLUtils.getText(urlElement));
            obj.setOverviewURL(url);
        }
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        OverviewDoc doc = (OverviewDoc) object;
        Element element = addElement(parent, TAG_NAME);
        marshalChildren(maker, DescriptionHandler.TAG_NAME, doc.getDescriptionVector(), element);
        OverviewURL url = doc.getOverviewURL();
        if (url != null) {
            Element urlElement = addElement(element, OVERVIEW_URL_TAG_NAME);
            // isV2 is asked of the parent, not of the new overviewDoc element, so the version
            // comes from where this doc is being placed.
            if (!isV2(parent)) setAttr(urlElement, "useType", url.getUseType());
            if (url.getValue() != null) urlElement.appendChild(parent.getOwnerDocument().createTextNode(url.getValue()));
        }
    }
}
