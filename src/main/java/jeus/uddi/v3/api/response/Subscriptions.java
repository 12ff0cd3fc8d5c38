/*
 * Holds an ordered collection of subscriptions and converts it to and from the bound
 * SubscriptionsType. The element and object constructors both feed construct, which wraps each
 * bound subscription in order. getMarshallingObject marshals each one back in the same order, and
 * getMarshallingJAXBElement wraps the result as a root element.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.subscription.Subscription;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.subscription.SubscriptionsType;

import org.w3c.dom.Element;

public class Subscriptions extends AbstractRegistryObject
{
	private Vector subscriptionVector = new Vector();

	public Subscriptions()
	{
	}

	/**
	 * Keeps the given vector itself, not a copy; if it is null, size, getSubscription and
	 * removeSubscription throw NullPointerException until addSubscription recreates it.
	 */
	public Subscriptions(Vector subscriptionVector)
	{
		super();
		setSubscriptionVector(subscriptionVector);
	}

	public Subscriptions(Element element) throws BindException
	{
		super();
		Object obj = getUnmarshalledObject(element);
		construct(obj);
	}

	public Subscriptions(Object obj)
	{
		super();
		construct(obj);
	}

	private void construct(Object obj)
	{
		SubscriptionsType subscriptions = (SubscriptionsType) obj;
		java.util.List list = subscriptions.getSubscription();
		for (int i = 0; i < list.size(); i++)
		{
			// Order is kept, so index i here matches index i in the bound list.
			subscriptionVector.add(new Subscription(list.get(i)));
		}
	}

	public SubscriptionsType getMarshallingObject() throws BindException
	{
		SubscriptionsType obj = getSubscriptionObjectFactory().createSubscriptionsType();
		// Setting values.
		if (subscriptionVector != null)
		{
			java.util.List list = obj.getSubscription();
			list.clear();
			for (int i = 0; i < subscriptionVector.size(); i++)
			{
				list.add(((Subscription) subscriptionVector.get(i)).getMarshallingObject());
			}
		}
		return obj;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getSubscriptionObjectFactory().createSubscriptions(getMarshallingObject());
	}

	public void addSubscription(Subscription subscription)
	{
		if (subscriptionVector == null)
		{
			subscriptionVector = new Vector();
		}
		subscriptionVector.add(subscription);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException when index is negative or not below size().
	 */
	public Subscription getSubscription(int index)
	{
		return (Subscription) subscriptionVector.get(index);
	}

	/**
	 * Vector.remove compares by equals, removes only the first match and reports whether one was
	 * found.
	 */
	public boolean removeSubscription(Subscription subscription)
	{
		return subscriptionVector.remove(subscription);
	}

	public Vector getSubscriptionVector()
	{
		return subscriptionVector;
	}

	public void setSubscriptionVector(Vector subscriptionVector)
	{
		this.subscriptionVector = subscriptionVector;
	}

	public int size()
	{
		return subscriptionVector.size();
	}
}
