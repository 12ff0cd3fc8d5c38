/*
 * Wraps a subscription results list in a registry object that converts to and from its XML-bound
 * type. Both the element constructor (which unmarshals through the inherited
 * getUnmarshalledObject) and the object constructor feed construct. construct copies the optional
 * flag and chunk token, wraps the coverage period and subscription, keeps the first non-null
 * result payload of nine kinds, and wraps each key bag. getMarshallingObject reverses this: it
 * requires a coverage period and a subscription and picks the payload setter from the runtime
 * class of resultsList. getMarshallingJAXBElement wraps that result as a named element.
 */
package jeus.uddi.v3.api.response;

import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.datatype.RegistryObject;
import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.subscription.CoveragePeriod;
import jeus.uddi.v3.datatype.subscription.KeyBag;
import jeus.uddi.v3.datatype.subscription.Subscription;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.AssertionStatusReportType;
import jeus.uddi.xmlbinding.v3.datatype.BindingDetailType;
import jeus.uddi.xmlbinding.v3.datatype.BusinessDetailType;
import jeus.uddi.xmlbinding.v3.datatype.BusinessListType;
import jeus.uddi.xmlbinding.v3.datatype.RelatedBusinessesListType;
import jeus.uddi.xmlbinding.v3.datatype.ServiceDetailType;
import jeus.uddi.xmlbinding.v3.datatype.ServiceListType;
import jeus.uddi.xmlbinding.v3.datatype.TModelDetailType;
import jeus.uddi.xmlbinding.v3.datatype.TModelListType;
import jeus.uddi.xmlbinding.v3.subscription.SubscriptionResultsListType;

import org.w3c.dom.Element;

public class SubscriptionResultsList extends AbstractRegistryObject
{
	/**
	 * Defaults to false and is written out only when true.
	 */
	private boolean someResultsUnavailable;
	private String chunkToken;
	private CoveragePeriod coveragePeriod;
	private Subscription subscription;
	/**
	 * Holds one of the nine result types; its concrete class decides which payload element
	 * getMarshallingObject sets, and null or any other class sets none.
	 */
	private RegistryObject resultsList;
	/**
	 * Starts empty rather than null so construct can add key bags directly; setKeyBagVector can
	 * still make it null.
	 */
	private Vector keyBagVector = new Vector();

	public SubscriptionResultsList()
	{
	}

	/**
	 * The element is unmarshalled first, so a BindException from that step propagates before any
	 * field is set.
	 */
	public SubscriptionResultsList(Element element) throws BindException
	{
		super();
		Object obj = getUnmarshalledObject(element);
		construct(obj);
	}

	/**
	 * obj must be a SubscriptionResultsListType, or the cast in construct throws
	 * ClassCastException.
	 */
	public SubscriptionResultsList(Object obj)
	{
		super();
		construct(obj);
	}

	private void construct(Object obj)
	{
		SubscriptionResultsListType subscriptionResultsList = (SubscriptionResultsListType) obj;
		// The bound getter returns a Boolean; a null is skipped so the field keeps its false
		// default instead of failing to unbox.
		if (subscriptionResultsList.isSomeResultsUnavailable() != null)
		{
			setSomeResultsUnavailable(subscriptionResultsList.isSomeResultsUnavailable());
		}
		if (subscriptionResultsList.getChunkToken() != null)
		{
			setChunkToken(subscriptionResultsList.getChunkToken());
		}
		if (subscriptionResultsList.getCoveragePeriod() != null)
		{
			setCoveragePeriod(new CoveragePeriod(subscriptionResultsList.getCoveragePeriod()));
		}
		if (subscriptionResultsList.getSubscription() != null)
		{
			setSubscription(new Subscription(subscriptionResultsList.getSubscription()));
		}
		// Only the first non-null payload in this order is kept: a bound object carrying both a
		// bindingDetail and a businessList yields just a BindingDetail.
		if (subscriptionResultsList.getBindingDetail() != null)
		{
			setResultsList(new BindingDetail(subscriptionResultsList.getBindingDetail()));
		}
		else if (subscriptionResultsList.getBusinessDetail() != null)
		{
			setResultsList(new BusinessDetail(subscriptionResultsList.getBusinessDetail()));
		}
		else if (subscriptionResultsList.getServiceDetail() != null)
		{
			setResultsList(new ServiceDetail(subscriptionResultsList.getServiceDetail()));
		}
		else if (subscriptionResultsList.getTModelDetail() != null)
		{
			setResultsList(new TModelDetail(subscriptionResultsList.getTModelDetail()));
		}
		else if (subscriptionResultsList.getBusinessList() != null)
		{
			setResultsList(new BusinessList(subscriptionResultsList.getBusinessList()));
		}
		else if (subscriptionResultsList.getRelatedBusinessesList() != null)
		{
			setResultsList(new RelatedBusinessesList(subscriptionResultsList.getRelatedBusinessesList()));
		}
		else if (subscriptionResultsList.getServiceList() != null)
		{
			setResultsList(new ServiceList(subscriptionResultsList.getServiceList()));
		}
		else if (subscriptionResultsList.getTModelList() != null)
		{
			setResultsList(new TModelList(subscriptionResultsList.getTModelList()));
		}
		else if (subscriptionResultsList.getAssertionStatusReport() != null)
		{
			setResultsList(new AssertionStatusReport(subscriptionResultsList.getAssertionStatusReport()));
		}
		// Each bound key bag is wrapped in order; an empty list leaves keyBagVector empty.
		java.util.List list = subscriptionResultsList.getKeyBag();
		for (int i = 0; i < list.size(); i++)
		{
			addKeyBag(new KeyBag(list.get(i)));
		}
	}

	public SubscriptionResultsListType getMarshallingObject() throws BindException
	{
		SubscriptionResultsListType obj = getSubscriptionObjectFactory().createSubscriptionResultsListType();
		// Setting values.
		// default is false
		if (someResultsUnavailable)
		{
			obj.setSomeResultsUnavailable(someResultsUnavailable);
		}
		if (chunkToken != null)
		{
			obj.setChunkToken(chunkToken);
		}
		// Coverage period is checked before subscription, so when both are missing the exception
		// names coveragePeriod.
		if (coveragePeriod == null)
		{
			throw new BindException("The element 'coveragePeriod' is a required element.: 'coveragePeriod' must not be null.");
		}
		else
		{
			obj.setCoveragePeriod(coveragePeriod.getMarshallingObject());
		}
		if (subscription == null)
		{
			throw new BindException("The element 'subscription' is a required element.: 'subscription' must not be null.");
		}
		else
		{
			obj.setSubscription(subscription.getMarshallingObject());
		}
		// These branches test the same classes that construct creates, so a round trip keeps the
		// payload; a null resultsList sets no payload element.
		if (resultsList instanceof BindingDetail)
		{
			obj.setBindingDetail((BindingDetailType) resultsList.getMarshallingObject());
		}
		else if (resultsList instanceof BusinessDetail)
		{
			obj.setBusinessDetail((BusinessDetailType) resultsList.getMarshallingObject());
		}
		else if (resultsList instanceof ServiceDetail)
		{
			obj.setServiceDetail((ServiceDetailType) resultsList.getMarshallingObject());
		}
		else if (resultsList instanceof TModelDetail)
		{
			obj.setTModelDetail((TModelDetailType) resultsList.getMarshallingObject());
		}
		else if (resultsList instanceof BusinessList)
		{
			obj.setBusinessList((BusinessListType) resultsList.getMarshallingObject());
		}
		else if (resultsList instanceof RelatedBusinessesList)
		{
			obj.setRelatedBusinessesList((RelatedBusinessesListType) resultsList.getMarshallingObject());
		}
		else if (resultsList instanceof ServiceList)
		{
			obj.setServiceList((ServiceListType) resultsList.getMarshallingObject());
		}
		else if (resultsList instanceof TModelList)
		{
			obj.setTModelList((TModelListType) resultsList.getMarshallingObject());
		}
		else if (resultsList instanceof AssertionStatusReport)
		{
			obj.setAssertionStatusReport((AssertionStatusReportType) resultsList.getMarshallingObject());
		}
		if (keyBagVector != null)
		{
			java.util.List list = obj.getKeyBag();
			// The list is emptied before filling so the output holds exactly the key bags of
			// keyBagVector in the same order; an element that is not a KeyBag fails the cast.
			list.clear();
			for (int i = 0; i < keyBagVector.size(); i++)
			{
				list.add(((KeyBag) keyBagVector.get(i)).getMarshallingObject());
			}
		}
		return obj;
	}

	/**
	 * Propagates the same BindExceptions as getMarshallingObject, since it marshals first and only
	 * then wraps.
	 */
	public JAXBElement getMarshallingJAXBElement() throws BindException
	{
		return getSubscriptionObjectFactory().createSubscriptionResultsList(getMarshallingObject());
	}

	public boolean isSomeResultsUnavailable()
	{
		return someResultsUnavailable;
	}

	public void setSomeResultsUnavailable(boolean someResultsUnavailable)
	{
		this.someResultsUnavailable = someResultsUnavailable;
	}

	public String getChunkToken()
	{
		return chunkToken;
	}

	public void setChunkToken(String chunkToken)
	{
		this.chunkToken = chunkToken;
	}

	public CoveragePeriod getCoveragePeriod()
	{
		return coveragePeriod;
	}

	public void setCoveragePeriod(CoveragePeriod coveragePeriod)
	{
		this.coveragePeriod = coveragePeriod;
	}

	public Subscription getSubscription()
	{
		return subscription;
	}

	public void setSubscription(Subscription subscription)
	{
		this.subscription = subscription;
	}

	public RegistryObject getResultsList()
	{
		return resultsList;
	}

	public void setResultsList(RegistryObject resultsList)
	{
		this.resultsList = resultsList;
	}

	/**
	 * Recreates the vector if a caller set it to null, so adding always succeeds.
	 */
	public void addKeyBag(KeyBag keyBag)
	{
		if (keyBagVector == null)
		{
			keyBagVector = new Vector();
		}
		keyBagVector.add(keyBag);
	}

	public Vector getKeyBagVector()
	{
		return keyBagVector;
	}

	/**
	 * Stores the caller's vector itself, so later changes by the caller show here; null means no
	 * key bags are marshalled.
	 */
	public void setKeyBagVector(Vector keyBagVector)
	{
		this.keyBagVector = keyBagVector;
	}
}
