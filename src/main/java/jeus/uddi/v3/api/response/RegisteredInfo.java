/*
 * Represents a registered-info response: a truncated flag plus optional business and tModel
 * summaries, converted to and from RegisteredInfoType. construct wraps each child list that is
 * present in BusinessInfos or TModelInfos. getMarshallingObject marshals each non-null child back
 * and lets a BindException from either child propagate.
 */
package jeus.uddi.v3.api.response;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.RegisteredInfoType;

import org.w3c.dom.Element;

public class RegisteredInfo extends AbstractRegistryObject {
    private boolean truncated;
    private BusinessInfos businessInfos;
    private TModelInfos tModelInfos;

    public RegisteredInfo() {}

    public RegisteredInfo(Element base) throws BindException {
        construct(getUnmarshalledObject(base));
    }

    public RegisteredInfo(Object object) {
        construct(object);
    }

    private void construct(Object object) {
        RegisteredInfoType info = (RegisteredInfoType)object;
        // A missing truncated attribute keeps the default of false.
        if (info.isTruncated() != null) setTruncated(info.isTruncated().booleanValue());
        if (info.getBusinessInfos() != null) {
            // An absent child list leaves its field null, and a null field is also left out when
            // marshalling.
            setBusinessInfos(new BusinessInfos(info.getBusinessInfos()));
        }
        if (info.getTModelInfos() != null) {
            setTModelInfos(new TModelInfos(info.getTModelInfos()));
        }
    }

    public RegisteredInfoType getMarshallingObject() throws BindException {
        RegisteredInfoType info = getObjectFactory().createRegisteredInfoType();
        // Always written, so false is sent explicitly.
        info.setTruncated(truncated);
        if (businessInfos != null) info.setBusinessInfos(businessInfos.getMarshallingObject());
        if (tModelInfos != null) info.setTModelInfos(tModelInfos.getMarshallingObject());
        return info;
    }

    public javax.xml.bind.JAXBElement getMarshallingJAXBElement() throws BindException {
        return getObjectFactory().createRegisteredInfo(getMarshallingObject());
    }

    public boolean isTruncated() {
        return truncated;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    public BusinessInfos getBusinessInfos() {
        return businessInfos;
    }

    public void setBusinessInfos(BusinessInfos businessInfos) {
        this.businessInfos = businessInfos;
    }

    public TModelInfos getTModelInfos() {
        return tModelInfos;
    }

    public void setTModelInfos(TModelInfos tModelInfos) {
        this.tModelInfos = tModelInfos;
    }
}
