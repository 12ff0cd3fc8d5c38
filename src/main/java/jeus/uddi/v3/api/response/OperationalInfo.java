/*
 * Holds the operational details of one registry entity (its key, three timestamps, node ID and
 * authorized name) and converts them to and from the generated OperationalInfoType binding object.
 * Reading goes through construct, which copies each field the binding object has and leaves the
 * others null. Writing goes through getMarshallingObject, which builds a fresh binding object and
 * fails unless entityKey is set. Timestamps are held as java.util.Calendar and converted to or
 * from XMLGregorianCalendar only at these two points, and getMarshallingJAXBElement wraps the
 * marshalled object as an XML element.
 */
package jeus.uddi.v3.api.response;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthorizedName;
import jeus.uddi.v3.datatype.NodeID;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.OperationalInfoType;

import org.w3c.dom.Element;

/**
 * Functions dealing with operationalInfo
 */
public class OperationalInfo extends AbstractRegistryObject {
    private String entityKey;
    private java.util.Calendar created;
    private java.util.Calendar modified;
    private java.util.Calendar modifiedIncludingChildren;
    private NodeID nodeID;
    private AuthorizedName authorizedName;

    public OperationalInfo() {
    }

    public OperationalInfo(String entityKey) {
        setEntityKey(entityKey);
    }

    /**
     * Turns the DOM element into a binding object through the inherited getUnmarshalledObject and
     * then fills the fields from it; a BindException from that step propagates to the caller.
     */
    public OperationalInfo(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    /**
     * Expects an OperationalInfoType, because construct casts to it; any other object throws
     * ClassCastException. OperationalInfos uses this constructor to wrap each list entry.
     */
    public OperationalInfo(Object object) {
        construct(object);
    }

    private void construct(Object object) {
        // The three timestamps are optional and stay null when absent. Node ID and authorized
        // name are optional and stay null when absent.
        OperationalInfoType info = (OperationalInfoType) object;
        // The key is copied even when null, so a missing key shows up only later, when
        // getMarshallingObject rejects it.
        setEntityKey(info.getEntityKey());
        // toGregorianCalendar turns the XML date-time into a GregorianCalendar, so after
        // unmarshalling the getters return GregorianCalendar instances.
        if (info.getCreated() != null) setCreated(info.getCreated().toGregorianCalendar());
        if (info.getModified() != null) setModified(info.getModified().toGregorianCalendar());
        if (info.getModifiedIncludingChildren() != null) setModifiedIncludingChildren(info.getModifiedIncludingChildren().toGregorianCalendar());
        if(info.getNodeID() != null){
            setNodeID(new NodeID(info.getNodeID()));
        }
        if(info.getAuthorizedName() != null){
            setAuthorizedName(new AuthorizedName(info.getAuthorizedName()));
        }
    }

    public OperationalInfoType getMarshallingObject() throws BindException {
        OperationalInfoType info = getObjectFactory().createOperationalInfoType();
        // Checked before any other work, so a missing key fails with BindException instead of
        // producing a partly filled binding object.
        if (entityKey == null) {
            throw new BindException("The attribute 'entityKey' is a required field.: 'entityKey' must not be null.");
        }
        info.setEntityKey(entityKey);
        DatatypeFactory datatypeFactory = null;
        try {
            // A new DatatypeFactory is created on every call, and a configuration failure is
            // rethrown unchecked, so callers get a RuntimeException rather than a BindException.
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new RuntimeException(e);
        } 
        // The setters accept any Calendar, but this cast needs a GregorianCalendar, so a different
        // Calendar subclass throws ClassCastException here. Null timestamps are left out of the
        // output.
        if (created != null) info.setCreated(datatypeFactory.newXMLGregorianCalendar((GregorianCalendar)created));
        if (modified != null) info.setModified(datatypeFactory.newXMLGregorianCalendar((GregorianCalendar)modified));
        if (modifiedIncludingChildren != null) info.setModifiedIncludingChildren(datatypeFactory.newXMLGregorianCalendar((GregorianCalendar)modifiedIncludingChildren));
        if (nodeID != null) info.setNodeID(nodeID.getValue());
        if (authorizedName != null) info.setAuthorizedName(authorizedName.getValue());
        return info;
    }

    public javax.xml.bind.JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createOperationalInfo(getMarshallingObject());
    }

    public String getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    public java.util.Calendar getCreated() {
        return created;
    }

    public void setCreated(java.util.Calendar created) {
        this.created = created;
    }

    public java.util.Calendar getModified() {
        return modified;
    }

    public void setModified(java.util.Calendar modified) {
        this.modified = modified;
    }

    public java.util.Calendar getModifiedIncludingChildren() {
        return modifiedIncludingChildren;
    }

    public void setModifiedIncludingChildren(java.util.Calendar modifiedIncludingChildren) {
        this.modifiedIncludingChildren = modifiedIncludingChildren;
    }

    public NodeID getNodeID() {
        return nodeID;
    }
    
    /**
     * Returns the raw node ID text, or null when no NodeID is set, so callers need not check the
     * wrapper for null.
     */
    public String getNodeIDString(){
        if(nodeID == null)
            return null;
        else{
            return nodeID.getValue();
        }
    }

    public void setNodeID(NodeID nodeID) {
        this.nodeID = nodeID;
    }
    
    /**
     * Always wraps the string, so passing null stores a NodeID holding null instead of clearing
     * the field.
     */
    public void setNodeID(String nodeID) {
        this.nodeID = new NodeID(nodeID);
    }

    public AuthorizedName getAuthorizedName() {
        return authorizedName;
    }
    
    /**
     * Returns the raw name text, or null when no AuthorizedName is set.
     */
    public String getAuthorizedNameString(){
        if(authorizedName == null){
            return null;
        }else{
            return authorizedName.getValue();
        }
    }

    public void setAuthorizedName(AuthorizedName authorizedName) {
        this.authorizedName = authorizedName;
    }
    
    /**
     * Like the string form of setNodeID, a null argument still creates a wrapper instead of
     * clearing the field.
     */
    public void setAuthorizedName(String authorizedName) {
        this.authorizedName = new AuthorizedName(authorizedName);
    }
}
