/*
 * Describes a service access point as a string value plus a useType and converts it to and from
 * AccessPointType. Unmarshalling copies both fields as they are. Marshalling writes the value
 * unchanged and turns a missing useType into an empty string.
 */
package jeus.uddi.v3.datatype.binding;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.AccessPointType;

import org.w3c.dom.Element;

/**
 * A point of access to a web service, given as a string value with an optional useType.
 */
public class AccessPoint extends AbstractRegistryObject
{
    /**
     * These constants are candidate useType values. The class never checks the useType against
     * them, so any string is accepted and marshalled.
     */
    public static final String END_POINT = "endPoint";
    public static final String BINDING_TEMPLATE = "bindingTemplate";
    public static final String HOSTING_REDIRECTOR = "hostingRedirector";
    public static final String WSDL_DEPLOYMENT = "wsdlDeployment";

    public AccessPoint()
    {
    }

    public AccessPoint(String accessPoint)
    {
        setValue(accessPoint);
    }

    public AccessPoint(String accessPoint, String useType)
    {
        setValue(accessPoint);
        setUseType(useType);
    }

    public AccessPoint(Element element) throws BindException
    {
        construct(getUnmarshalledObject(element));
    }

    public AccessPoint(Object accessPoint)
    {
        construct(accessPoint);
    }

    private void construct(Object accessPoint)
    {
        // The cast requires an AccessPointType. Both fields are copied directly, so a source with
        // no useType leaves useType null.
        AccessPointType accessPointType = (AccessPointType)accessPoint;

        setValue(accessPointType.getValue());
        setUseType(accessPointType.getUseType());
    }

    public AccessPointType getMarshallingObject() throws BindException
    {
        AccessPointType accessPointType = getObjectFactory().createAccessPointType();

        // set value
        accessPointType.setValue(value);

        // set useType
        if(useType == null)
        {
            // A null useType is replaced by the empty string and stored back into the field. After
            // the first marshal, getUseType therefore returns "" instead of null.
            useType = "";
        }

        accessPointType.setUseType(useType);

        return accessPointType;
    }

    public JAXBElement getMarshallingJAXBElement() throws BindException
    {
        return getObjectFactory().createAccessPoint(getMarshallingObject());
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getUseType()
    {
        return useType;
    }

    public void setUseType(String useType)
    {
        this.useType = useType;
    }

    private String value;
    private String useType;
}
