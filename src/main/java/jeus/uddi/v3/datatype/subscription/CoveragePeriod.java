/*
 * Holds a start and an end Calendar that bound a period, and converts them to and from the JAXB
 * CoveragePeriodType used in subscription XML. An instance can be built empty, from two calendars,
 * from a DOM element that is unmarshalled first, or from an already unmarshalled object. The last
 * two both go through construct. getMarshallingJAXBElement wraps the result of
 * getMarshallingObject in the element that the subscription object factory creates.
 */
package jeus.uddi.v3.datatype.subscription;

import java.util.Calendar;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.subscription.CoveragePeriodType;

import org.w3c.dom.Element;

public class CoveragePeriod extends AbstractRegistryObject {

  //Calendar
  private Calendar startPoint;
  //Calendar
  private Calendar endPoint;


  ///////////////////////////////////////////////////////////////////////////
  //Constructor
  ///////////////////////////////////////////////////////////////////////////

  public CoveragePeriod() {
    super();
  }

  public CoveragePeriod(Calendar startPoint, Calendar endPoint) {
    super();
    this.setStartPoint(startPoint);
    this.setEndPoint(endPoint);
  }

  public CoveragePeriod(Element base) throws BindException {
    super();
    Object unmarshalledObject = getUnmarshalledObject(base);
    this.construct(unmarshalledObject);
  }

  public CoveragePeriod(Object obj) {
    super();
    this.construct(obj);
  }

  private void construct(Object modelObject) {
    // The cast throws ClassCastException when the model object is not a CoveragePeriodType, for
    // example when the element held some other kind of data.
    CoveragePeriodType coveragePeriod = (CoveragePeriodType)modelObject;
    this.setStartPoint(coveragePeriod.getStartPoint());
    this.setEndPoint(coveragePeriod.getEndPoint());
  }

  public CoveragePeriodType getMarshallingObject() throws BindException {
    CoveragePeriodType coveragePeriod = getSubscriptionObjectFactory().createCoveragePeriodType();

    // A null bound is left unset on the JAXB object instead of being copied across.
    if (startPoint != null) {
      coveragePeriod.setStartPoint(startPoint);
    }

    if (endPoint != null) {
      coveragePeriod.setEndPoint(endPoint);
    }

    return coveragePeriod;
  }

  public JAXBElement getMarshallingJAXBElement() throws BindException {
    return getSubscriptionObjectFactory().createCoveragePeriod(getMarshallingObject());
  }

  public Calendar getStartPoint() {
    return startPoint;
  }

  public void setStartPoint(Calendar startPoint) {
    this.startPoint = startPoint;
  }

  public Calendar getEndPoint() {
    return endPoint;
  }

  public void setEndPoint(Calendar endPoint) {
    this.endPoint = endPoint;
  }

}
