/*
 * Wraps a bound AssertionStatusItemType: a required completion status, optional from and to keys,
 * an optional keyed reference and optional owned keys. construct copies each present part from the
 * bound object into its wrapper. getMarshallingObject builds a fresh bound object and refuses to
 * go on without a completion status.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.FromKey;
import jeus.uddi.v3.datatype.KeyedReference;
import jeus.uddi.v3.datatype.ToKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.AssertionStatusItemType;

import org.w3c.dom.Element;

public class AssertionStatusItem extends AbstractRegistryObject
{
	/**
	 * Required for marshalling; a null value makes getMarshallingObject throw BindException.
	 */
	private String completionStatus;
	private FromKey fromKey;
	private ToKey toKey;
	private KeyedReference keyedReference;
	private KeysOwned keysOwned;

	public AssertionStatusItem()
	{
	}

	/**
	 * Does not set completionStatus, so setCompletionStatus must be called before marshalling or a
	 * BindException follows; the string keys are wrapped even when null.
	 */
	public AssertionStatusItem(String fromKey, String toKey, KeyedReference keyedReference, KeysOwned keysOwned)
	{
		setFromKey(fromKey);
		setToKey(toKey);
		setKeyedReference(keyedReference);
		setKeysOwned(keysOwned);
	}

	public AssertionStatusItem(Element base) throws BindException
	{
		construct(getUnmarshalledObject(base));
	}

	public AssertionStatusItem(Object object)
	{
		construct(object);
	}

	private void construct(Object object)
	{
		// completionStatus is copied even when null; the other parts are wrapped only when the
		// bound object has them, so absent parts stay null here.
		AssertionStatusItemType assertionStatusItem = (AssertionStatusItemType) object;
		setCompletionStatus(assertionStatusItem.getCompletionStatus());
		if(assertionStatusItem.getFromKey() != null)
			setFromKey(new FromKey(assertionStatusItem.getFromKey()));
		if(assertionStatusItem.getToKey() != null)
			setToKey(new ToKey(assertionStatusItem.getToKey()));
		if(assertionStatusItem.getKeyedReference() != null)
			setKeyedReference(new KeyedReference(assertionStatusItem.getKeyedReference()));
		if(assertionStatusItem.getKeysOwned() != null)
			setKeysOwned(new KeysOwned(assertionStatusItem.getKeysOwned()));
	}

	@Override
	public AssertionStatusItemType getMarshallingObject() throws BindException
	{
		AssertionStatusItemType assertionStatusItem = getObjectFactory().createAssertionStatusItemType();
		if(completionStatus == null)
			throw new BindException("The attribute 'completionStatus' is a required field.: 'completionStatus' must not be null.");
		else
			assertionStatusItem.setCompletionStatus(completionStatus);
		// Optional parts are written only when set; the keys go out as plain strings, while the
		// reference and owned keys are marshalled in turn and may themselves throw BindException.
		if(fromKey != null)
			assertionStatusItem.setFromKey(fromKey.getValue());
		if(toKey != null)
			assertionStatusItem.setToKey(toKey.getValue());
		if(keyedReference != null)
			assertionStatusItem.setKeyedReference(keyedReference.getMarshallingObject());
		if(keysOwned != null)
			assertionStatusItem.setKeysOwned(keysOwned.getMarshallingObject());
		return assertionStatusItem;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getObjectFactory().createAssertionStatusItem(getMarshallingObject());
	}

	public String getCompletionStatus()
	{
		return completionStatus;
	}

	public void setCompletionStatus(String completionStatus)
	{
		this.completionStatus = completionStatus;
	}

	public FromKey getFromKey()
	{
		return fromKey;
	}

	/**
	 * Null when no from key is set, otherwise its string value.
	 */
	public String getFromKeyString()
	{
		if(fromKey == null)
			return null;
		else
			return fromKey.getValue();
	}

	public void setFromKey(FromKey fromKey)
	{
		this.fromKey = fromKey;
	}

	/**
	 * Always builds a new FromKey with no null or blank check, so a null argument still gives a
	 * non-null field.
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
			return null;
		else
			return toKey.getValue();
	}

	public void setToKey(ToKey toKey)
	{
		this.toKey = toKey;
	}

	/**
	 * Like setFromKey(String), wraps the argument without checking it.
	 */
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

	public KeysOwned getKeysOwned()
	{
		return keysOwned;
	}

	public void setKeysOwned(KeysOwned keysOwned)
	{
		this.keysOwned = keysOwned;
	}
}
