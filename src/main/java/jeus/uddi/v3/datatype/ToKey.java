/*
 * Holds one string key and converts it to and from its bound XML form. The value comes from a
 * plain string, from an unmarshalled DOM element or from an already bound object. It is marshalled
 * back unchanged, wrapped in a toKey element by the object factory.
 */
package jeus.uddi.v3.datatype;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;

/**
 * Carries the key of the entity on the receiving end of a publisher assertion.
 */
public class ToKey extends AbstractRegistryObject
{
    public ToKey()
    {
    }

    public ToKey(String toKey)
    {
        setValue(toKey);
    }

    public ToKey(Element element) throws BindException
    {
        construct(getUnmarshalledObject(element));
    }

    public ToKey(Object toKey)
    {
        construct(toKey);
    }

    private void construct(Object toKey)
    {
        // Every bound value given to this path must be a String, because anything else fails the
        // cast with a ClassCastException. A String argument passed to the constructors picks the
        // String overload, so only Object-typed or unmarshalled values reach this cast.
        String toKeyType = (String)toKey;

        setValue(toKeyType);
    }

    /**
     * No check is made here, so a null value is returned as null.
     */
    public String getMarshallingObject() throws BindException
    {
        return value;
    }

    public JAXBElement getMarshallingJAXBElement() throws BindException
    {
        return getObjectFactory().createToKey(getMarshallingObject());
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    private String value;
}
