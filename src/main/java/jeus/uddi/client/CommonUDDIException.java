package jeus.uddi.client;

import jeus.uddi.util.xml.XMLUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the faultcode, faultstring and faultactor texts of a SOAP Fault; each stays null when its
 * element is absent.
 */
public class CommonUDDIException extends Exception {

  // //////////////////////////////////////////////////////////////////////
  // Constants
  // //////////////////////////////////////////////////////////////////////
  protected static final String FAULT_TAG = "Fault";
  protected static final String FAULT_CODE_TAG = "faultcode";
  protected static final String FAULT_STRING_TAG = "faultstring";
  protected static final String FAULT_ACTOR_TAG = "faultactor";
  protected static final String DETAIL_TAG = "detail";
  protected static final String DISPOSITION_REPORT_TAG = "dispositionReport";

  protected String faultCode = null;
  protected String faultString = null;
  protected String faultActor = null;

  // //////////////////////////////////////////////////////////////////////
  // constructor
  // //////////////////////////////////////////////////////////////////////
  protected CommonUDDIException() {
  }

  /**
   * Only the first match of each tag is read.
   */
  protected CommonUDDIException(Element falutElement) {
    // F A U L T C O D E E L E M E N T
    NodeList e = XMLUtils.getElementsByTagName(falutElement, FAULT_CODE_TAG);

    if (e.getLength() > 0) {
      faultCode = XMLUtils.getText((Element) e.item(0));
    }

    // F A U L T S T R I N G E L E M E N T
    e = XMLUtils.getElementsByTagName(falutElement, FAULT_STRING_TAG);

    if (e.getLength() > 0) {
      faultString = XMLUtils.getText((Element) e.item(0));
    }

    // F A U L T A C T O R E L E M E N T
    e = XMLUtils.getElementsByTagName(falutElement, FAULT_ACTOR_TAG);

    if (e.getLength() > 0) {
      faultActor = XMLUtils.getText((Element) e.item(0));
    }
  }

  /**
   * Returns true if given element is a SOAP Fault element.
   */
  public static boolean isValidElement(Element element) {
    // Compares the local name only, so the namespace is not checked; an element without a local
    // name, as from DOM Level 1 creation, gives false.
    return FAULT_TAG.equals(element.getLocalName());
  }

  public String getFaultCode() {
    return faultCode;
  }

  public String getFaultString() {
    return faultString;
  }

  public String getFaultActor() {
    return faultActor;
  }
}
