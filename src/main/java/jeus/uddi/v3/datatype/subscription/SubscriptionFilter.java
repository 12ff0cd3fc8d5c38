/*
 * Wraps one inquiry request as the filter of a subscription and converts it to and from the JAXB
 * SubscriptionFilterType. The request can be a find request, a get-detail request or an assertion
 * status report request. The JAXB type has one property per supported request kind. construct
 * picks the first non-null property and wraps it in the matching request class, while
 * getMarshallingObject uses the runtime class of the held inquiry to choose the single property to
 * fill. Both directions handle the same ten request kinds.
 */
package jeus.uddi.v3.datatype.subscription;

import javax.xml.bind.JAXBElement;

import jeus.uddi.datatype.RegistryObject;
import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.api.request.inquiry.FindBinding;
import jeus.uddi.v3.api.request.inquiry.FindBusiness;
import jeus.uddi.v3.api.request.inquiry.FindRelatedBusinesses;
import jeus.uddi.v3.api.request.inquiry.FindService;
import jeus.uddi.v3.api.request.inquiry.FindTModel;
import jeus.uddi.v3.api.request.inquiry.GetBindingDetail;
import jeus.uddi.v3.api.request.inquiry.GetBusinessDetail;
import jeus.uddi.v3.api.request.inquiry.GetServiceDetail;
import jeus.uddi.v3.api.request.inquiry.GetTModelDetail;
import jeus.uddi.v3.api.request.publication.GetAssertionStatusReport;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.FindBindingType;
import jeus.uddi.xmlbinding.v3.datatype.FindBusinessType;
import jeus.uddi.xmlbinding.v3.datatype.FindRelatedBusinessesType;
import jeus.uddi.xmlbinding.v3.datatype.FindServiceType;
import jeus.uddi.xmlbinding.v3.datatype.FindTModelType;
import jeus.uddi.xmlbinding.v3.datatype.GetAssertionStatusReportType;
import jeus.uddi.xmlbinding.v3.datatype.GetBindingDetailType;
import jeus.uddi.xmlbinding.v3.datatype.GetBusinessDetailType;
import jeus.uddi.xmlbinding.v3.datatype.GetServiceDetailType;
import jeus.uddi.xmlbinding.v3.datatype.GetTModelDetailType;
import jeus.uddi.xmlbinding.v3.subscription.SubscriptionFilterType;

import org.w3c.dom.Element;

public class SubscriptionFilter extends AbstractRegistryObject {

  //InquiryBase
  private RegistryObject inquiry;

  public SubscriptionFilter() {
    super();
  }

  public SubscriptionFilter(RegistryObject inquiry) {
    super();
    // The inquiry is typed only as RegistryObject and held as given. Nothing checks that it is one
    // of the ten supported request kinds until getMarshallingObject, where any other type produces
    // no output.
    this.setInquiry(inquiry);
  }

  public SubscriptionFilter(Element base) throws BindException {
    super();
    Object unmarshalledObject = getUnmarshalledObject(base);
    this.construct(unmarshalledObject);
  }

  public SubscriptionFilter(Object obj) {
    super();
    this.construct(obj);
  }

  private void construct(Object modelObject) {
    SubscriptionFilterType subscriptionFilter = (SubscriptionFilterType)modelObject;
    // The properties are tested in a fixed order and the first non-null one wins. If the JAXB
    // object carried several, later ones are ignored; for example, getTModelDetail is ignored when
    // findBinding is also present.
    if (subscriptionFilter.getFindBinding() != null) {
      this.setInquiry(new FindBinding(subscriptionFilter.getFindBinding()));
    } else if (subscriptionFilter.getFindBusiness() != null) {
      this.setInquiry(new FindBusiness(subscriptionFilter.getFindBusiness()));
    } else if (subscriptionFilter.getFindRelatedBusinesses() != null) {
      this.setInquiry(new FindRelatedBusinesses(subscriptionFilter.getFindRelatedBusinesses()));
    } else if (subscriptionFilter.getFindService() != null) {
      this.setInquiry(new FindService(subscriptionFilter.getFindService()));
    } else if (subscriptionFilter.getFindTModel() != null) {
      this.setInquiry(new FindTModel(subscriptionFilter.getFindTModel()));
    } else if (subscriptionFilter.getGetBindingDetail() != null) {
      this.setInquiry(new GetBindingDetail(subscriptionFilter.getGetBindingDetail()));
    } else if (subscriptionFilter.getGetBusinessDetail() != null) {
      this.setInquiry(new GetBusinessDetail(subscriptionFilter.getGetBusinessDetail()));
    } else if (subscriptionFilter.getGetServiceDetail() != null) {
      this.setInquiry(new GetServiceDetail(subscriptionFilter.getGetServiceDetail()));
    } else if (subscriptionFilter.getGetTModelDetail() != null) {
      this.setInquiry(new GetTModelDetail(subscriptionFilter.getGetTModelDetail()));
    } else if (subscriptionFilter.getGetAssertionStatusReport() != null) {
      // When no property is set, setInquiry is never called and inquiry stays null.
      this.setInquiry(new GetAssertionStatusReport(subscriptionFilter.getGetAssertionStatusReport()));
    }
  }

  public SubscriptionFilterType getMarshallingObject() throws BindException {
    SubscriptionFilterType subscriptionFilter = getSubscriptionObjectFactory().createSubscriptionFilterType();

    // Each branch casts the inquiry's own marshalling object to the JAXB type for its kind, so a
    // mismatched return type throws ClassCastException.
    if (inquiry instanceof FindBinding) {
      subscriptionFilter.setFindBinding((FindBindingType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof FindBusiness) {
      subscriptionFilter.setFindBusiness((FindBusinessType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof FindRelatedBusinesses) {
      subscriptionFilter.setFindRelatedBusinesses((FindRelatedBusinessesType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof FindService) {
      subscriptionFilter.setFindService((FindServiceType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof FindTModel) {
      subscriptionFilter.setFindTModel((FindTModelType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof GetBindingDetail) {
      subscriptionFilter.setGetBindingDetail((GetBindingDetailType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof GetBusinessDetail) {
      subscriptionFilter.setGetBusinessDetail((GetBusinessDetailType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof GetServiceDetail) {
      subscriptionFilter.setGetServiceDetail((GetServiceDetailType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof GetTModelDetail) {
      subscriptionFilter.setGetTModelDetail((GetTModelDetailType) inquiry.getMarshallingObject());
    } else if (inquiry instanceof GetAssertionStatusReport) {
      // A null inquiry or an unsupported type matches no branch. The result is an empty filter
      // with no property set, and no exception is thrown.
      subscriptionFilter.setGetAssertionStatusReport((GetAssertionStatusReportType) inquiry.getMarshallingObject());
    }

    return subscriptionFilter;
  }

  public JAXBElement getMarshallingJAXBElement() throws BindException {
    // Marshals the inquiry first, then wraps the result in the subscriptionFilter element built by
    // the subscription object factory.
    return getSubscriptionObjectFactory().createSubscriptionFilter(getMarshallingObject());
  }

  public RegistryObject getInquiry() {
    return inquiry;
  }

  public void setInquiry(RegistryObject inquiry) {
    // The reference is stored without copying, so later changes to the inquiry object show up in
    // the next marshalling.
    this.inquiry = inquiry;
  }

}
