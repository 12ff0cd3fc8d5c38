/*
 * Converts a tModel element in both directions and writes different layouts for v2 and v3.
 * unmarshal reads every attribute and child whatever the version, including signatures tied to the
 * tModelKey. marshal picks the layout from the parent alone: v2 writes tModelKey, operator and
 * authorizedName and keeps at most one overviewDoc, while v3 writes tModelKey and deleted. Both
 * then write name, descriptions, overviewDocs, identifierBag, categoryBag and signatures, in that
 * order.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.OverviewDoc;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.tmodel.TModel;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Converts a tModel element (tModelKey attribute, operator and authorizedName in v2, deleted in
 * v3; name, description list, overviewDoc (one in v2, a list in v3), identifierBag, categoryBag,
 * signatures) to and from a TModel.
 */
public class TModelHandler extends AbstractHandler {
    public static final String TAG_NAME = "tModel";

    private HandlerMaker maker = null;

    public TModelHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        TModel obj = new TModel();
        obj.setTModelKey(getAttr(element, "tModelKey"));
        obj.setOperator(getAttr(element, "operator"));
        obj.setAuthorizedName(getAttr(element, "authorizedName"));
        obj.setDeleted("true".equals(element.getAttribute("deleted")));
        obj.setName((Name) unmarshalChild(maker, element, NameHandler.TAG_NAME));
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        obj.setOverviewDocVector(unmarshalChildren(maker, element, OverviewDocHandler.TAG_NAME));
        obj.setIdentifierBag((IdentifierBag) unmarshalChild(maker, element, IdentifierBagHandler.TAG_NAME));
        obj.setCategoryBag((CategoryBag) unmarshalChild(maker, element, CategoryBagHandler.TAG_NAME));
        // The tModelKey attribute is read a second time here and passed to getSignatures along
        // with the element.
        obj.setSignatureVector(getSignatures(element, getAttr(element, "tModelKey")));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        TModel tModel = (TModel) object;
        Element element = addElement(parent, TAG_NAME);
        // Read before the version branch so that v2 can replace it with a shortened copy without
        // altering the TModel's own vector.
        Vector docs = tModel.getOverviewDocVector();
        if (isV2(parent)) {
            // In v2 the tModelKey attribute is always present: a null key becomes an empty string,
            // and any other key is passed through v2Key first.
            element.setAttribute("tModelKey", tModel.getTModelKey() != null ? v2Key(element, "tModelKey", tModel.getTModelKey()) : "");
            setAttr(element, "operator", tModel.getOperator());
            setAttr(element, "authorizedName", tModel.getAuthorizedName());
            // For three docs, subList(0, 1) is copied into a new Vector holding only the first
            // doc; one doc or none passes through unchanged.
            if (docs != null && docs.size() > 1) docs = new Vector(docs.subList(0, 1));
        } else {
            setAttr(element, "tModelKey", tModel.getTModelKey());
            if (tModel.isDeleted()) element.setAttribute("deleted", "true");
        }
        marshalChild(maker, NameHandler.TAG_NAME, tModel.getName(), element);
        marshalChildren(maker, DescriptionHandler.TAG_NAME, tModel.getDescriptionVector(), element);
        marshalChildren(maker, OverviewDocHandler.TAG_NAME, docs, element);
        marshalChild(maker, IdentifierBagHandler.TAG_NAME, tModel.getIdentifierBag(), element);
        marshalChild(maker, CategoryBagHandler.TAG_NAME, tModel.getCategoryBag(), element);
        addSignatures(tModel.getSignatureVector(), element);
    }
}
