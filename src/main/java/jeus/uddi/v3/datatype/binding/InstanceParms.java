/*
 * Holds the instance parameters as one string and converts it to and from its bound form, which is
 * that same string. It can also write itself into a DOM node with a marshaller set to emit the
 * instanceParms element as a CDATA section. That way markup characters in the value are kept as
 * text instead of being escaped.
 */
package jeus.uddi.v3.datatype.binding;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.Marshaller;
import jeus.uddi.xmlbinding.MarshallerFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * String parameters of a tModel instance. Marshalled as a CDATA section.
 */
public class InstanceParms extends AbstractRegistryObject
{
    public InstanceParms()
    {
    }

    public InstanceParms(String instanceParms)
    {
        setValue(instanceParms);
    }

    public InstanceParms(Element element) throws BindException
    {
        construct(getUnmarshalledObject(element));
    }

    public InstanceParms(Object instanceParms)
    {
        construct(instanceParms);
    }

    private void construct(Object instanceParms)
    {
        // Any non-String value fails this cast with ClassCastException.
        String instanceParmsType = (String)instanceParms;

        setValue(instanceParmsType);
    }

    public String getMarshallingObject() throws BindException
    {
        return value;
    }

    public JAXBElement getMarshallingJAXBElement() throws BindException
    {
        return getObjectFactory().createInstanceParms(getMarshallingObject());
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * A marshaller is obtained for this object's version and the instanceParms element is marked
     * for CDATA output before marshal runs. Without that setting, the value would be written as
     * ordinary escaped text.
     */
    public void toXML(Node parent) throws BindException
    {
        Marshaller marshaller = MarshallerFactory.getMarshaller(getVersion());
        marshaller.setCdataElements(new String[]{"urn:uddi-org:api_v3^instanceParms"});
        marshaller.marshal(getMarshallingJAXBElement(), parent);
    }

    private String value;
}
