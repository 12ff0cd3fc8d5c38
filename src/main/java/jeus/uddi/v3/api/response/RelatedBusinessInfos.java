/*
 * Holds a list of RelatedBusinessInfo entries and converts it to and from
 * RelatedBusinessInfosType. With a base element, construct finds the relatedBusinessInfo
 * descendants and gives each new RelatedBusinessInfo its element by position. That class then uses
 * the element to find its own sharedRelationships elements. Without a base element, entries are
 * built from the binding objects alone. getMarshallingObject marshals entries in order, so any
 * entry with no shared relationships makes the whole call throw BindException.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.RelatedBusinessInfosType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RelatedBusinessInfos extends AbstractRegistryObject {
    /**
     * Starts empty; setRelatedBusinessInfoVector stores the caller's vector by reference in place
     * of this one.
     */
    private Vector relatedBusinessInfoVector = new Vector();

    public RelatedBusinessInfos() {
    }

    public RelatedBusinessInfos(Vector relatedBusinessInfoVector) {
        setRelatedBusinessInfoVector(relatedBusinessInfoVector);
    }

    public RelatedBusinessInfos(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    public RelatedBusinessInfos(Object object) {
        construct(object);
    }

    public RelatedBusinessInfos(Object object, Element base) {
        // Set before construct, because construct reads base to find the child elements.
        this.base = base;
        construct(object);
    }

    private void construct(Object object) {
        RelatedBusinessInfosType info = (RelatedBusinessInfosType)object;
        java.util.List relatedBusinessInfo = info.getRelatedBusinessInfo();
        NodeList list = null;
        if (base != null) {
            // The search covers all descendants in the UDDI v3 namespace in document order, and
            // the i-th binding entry is paired with list.item(i).
            list = base.getElementsByTagNameNS("urn:uddi-org:api_v3", "relatedBusinessInfo");
        }
        for (int i = 0; i < relatedBusinessInfo.size(); i++) {
            RelatedBusinessInfo rbi = null;
            if (list != null) {
                rbi = new RelatedBusinessInfo(relatedBusinessInfo.get(i), (Element)list.item(i));
            } else {
                rbi = new RelatedBusinessInfo(relatedBusinessInfo.get(i));
            }
            relatedBusinessInfoVector.add(rbi);
        }
    }

    public RelatedBusinessInfosType getMarshallingObject() throws BindException {
        RelatedBusinessInfosType info = getObjectFactory().createRelatedBusinessInfosType();
        if (relatedBusinessInfoVector != null) {
            java.util.List relatedBusinessInfoList = info.getRelatedBusinessInfo();
            // Cleared so the output holds exactly the vector's entries, in vector order.
            relatedBusinessInfoList.clear();
            for (int i = 0; i < relatedBusinessInfoVector.size(); i++) {
                relatedBusinessInfoList.add(((RelatedBusinessInfo)relatedBusinessInfoVector.get(i)).getMarshallingObject());
            }
        }
        return info;
    }

    public javax.xml.bind.JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createRelatedBusinessInfos(getMarshallingObject());
    }

    public void addRelatedBusinessInfo(RelatedBusinessInfo relatedBusinessInfo) {
        if (relatedBusinessInfoVector == null) {
            relatedBusinessInfoVector = new Vector();
        }
        relatedBusinessInfoVector.add(relatedBusinessInfo);
    }

    public RelatedBusinessInfo getRelatedBusinessInfo(int index) {
        // Casts the entry, so the vector must hold only RelatedBusinessInfo objects; an index out
        // of range throws ArrayIndexOutOfBoundsException.
        return (RelatedBusinessInfo)relatedBusinessInfoVector.get(index);
    }

    public boolean removeRelatedBusinessInfo(RelatedBusinessInfo relatedBusinessInfo) {
        // Removes the first entry equal to the argument and returns whether one was found.
        return relatedBusinessInfoVector.remove(relatedBusinessInfo);
    }

    public Vector getRelatedBusinessInfoVector() {
        return relatedBusinessInfoVector;
    }

    public void setRelatedBusinessInfoVector(Vector relatedBusinessInfoVector) {
        this.relatedBusinessInfoVector = relatedBusinessInfoVector;
    }
    
    public int size() {
        return relatedBusinessInfoVector.size();
    }
}
