/*
 * Holds a list of OperationalInfo entries plus a truncated flag and converts them to and from
 * OperationalInfosType. construct wraps each binding entry in an OperationalInfo in list order.
 * getMarshallingObject marshals the entries back in the same order, so a BindException from any
 * one entry, such as one without an entity key, stops the whole conversion.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.OperationalInfosType;

import org.w3c.dom.Element;

public class OperationalInfos extends AbstractRegistryObject {
    private boolean truncated;
    /**
     * Starts empty, so the add, get, remove and size methods work on a new instance;
     * setOperationalInfoVector stores the caller's vector by reference in place of this one.
     */
    private Vector operationalInfoVector = new Vector();

    public OperationalInfos() {
    }

    public OperationalInfos(Vector operationalInfoVector) {
        setOperationalInfoVector(operationalInfoVector);
    }

    public OperationalInfos(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    public OperationalInfos(Object object) {
        construct(object);
    }

    private void construct(Object object) {
        OperationalInfosType info = (OperationalInfosType)object;
        // A missing truncated attribute leaves the flag at its default of false.
        if (info.isTruncated() != null) setTruncated(info.isTruncated().booleanValue());
        java.util.List operationalInfoList = info.getOperationalInfo();
        for (int i = 0; i < operationalInfoList.size(); i++) {
            // Each element goes to the OperationalInfo Object constructor, which casts it to
            // OperationalInfoType.
            operationalInfoVector.add(new OperationalInfo(operationalInfoList.get(i)));
        }
    }

    public OperationalInfosType getMarshallingObject() throws BindException {
        OperationalInfosType info = getObjectFactory().createOperationalInfosType();
        // The flag is always written, so false is sent explicitly instead of being left out.
        info.setTruncated(truncated);
        if (operationalInfoVector != null) {
            java.util.List operationalInfoList = info.getOperationalInfo();
            // Cleared before filling, so the output holds exactly the vector's entries, in vector
            // order.
            operationalInfoList.clear();
            for (int i = 0; i < operationalInfoVector.size(); i++) {
                operationalInfoList.add(((OperationalInfo)operationalInfoVector.get(i)).getMarshallingObject());
            }
        }
        return info;
    }

    public javax.xml.bind.JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createOperationalInfos(getMarshallingObject());
    }

    public boolean isTruncated() {
        return truncated;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    public void addOperationalInfo(OperationalInfo operationalInfo) {
        if (operationalInfoVector == null) {
            operationalInfoVector = new Vector();
        }
        operationalInfoVector.add(operationalInfo);
    }

    /**
     * Casts the entry, so a vector given through setOperationalInfoVector must hold only
     * OperationalInfo objects; an index out of range throws ArrayIndexOutOfBoundsException.
     */
    public OperationalInfo getOperationalInfo(int index) {
        return (OperationalInfo)operationalInfoVector.get(index);
    }

    public boolean removeOperationalInfo(OperationalInfo operationalInfo) {
        // Vector.remove compares with equals, removes only the first match and returns whether one
        // was found.
        return operationalInfoVector.remove(operationalInfo);
    }

    public Vector getOperationalInfoVector() {
        return operationalInfoVector;
    }

    public void setOperationalInfoVector(Vector operationalInfoVector) {
        this.operationalInfoVector = operationalInfoVector;
    }
    
    public int size() {
        return operationalInfoVector.size();
    }
}
