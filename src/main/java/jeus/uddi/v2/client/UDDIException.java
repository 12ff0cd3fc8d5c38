package jeus.uddi.v2.client;

import jeus.uddi.client.CommonUDDIException;
import jeus.uddi.util.xml.XMLUtils;
import jeus.uddi.v2.api.response.DispositionReport;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A SOAP Fault returned by a UDDI v2 registry, with the dispositionReport of its detail.
 */
public class UDDIException extends CommonUDDIException {
	private DispositionReport dispositionReport;

	/**
	 * A detail that does not bind as a v2 dispositionReport leaves the report null.
	 */
	public UDDIException(Element faultElement) {
		super(faultElement);
		// Only the first dispositionReport under the fault is bound, and any others are ignored.
		NodeList list = XMLUtils.getElementsByTagName(faultElement, DISPOSITION_REPORT_TAG);
		// With no matching element the report also stays null, so callers must check
		// getDispositionReport.
		if (list.getLength() > 0) {
			try {
				dispositionReport = new DispositionReport((Element) list.item(0));
			} catch (BindException e) {
			}
		}
	}

	public DispositionReport getDispositionReport() {
		return dispositionReport;
	}
}
