/*
 * Maps a find_business request to a FindBusiness and back. Unmarshal reads all v2 and v3 parts
 * regardless of version: attributes through the int and generic helpers, names as a list, and each
 * other child through the handler that the HandlerMaker returns for its tag. Marshal decides the
 * version once with isV2. That answer picks the generic attribute for v2, or listHead and authInfo
 * for v3, and gates the two v3-only children, find_tModel and find_relatedBusinesses. The shared
 * children are written in a fixed order between them.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.TModelBag;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.FindBusiness;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.datatype.request.FindRelatedBusinesses;
import com.renmeno.juddi.datatype.request.FindTModel;

import org.w3c.dom.Element;

/**
 * Converts a find_business request to and from a FindBusiness. v2: generic and maxRows attributes;
 * findQualifiers, names, identifierBag, categoryBag, tModelBag, discoveryURLs. v3 adds the
 * listHead attribute, authInfo, find_tModel and find_relatedBusinesses.
 */
public class FindBusinessHandler extends AbstractHandler {
    public static final String TAG_NAME = "find_business";

    /**
     * Supplies the handlers for every nested child, including the nested find_tModel and
     * find_relatedBusinesses requests; set once by the constructor.
     */
    private HandlerMaker maker = null;

    public FindBusinessHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        FindBusiness obj = new FindBusiness();
        obj.setGeneric(getGeneric(element));
        obj.setMaxRows(getIntAttr(element, "maxRows"));
        // listHead and authInfo are read even from v2 input; only marshal applies the version
        // rules.
        obj.setListHead(getIntAttr(element, "listHead"));
        obj.setAuthInfo((AuthInfo) unmarshalChild(maker, element, AuthInfoHandler.TAG_NAME));
        obj.setFindQualifiers((FindQualifiers) unmarshalChild(maker, element, FindQualifiersHandler.TAG_NAME));
        // Every name child is collected into a vector, unlike the single-valued children read with
        // unmarshalChild below.
        obj.setNameVector(unmarshalChildren(maker, element, NameHandler.TAG_NAME));
        obj.setIdentifierBag((IdentifierBag) unmarshalChild(maker, element, IdentifierBagHandler.TAG_NAME));
        obj.setCategoryBag((CategoryBag) unmarshalChild(maker, element, CategoryBagHandler.TAG_NAME));
        obj.setTModelBag((TModelBag) unmarshalChild(maker, element, TModelBagHandler.TAG_NAME));
        obj.setFindTModel((FindTModel) unmarshalChild(maker, element, FindTModelHandler.TAG_NAME));
        obj.setDiscoveryURLs((DiscoveryURLs) unmarshalChild(maker, element, DiscoveryURLsHandler.TAG_NAME));
        obj.setFindRelatedBusinesses((FindRelatedBusinesses) unmarshalChild(maker, element, FindRelatedBusinessesHandler.TAG_NAME));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        FindBusiness request = (FindBusiness) object;
        Element element = addElement(parent, TAG_NAME);
        // Evaluated once so that the attribute choice and both later v3-only checks use the same
        // answer.
        boolean v2 = isV2(request.getGeneric(), parent);
        setIntAttr(element, "maxRows", request.getMaxRows());
        // v2 writes generic with a null operator; v3 writes listHead and then the authInfo child
        // instead.
        if (v2) {
            setGeneric(element, request.getGeneric(), null);
        } else {
            setIntAttr(element, "listHead", request.getListHead());
            marshalChild(maker, AuthInfoHandler.TAG_NAME, request.getAuthInfo(), element);
        }
        // Children are added in the sequence of these calls, so find_tModel falls between
        // tModelBag and discoveryURLs, and find_relatedBusinesses comes last.
        marshalChild(maker, FindQualifiersHandler.TAG_NAME, request.getFindQualifiers(), element);
        // Each name in the vector becomes its own element through NameHandler.
        marshalChildren(maker, NameHandler.TAG_NAME, request.getNameVector(), element);
        marshalChild(maker, IdentifierBagHandler.TAG_NAME, request.getIdentifierBag(), element);
        marshalChild(maker, CategoryBagHandler.TAG_NAME, request.getCategoryBag(), element);
        marshalChild(maker, TModelBagHandler.TAG_NAME, request.getTModelBag(), element);
        // v3 only: a nested find_tModel handled by FindTModelHandler; in v2 any value held is not
        // written.
        if (!v2) marshalChild(maker, FindTModelHandler.TAG_NAME, request.getFindTModel(), element);
        marshalChild(maker, DiscoveryURLsHandler.TAG_NAME, request.getDiscoveryURLs(), element);
        // v3 only, and last: a nested find_relatedBusinesses request; it is omitted from v2
        // output.
        if (!v2) marshalChild(maker, FindRelatedBusinessesHandler.TAG_NAME, request.getFindRelatedBusinesses(), element);
    }
}
