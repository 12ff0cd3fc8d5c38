/*
 * Maps a businessEntity element onto a BusinessEntity field by field. Its key attributes are read
 * directly, and each nested part (discovery URLs, names, descriptions, contacts, services,
 * identifier and category bags) goes to the child helpers with its tag. Unmarshal reads operator
 * and authorizedName whatever the version, while marshal writes them only on the v2 branch.
 * Signatures are read with the businessKey attribute and appended after every other child.
 */
package com.renmeno.juddi.handler;

import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.IdentifierBag;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.business.BusinessEntity;
import com.renmeno.juddi.datatype.business.Contacts;
import com.renmeno.juddi.datatype.service.BusinessServices;

import org.w3c.dom.Element;

/**
 * Converts a businessEntity element (businessKey attribute, and operator and authorizedName in v2;
 * discoveryURLs, name and description lists, contacts, businessServices, identifierBag,
 * categoryBag, signatures) to and from a BusinessEntity.
 */
public class BusinessEntityHandler extends AbstractHandler {
    public static final String TAG_NAME = "businessEntity";

    /**
     * Passed with every tag name to the child helpers so that nested elements can be converted.
     */
    private HandlerMaker maker = null;

    public BusinessEntityHandler(HandlerMaker maker) {
        this.maker = maker;
    }

    public RegistryObject unmarshal(Element element) {
        BusinessEntity obj = new BusinessEntity();
        obj.setBusinessKey(getAttr(element, "businessKey"));
        obj.setOperator(getAttr(element, "operator"));
        obj.setAuthorizedName(getAttr(element, "authorizedName"));
        obj.setDiscoveryURLs((DiscoveryURLs) unmarshalChild(maker, element, DiscoveryURLsHandler.TAG_NAME));
        obj.setNameVector(unmarshalChildren(maker, element, NameHandler.TAG_NAME));
        obj.setDescriptionVector(unmarshalChildren(maker, element, DescriptionHandler.TAG_NAME));
        obj.setContacts((Contacts) unmarshalChild(maker, element, ContactsHandler.TAG_NAME));
        obj.setBusinessServices((BusinessServices) unmarshalChild(maker, element, BusinessServicesHandler.TAG_NAME));
        obj.setIdentifierBag((IdentifierBag) unmarshalChild(maker, element, IdentifierBagHandler.TAG_NAME));
        obj.setCategoryBag((CategoryBag) unmarshalChild(maker, element, CategoryBagHandler.TAG_NAME));
        // The businessKey attribute is read a second time here and handed to getSignatures along
        // with the element.
        obj.setSignatureVector(getSignatures(element, getAttr(element, "businessKey")));
        return obj;
    }

    public void marshal(RegistryObject object, Element parent) {
        BusinessEntity business = (BusinessEntity) object;
        Element element = addElement(parent, TAG_NAME);
        // Here the version is judged from the parent alone, unlike the response handlers, which
        // also pass the object's generic.
        if (isV2(parent)) {
            // In v2 the businessKey attribute is always written: an empty string when the key is
            // null, otherwise the value returned by v2Key. On the other branch the key goes
            // through setAttr like any other attribute.
            element.setAttribute("businessKey", business.getBusinessKey() != null ? v2Key(element, "businessKey", business.getBusinessKey()) : "");
            setAttr(element, "operator", business.getOperator());
            setAttr(element, "authorizedName", business.getAuthorizedName());
        } else {
            setAttr(element, "businessKey", business.getBusinessKey());
        }
        // The order of these calls sets the order of the child elements, so moving one changes the
        // element order of the output.
        marshalChild(maker, DiscoveryURLsHandler.TAG_NAME, business.getDiscoveryURLs(), element);
        marshalChildren(maker, NameHandler.TAG_NAME, business.getNameVector(), element);
        marshalChildren(maker, DescriptionHandler.TAG_NAME, business.getDescriptionVector(), element);
        marshalChild(maker, ContactsHandler.TAG_NAME, business.getContacts(), element);
        marshalChild(maker, BusinessServicesHandler.TAG_NAME, business.getBusinessServices(), element);
        marshalChild(maker, IdentifierBagHandler.TAG_NAME, business.getIdentifierBag(), element);
        marshalChild(maker, CategoryBagHandler.TAG_NAME, business.getCategoryBag(), element);
        addSignatures(business.getSignatureVector(), element);
    }
}
