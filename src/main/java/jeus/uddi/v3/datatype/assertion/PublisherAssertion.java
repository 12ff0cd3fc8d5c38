/*
 * Joins a from key, a to key and a keyed reference into one object that converts to and from
 * PublisherAssertionType. Unmarshalling reads each of the three parts and wraps it in its own
 * object. A part missing from the source stays null. Marshalling does the reverse by copying the
 * key strings and the reference's own marshalled form into a new bound object. Parts that are null
 * are left out, and no part is required at this level.
 */
package jeus.uddi.v3.datatype.assertion;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.FromKey;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.ToKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.PublisherAssertionType;

import org.w3c.dom.Element;

/**
 * A publisher assertion: relates the entity of the from key to the entity of the to key through a keyed reference.
 */
public class PublisherAssertion extends AbstractRegistryObject
{
    public PublisherAssertion()
    {
    }

    /**
     * The key strings are always wrapped, even when null, so getFromKey and getToKey return
     * objects here while the String getters can still return null.
     */
    public PublisherAssertion(String fromKey, String toKey, KeyedReference keyedReference)
    {
        setFromKey(fromKey);
        setToKey(toKey);
        setKeyedReference(keyedReference);
    }

    public PublisherAssertion(Element element) throws BindException
    {
        construct(getUnmarshalledObject(element));
    }

    public PublisherAssertion(Object publisherAssertion)
    {
        construct(publisherAssertion);
    }

    /**
     * The base element is stored before construct runs, so getBaseElement returns it whatever the
     * bound content holds.
     */
    public PublisherAssertion(Object publisherAssertion, Element baseElement)
    {
        this.base = baseElement;

        construct(publisherAssertion);
    }

    /**
     * The cast requires a PublisherAssertionType, and any other object throws ClassCastException.
     * Each part is set only when the source has it, so building from a partly filled source leaves
     * the other fields null.
     */
    private void construct(Object publisherAssertion)
    {
        PublisherAssertionType publisherAssertionType = (PublisherAssertionType)publisherAssertion;

        if(publisherAssertionType.getFromKey() != null)
        {
            // The bound from key is handed to FromKey unchanged, and that class turns it into its
            // own value.
            setFromKey(new FromKey(publisherAssertionType.getFromKey()));
        }

        if(publisherAssertionType.getToKey() != null)
        {
            setToKey(new ToKey(publisherAssertionType.getToKey()));
        }

        if(publisherAssertionType.getKeyedReference() != null)
        {
            setKeyedReference(new KeyedReference(publisherAssertionType.getKeyedReference()));
        }
    }

    /**
     * A new bound object is built on every call and no field of this object is changed. For
     * example, an assertion with only a to key gives a bound object whose from key and keyed
     * reference are unset.
     */
    public PublisherAssertionType getMarshallingObject() throws BindException
    {
        PublisherAssertionType publisherAssertionType = getObjectFactory().createPublisherAssertionType();

        if(fromKey != null)
        {
            publisherAssertionType.setFromKey(fromKey.getValue());
        }

        if(toKey != null)
        {
            publisherAssertionType.setToKey(toKey.getValue());
        }

        if(keyedReference != null)
        {
            // Marshalling the keyed reference can throw BindException, which passes straight to
            // the caller.
            publisherAssertionType.setKeyedReference(keyedReference.getMarshallingObject());
        }

        return publisherAssertionType;
    }

    public JAXBElement getMarshallingJAXBElement() throws BindException
    {
        return getObjectFactory().createPublisherAssertion(getMarshallingObject());
    }

    public Element getBaseElement()
    {
        return base;
    }

    public FromKey getFromKey()
    {
        return fromKey;
    }

    /**
     * This gives a null-safe shortcut to the key string, returning null both when no FromKey is
     * set and when the FromKey holds null.
     */
    public String getFromKeyString()
    {
        if(fromKey == null)
        {
            return null;
        }

        return fromKey.getValue();
    }

    public void setFromKey(FromKey fromKey)
    {
        this.fromKey = fromKey;
    }

    /**
     * A null argument still creates a FromKey holding null. To clear the field, the FromKey
     * overload must be called with null instead.
     */
    public void setFromKey(String fromKey)
    {
        this.fromKey = new FromKey(fromKey);
    }

    public ToKey getToKey()
    {
        return toKey;
    }

    public String getToKeyString()
    {
        if(toKey == null)
        {
            return null;
        }

        return toKey.getValue();
    }

    public void setToKey(ToKey toKey)
    {
        this.toKey = toKey;
    }

    public void setToKey(String toKey)
    {
        this.toKey = new ToKey(toKey);
    }

    public KeyedReference getKeyedReference()
    {
        return keyedReference;
    }

    public void setKeyedReference(KeyedReference keyedReference)
    {
        this.keyedReference = keyedReference;
    }

    private FromKey fromKey;
    private ToKey toKey;
    private KeyedReference keyedReference;
}
