/*
 * Maps a find_binding request to a FindBinding and back. Unmarshal reads every v2 and v3 attribute
 * and child without checking the version, and delegates each complex child to the handler the
 * HandlerMaker returns for its tag. Marshal calls isV2 once and uses the answer twice. It chooses
 * between the generic attribute and the v3 listHead plus authInfo, and it decides whether
 * find_tModel and categoryBag are written.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindBinding;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindTModel;

import org.w3c.dom.Element;

/**
 * Converts a find_binding request to and from a FindBinding. v2: generic, serviceKey and maxRows
 * attributes; findQualifiers, tModelBag. v3 adds the listHead attribute, authInfo, find_tModel and
 * categoryBag.
 */
public class FindBindingHandler extends AbstractHandler {
    public static final String TAG_NAME = "find_binding";

    /**
     * Looked up for every nested child in both directions; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public FindBindingHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        FindBinding obj = new FindBinding();
        obj.setGeneric(getGeneric(element));
        obj.setServiceKey(getAttr(element, "serviceKey"));
        obj.setMaxRows(getIntAttr(element, "maxRows"));
        // The version-specific fields are read unconditionally, so the parsed object reflects
        // whatever the input carries, whatever its version.
        obj.setListHead(getIntAttr(element, "listHead"));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setFindQualifiers((FindQualifiers) unmarshalChild(maker, element, FindQualifiersHandler.TAG_NAME));
        obj.setTModelBag((TModelBag) unmarshalChild(maker, element, TModelBagHandler.TAG_NAME));
        obj.setFindTModel((FindTModel) unmarshalChild(maker, element, FindTModelHandler.TAG_NAME));
        obj.setCategoryBag((CategoryBag) unmarshalChild(maker, element, CategoryBagHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        FindBinding request = (FindBinding) object;
        Element element = addElement(parent, TAG_NAME);
        // Computed once so both version branches below agree; the decision comes from the
        // request's generic value and the parent element.
        boolean v2 = isV2(request.getGeneric(), parent);
        setAttr(element, "serviceKey", request.getServiceKey());
        setIntAttr(element, "maxRows", request.getMaxRows());
        // In v2 the generic attribute is written with no operator; in v3, listHead and an authInfo
        // child appear in its place.
        if (v2) {
            setGeneric(element, request.getGeneric(), null);
        } else {
            setIntAttr(element, "listHead", request.getListHead());
            marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        }
        // The children are added in the sequence of these calls, so reordering them changes the
        // element order in the output.
        marshalChild(maker, FindQualifiersHandler.TAG_NAME, request.getFindQualifiers(), element);
        marshalChild(maker, TModelBagHandler.TAG_NAME, request.getTModelBag(), element);
        // find_tModel and categoryBag are written only for v3; in v2 output, any values the object
        // holds for them are dropped.
        if (!v2) {
            marshalChild(maker, FindTModelHandler.TAG_NAME, request.getFindTModel(), element);
            marshalChild(maker, CategoryBagHandler.TAG_NAME, request.getCategoryBag(), element);
        }
    }
}
