/*
 * Models a subscription request and converts it to and from the JAXB SubscriptionType. It holds an
 * optional brief flag, a subscription key, a filter, a binding key, a notification interval kept
 * as text, a maximum entity count and an expiry time. construct copies only the values present in
 * an unmarshalled SubscriptionType, wrapping the keys and the filter in their own classes.
 * getMarshallingObject writes back only the values that are set, and requires that a key or a
 * filter exists.
 */
package jeus.uddi.v3.datatype.subscription;

import java.util.Calendar;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.BindingKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.subscription.SubscriptionType;

import org.w3c.dom.Element;

public class Subscription extends AbstractRegistryObject {

  //Boolean
  private boolean brief;

  /**
   * Records whether setBrief was ever called, so an explicit false can still be written out while
   * an untouched flag is omitted.
   */
  private boolean hasBrief;
  //SubscriptionKey
  private SubscriptionKey subscriptionKey;
  //SubscriptionFilter
  private SubscriptionFilter subscriptionFilter;
  //BindingKey
  private BindingKey bindingKey;
  //Duration
  private String notificationInterval;
  //UnsignedInt
  private int maxEntities;
  //Calendar
  private Calendar expiresAfter;


  ///////////////////////////////////////////////////////////////////////////
  //Constructor
  ///////////////////////////////////////////////////////////////////////////

  public Subscription() {
    super();
  }

  public Subscription(boolean brief) {
    super();
    this.setBrief(brief);
  }

  public Subscription(Element base) throws BindException {
    super();
    Object unmarshalledObject = getUnmarshalledObject(base);
    this.construct(unmarshalledObject);
  }

  public Subscription(Object obj) {
    super();
    this.construct(obj);
  }

  private void construct(Object modelObject) {
    SubscriptionType subscription = (SubscriptionType)modelObject;

    // A missing brief attribute skips setBrief, which leaves hasBrief false, so marshalling omits
    // the flag again.
    if (subscription.isBrief() != null) {
      this.setBrief(subscription.isBrief().booleanValue());
    }

    if (subscription.getSubscriptionKey() != null) {
      this.setSubscriptionKey(new SubscriptionKey(subscription.getSubscriptionKey()));
    }

    if (subscription.getSubscriptionFilter() != null) {
      this.setSubscriptionFilter(new SubscriptionFilter(subscription.getSubscriptionFilter()));
    }

    if (subscription.getBindingKey() != null) {
      this.setBindingKey(new BindingKey(subscription.getBindingKey()));
    }

    if (subscription.getNotificationInterval() != null) {
      // The Duration is kept as its toString text and parsed back in getMarshallingObject. The
      // text must therefore stay in a form DatatypeFactory.newDuration accepts, such as "P1D".
      this.setNotificationInterval(subscription.getNotificationInterval().toString());
    }

    // A zero or missing count leaves maxEntities at 0, which marshalling treats as not set.
    if (subscription.getMaxEntities() != null &&
        subscription.getMaxEntities().intValue() > 0) {
      this.setMaxEntities(subscription.getMaxEntities().intValue());
    }

    if (subscription.getExpiresAfter() != null) {
      this.setExpiresAfter(subscription.getExpiresAfter());
    }

  }

  public SubscriptionType getMarshallingObject() throws BindException {
    SubscriptionType subscription = getSubscriptionObjectFactory().createSubscriptionType();
    // A true brief is always written, while false is written only when it was set explicitly. For
    // example, new Subscription(false) sets hasBrief and writes brief="false", but new
    // Subscription() writes nothing.
    if (brief || hasBrief) {
      subscription.setBrief(this.brief);
    }

    // At least one of subscriptionKey and subscriptionFilter must be present; when both are null a
    // BindException is thrown and no object is returned.
    if (subscriptionKey != null) {
      subscription.setSubscriptionKey(subscriptionKey.getValue());
    } else if (subscriptionFilter == null) {
      throw new BindException("The element 'subscriptionFilter' is a required field.: 'subscriptionFilter' must not be null.");
    }

    if (subscriptionFilter != null) {
      subscription.setSubscriptionFilter(subscriptionFilter.getMarshallingObject());
    }

    if (bindingKey != null) {
      subscription.setBindingKey(bindingKey.getValue());
    }

    if (notificationInterval != null) {
      try {
        // A new DatatypeFactory is obtained on every call, and a configuration failure is wrapped
        // in BindException. Text that is not a valid duration makes newDuration throw
        // IllegalArgumentException instead.
        subscription.setNotificationInterval(DatatypeFactory.newInstance().newDuration(notificationInterval));
      } catch (DatatypeConfigurationException ex) {
        throw new BindException(ex);
      }
    }

    // Only positive counts are written, so 0 sends no maxEntities; a negative value set directly
    // is dropped as well.
    if (maxEntities > 0) {
      subscription.setMaxEntities(maxEntities);
    }

    if (expiresAfter != null) {
      subscription.setExpiresAfter(expiresAfter);
    }

    return subscription;
  }

  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getSubscriptionObjectFactory().createSubscription(getMarshallingObject());
  }

  public boolean isBrief() {
    return brief;
  }

  public void setBrief(boolean brief) {
    this.brief = brief;
    this.hasBrief = true;
  }

  public SubscriptionKey getSubscriptionKey() {
    return subscriptionKey;
  }

  public String getSubscriptionKeyString() {
    if (subscriptionKey == null) {
      return null;
    }

    return subscriptionKey.getValue();
  }

  public void setSubscriptionKey(SubscriptionKey subscriptionKey) {
    this.subscriptionKey = subscriptionKey;
  }

  public void setSubscriptionKey(String subscriptionKey) {
    // Even a null string yields a non-null key whose value is null, and such a key passes the
    // key-or-filter check in getMarshallingObject.
    this.subscriptionKey = new SubscriptionKey(subscriptionKey);
  }

  public SubscriptionFilter getSubscriptionFilter() {
    return subscriptionFilter;
  }

  public void setSubscriptionFilter(SubscriptionFilter subscriptionFilter) {
    this.subscriptionFilter = subscriptionFilter;
  }

  public BindingKey getBindingKey() {
    return bindingKey;
  }

  public String getBindingKeyString() {
    if (bindingKey == null) {
      return null;
    }

    return bindingKey.getValue();
  }

  public void setBindingKey(BindingKey bindingKey) {
    this.bindingKey = bindingKey;
  }

  public void setBindingKey(String bindingKey) {
    this.bindingKey = new BindingKey(bindingKey);
  }

  public String getNotificationInterval() {
    return notificationInterval;
  }

  public void setNotificationInterval(String notificationInterval) {
    this.notificationInterval = notificationInterval;
  }

  public int getMaxEntities() {
    return maxEntities;
  }

  public void setMaxEntities(int maxEntities) {
    this.maxEntities = maxEntities;
  }

  public Calendar getExpiresAfter() {
    return expiresAfter;
  }

  public void setExpiresAfter(Calendar expiresAfter) {
    this.expiresAfter = expiresAfter;
  }

}
