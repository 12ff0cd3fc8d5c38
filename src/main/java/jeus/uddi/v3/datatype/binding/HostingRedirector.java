/*
 * Holds the bindingKey of the binding template being redirected to and converts it to and from
 * HostingRedirectorType. Unmarshalling copies the key as it is. Marshalling requires a non-null
 * key and throws BindException without one.
 */
package jeus.uddi.v3.datatype.binding;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.HostingRedirectorType;

import org.w3c.dom.Element;

/**
 * Redirects to another binding template, referenced by its bindingKey; the bindingKey is required for marshalling.
 */
public class HostingRedirector extends AbstractRegistryObject
{
    public HostingRedirector()
    {
    }

    public HostingRedirector(String bindingKey)
    {
        setBindingKey(bindingKey);
    }

    public HostingRedirector(Element element) throws BindException
    {
        construct(getUnmarshalledObject(element));
    }

    public HostingRedirector(Object hostingRedirector)
    {
        construct(hostingRedirector);
    }

    private void construct(Object hostingRedirector)
    {
        HostingRedirectorType hostingRedirectorType = (HostingRedirectorType)hostingRedirector;

        // The cast requires a HostingRedirectorType. A missing key is stored as null and causes no
        // error until the object is marshalled.
        setBindingKey(hostingRedirectorType.getBindingKey());
    }

    public HostingRedirectorType getMarshallingObject() throws BindException
    {
        HostingRedirectorType hostingRedirectorType = getObjectFactory().createHostingRedirectorType();

        // The check comes after the bound object is created, so a null key throws and that object
        // is discarded. A BindingTemplate that holds this redirector gets the same exception when
        // it is marshalled.
        if(bindingKey == null)
        {
            throw new BindException("The attribute 'bindingKey' is a required field.: 'bindingKey' " +
                    "must not be null.");
        }

        hostingRedirectorType.setBindingKey(bindingKey);

        return hostingRedirectorType;
    }

    public JAXBElement getMarshallingJAXBElement() throws BindException
    {
        return getObjectFactory().createHostingRedirector(getMarshallingObject());
    }

    public String getBindingKey()
    {
        return bindingKey;
    }

    public void setBindingKey(String bindingKey)
    {
        this.bindingKey = bindingKey;
    }

    private String bindingKey;
}
