package jeus.uddi.v3.client;

import jeus.uddi.client.CommonUDDIException;
import jeus.uddi.v3.api.response.DispositionReport;
import jeus.uddi.xmlbinding.BindException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A SOAP Fault returned by a UDDI v3 registry, with the dispositionReport of its detail.
 */
public class UDDIException extends CommonUDDIException {

	private DispositionReport dispositionReport;

	/**
	 * A fault without a readable dispositionReport keeps only the fault code, string and actor.
	 */
	public UDDIException(Element faultElement) {
		super(faultElement);
		// Searches all descendants of the fault, so the report is found wherever the detail nests
		// it; only the first match is used.
		NodeList list = faultElement.getElementsByTagNameNS("urn:uddi-org:api_v3", DISPOSITION_REPORT_TAG);
		if (list.getLength() > 0) {
			try {
				// A report that fails to bind is dropped; dispositionReport stays null and the
				// getters fall back to their defaults.
				dispositionReport = new DispositionReport((Element) list.item(0));
			} catch (BindException ex) {
			}
		}
	}

	public DispositionReport getDispositionReport() {
		return dispositionReport;
	}

	/**
	 * The errno of the first result, or -1 without a dispositionReport.
	 */
	public int getErrno() {
		return dispositionReport == null ? -1 : dispositionReport.getErrno();
	}

	public String getErrCode() {
		return dispositionReport == null ? null : dispositionReport.getErrCode();
	}

	/**
	 * Without a report this is the plain fault string; with one it reads errCode (errno):
	 * errValue.
	 */
	public String getMessage() {
		if (dispositionReport == null)
			return faultString;
		return dispositionReport.getErrCode() + " (" + dispositionReport.getErrno() + "): " + dispositionReport.getErrValue();
	}
}
