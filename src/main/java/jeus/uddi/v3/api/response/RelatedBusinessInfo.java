/*
 * Describes one related business: its key, names, descriptions and one or more sharedRelationships
 * entries, converted to and from RelatedBusinessInfoType. Every constructor creates the three
 * vectors first, because construct and the add methods append to them. When a DOM base element is
 * supplied, construct gives each SharedRelationships its matching sharedRelationships element by
 * position. getMarshallingObject writes names, descriptions and shared relationships in vector
 * order and refuses to produce output with no shared relationships.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.BusinessKey;
import jeus.uddi.v3.datatype.Description;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.RelatedBusinessInfoType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RelatedBusinessInfo extends AbstractRegistryObject {
    private BusinessKey businessKey;
    private Vector nameVector;
    private Vector descriptionVector;
    /**
     * Created with an initial capacity of 2; the Vector grows when more entries are added.
     */
    private Vector sharedRelationshipsVector;

    public RelatedBusinessInfo() {
        nameVector = new Vector();
        descriptionVector = new Vector();
        sharedRelationshipsVector = new Vector(2);
    }

    /**
     * The name and shared-relationships vectors passed in replace the new ones by reference, so
     * the caller's later changes show up here. The description vector stays empty, and a null
     * businessKey still produces a BusinessKey wrapper.
     */
    public RelatedBusinessInfo(String businessKey, Vector nameVector, Vector sharedRelationshipsVector) {
        this.nameVector = new Vector();
        this.descriptionVector = new Vector();
        this.sharedRelationshipsVector = new Vector(2);
        setBusinessKey(businessKey);
        setNameVector(nameVector);
        setSharedRelationshipsVector(sharedRelationshipsVector);
    }

    public RelatedBusinessInfo(Element base) throws BindException {
        nameVector = new Vector();
        descriptionVector = new Vector();
        sharedRelationshipsVector = new Vector(2);
        construct(getUnmarshalledObject(base));
    }

    public RelatedBusinessInfo(Object object) {
        nameVector = new Vector();
        descriptionVector = new Vector();
        sharedRelationshipsVector = new Vector(2);
        construct(object);
    }

    /**
     * RelatedBusinessInfos uses this constructor to pass the matching DOM element. base is set
     * before construct because construct reads it to find the sharedRelationships children.
     */
    public RelatedBusinessInfo(Object object, Element base) {
        nameVector = new Vector();
        descriptionVector = new Vector();
        sharedRelationshipsVector = new Vector(2);
        this.base = base;
        construct(object);
    }

    private void construct(Object object) {
        RelatedBusinessInfoType info = (RelatedBusinessInfoType)object;
        // An absent key leaves businessKey null, and it is then marshalled as a null key.
        if (info.getBusinessKey() != null) setBusinessKey(new BusinessKey(info.getBusinessKey()));
        java.util.List name = info.getName();
        for (int i = 0; i < name.size(); i++) {
            nameVector.add(new Name(name.get(i)));
        }
        java.util.List description = info.getDescription();
        for (int i = 0; i < description.size(); i++) {
            descriptionVector.add(new Description(description.get(i)));
        }
        java.util.List sharedRelationships = info.getSharedRelationships();
        NodeList list = null;
        if (base != null) {
            // Finds every sharedRelationships descendant in the UDDI v3 namespace in document
            // order. Entries are paired by index, so the second binding entry gets list.item(1).
            list = base.getElementsByTagNameNS("urn:uddi-org:api_v3", "sharedRelationships");
        }
        for (int i = 0; i < sharedRelationships.size(); i++) {
            SharedRelationships rel = null;
            if (list != null) {
                rel = new SharedRelationships(sharedRelationships.get(i), (Element)list.item(i));
            } else {
                rel = new SharedRelationships(sharedRelationships.get(i));
            }
            sharedRelationshipsVector.add(rel);
        }
    }

    public RelatedBusinessInfoType getMarshallingObject() throws BindException {
        RelatedBusinessInfoType info = getObjectFactory().createRelatedBusinessInfoType();
        // Written even when no key is set, because getBusinessKeyString turns an unset key into
        // null.
        info.setBusinessKey(getBusinessKeyString());
        if (nameVector != null) {
            java.util.List name = info.getName();
            name.clear();
            for (int i = 0; i < nameVector.size(); i++) {
                name.add(((Name)nameVector.get(i)).getMarshallingObject());
            }
        }
        if (descriptionVector != null) {
            java.util.List description = info.getDescription();
            description.clear();
            for (int i = 0; i < descriptionVector.size(); i++) {
                description.add(((Description)descriptionVector.get(i)).getMarshallingObject());
            }
        }
        // At least one shared relationship is required, so an instance made with the no-arg
        // constructor fails here until addSharedRelationships is called. Names and descriptions
        // already built are then dropped along with the unreturned result.
        if (sharedRelationshipsVector == null || sharedRelationshipsVector.isEmpty()) {
            throw new BindException("The element 'sharedRelationships' must appear at least once.");
        }
        if (sharedRelationshipsVector != null) {
            java.util.List sharedRelationships = info.getSharedRelationships();
            sharedRelationships.clear();
            for (int i = 0; i < sharedRelationshipsVector.size(); i++) {
                sharedRelationships.add(((SharedRelationships)sharedRelationshipsVector.get(i)).getMarshallingObject());
            }
        }
        return info;
    }

    public javax.xml.bind.JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createRelatedBusinessInfo(getMarshallingObject());
    }

    public BusinessKey getBusinessKey() {
        return businessKey;
    }
    
    /**
     * Returns the key text, or null when no BusinessKey is set.
     */
    public String getBusinessKeyString(){
        if(businessKey == null){
            return null;
        }else{
            return businessKey.getValue();
        }
    }

    public void setBusinessKey(BusinessKey businessKey) {
        this.businessKey = businessKey;
    }
    
    /**
     * Always wraps the string, so null gives a BusinessKey holding null instead of a null field.
     */
    public void setBusinessKey(String businessKey) {
        this.businessKey = new BusinessKey(businessKey);
    }

    public void addName(Name name) {
        if (nameVector == null) {
            nameVector = new Vector();
        }
        nameVector.add(name);
    }

    public Vector getNameVector() {
        return nameVector;
    }

    public void setNameVector(Vector nameVector) {
        this.nameVector = nameVector;
    }

    public void addDescription(Description description) {
        if (descriptionVector == null) {
            descriptionVector = new Vector();
        }
        descriptionVector.add(description);
    }

    public Vector getDescriptionVector() {
        return descriptionVector;
    }

    public void setDescriptionVector(Vector descriptionVector) {
        this.descriptionVector = descriptionVector;
    }

    /**
     * Recreates the vector if a setter left it null, so adding always succeeds.
     */
    public void addSharedRelationships(SharedRelationships sharedRelationships) {
        if (sharedRelationshipsVector == null) {
            sharedRelationshipsVector = new Vector();
        }
        sharedRelationshipsVector.add(sharedRelationships);
    }

    public Vector getSharedRelationshipsVector() {
        return sharedRelationshipsVector;
    }

    public void setSharedRelationshipsVector(Vector sharedRelationshipsVector) {
        this.sharedRelationshipsVector = sharedRelationshipsVector;
    }
}
