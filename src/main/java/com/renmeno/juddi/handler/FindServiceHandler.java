/*
 * Maps a find_service request to a FindService and back. Unmarshal reads every v2 and v3 attribute
 * and child without checking the version, and builds each complex child through the handler the
 * HandlerMaker returns for its tag. Marshal decides the version once. It writes generic for v2, or
 * listHead and authInfo for v3, and adds the nested find_tModel only in v3. The remaining children
 * go out in a fixed order.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindService;
import com.renmeno.juddi.datatype.request.FindTModel;

import org.w3c.dom.Element;

/**
 * Converts a find_service request to and from a FindService. v2: generic, businessKey and maxRows
 * attributes; findQualifiers, names, categoryBag, tModelBag. v3 adds the listHead attribute,
 * authInfo and find_tModel.
 */
public class FindServiceHandler extends AbstractHandler {
    public static final String TAG_NAME = "find_service";

    /**
     * Supplies the handlers for authInfo, findQualifiers, name, categoryBag, tModelBag and the
     * nested find_tModel; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public FindServiceHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        FindService obj = new FindService();
        obj.setGeneric(getGeneric(element));
        // Here businessKey is an attribute of find_service, whereas find_relatedBusinesses carries
        // it as a child element.
        obj.setBusinessKey(getAttr(element, "businessKey"));
        obj.setMaxRows(getIntAttr(element, "maxRows"));
        obj.setListHead(getIntAttr(element, "listHead"));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setFindQualifiers((FindQualifiers) unmarshalChild(maker, element, FindQualifiersHandler.TAG_NAME));
        // All name children are gathered into a vector, and marshal writes each one back through
        // NameHandler.
        obj.setNameVector(unmarshalChildren(maker, element, NameHandler.TAG_NAME));
        obj.setCategoryBag((CategoryBag) unmarshalChild(maker, element, CategoryBagHandler.TAG_NAME));
        obj.setTModelBag((TModelBag) unmarshalChild(maker, element, TModelBagHandler.TAG_NAME));
        obj.setFindTModel((FindTModel) unmarshalChild(maker, element, FindTModelHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        FindService request = (FindService) object;
        Element element = addElement(parent, TAG_NAME);
        // One evaluation serves both the attribute branch and the later find_tModel check, so they
        // cannot disagree.
        boolean v2 = isV2(request.getGeneric(), parent);
        // businessKey and maxRows are written for every version; only generic and listHead depend
        // on the branch.
        setAttr(element, "businessKey", request.getBusinessKey());
        setIntAttr(element, "maxRows", request.getMaxRows());
        // In v2 generic is written with a null operator; in v3 listHead and an authInfo child
        // replace it.
        if (v2) {
            setGeneric(element, request.getGeneric(), null);
        } else {
            setIntAttr(element, "listHead", request.getListHead());
            marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        }
        // Children are added in the sequence of these calls, so reordering them changes the
        // element order in the output.
        marshalChild(maker, FindQualifiersHandler.TAG_NAME, request.getFindQualifiers(), element);
        marshalChildren(maker, NameHandler.TAG_NAME, request.getNameVector(), element);
        marshalChild(maker, CategoryBagHandler.TAG_NAME, request.getCategoryBag(), element);
        marshalChild(maker, TModelBagHandler.TAG_NAME, request.getTModelBag(), element);
        // The nested find_tModel is written only for v3, as the last child; in v2 any value held
        // is dropped.
        if (!v2) marshalChild(maker, FindTModelHandler.TAG_NAME, request.getFindTModel(), element);
    }
}
