/*
 * Maps a find_tModel request to a FindTModel and back. Unmarshal reads generic, maxRows and
 * listHead, plus authInfo, findQualifiers, one name, identifierBag and categoryBag, without
 * checking the version. Marshal writes maxRows for both versions, then generic for v2 or listHead
 * and authInfo for v3, then the shared children in a fixed order. The same handler also serves as
 * a nested child of find_business, find_service and find_binding in v3.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindTModel;

import org.w3c.dom.Element;

/**
 * Converts a find_tModel request to and from a FindTModel. v2: generic and maxRows attributes;
 * findQualifiers, name, identifierBag, categoryBag. v3 adds the listHead attribute and authInfo.
 */
public class FindTModelHandler extends AbstractHandler {
    public static final String TAG_NAME = "find_tModel";

    /**
     * Supplies the handlers for every nested child; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public FindTModelHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        FindTModel obj = new FindTModel();
        obj.setGeneric(getGeneric(element));
        obj.setMaxRows(getIntAttr(element, "maxRows"));
        // listHead and authInfo are read even from v2 input; only marshal applies the version
        // rules.
        obj.setListHead(getIntAttr(element, "listHead"));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setFindQualifiers((FindQualifiers) unmarshalChild(maker, element, FindQualifiersHandler.TAG_NAME));
        // Only one name is read, through unmarshalChild, unlike find_business and find_service,
        // which collect a list of names.
        obj.setName((Name) unmarshalChild(maker, element, NameHandler.TAG_NAME));
        obj.setIdentifierBag((IdentifierBag) unmarshalChild(maker, element, IdentifierBagHandler.TAG_NAME));
        obj.setCategoryBag((CategoryBag) unmarshalChild(maker, element, CategoryBagHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        FindTModel request = (FindTModel) object;
        Element element = addElement(parent, TAG_NAME);
        setIntAttr(element, "maxRows", request.getMaxRows());
        // The version check is used only here, so it is not stored; v2 gets generic with a null
        // operator, while v3 gets listHead and authInfo.
        if (isV2(request.getGeneric(), parent)) {
            setGeneric(element, request.getGeneric(), null);
        } else {
            setIntAttr(element, "listHead", request.getListHead());
            marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        }
        // Children are added in the sequence of these calls, and the same set is written for both
        // versions.
        marshalChild(maker, FindQualifiersHandler.TAG_NAME, request.getFindQualifiers(), element);
        marshalChild(maker, NameHandler.TAG_NAME, request.getName(), element);
        marshalChild(maker, IdentifierBagHandler.TAG_NAME, request.getIdentifierBag(), element);
        marshalChild(maker, CategoryBagHandler.TAG_NAME, request.getCategoryBag(), element);
    }
}
