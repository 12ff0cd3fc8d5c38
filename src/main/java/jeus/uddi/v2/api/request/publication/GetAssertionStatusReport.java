/*
 * Models the get_assertionStatusReport publication request: a required auth token plus an optional
 * completion status filter, converted to and from its JAXB binding type. The DOM element
 * constructor unmarshals first and then, like the JAXB-object constructor, copies only the
 * non-null fields through the setters. getMarshallingObject validates as it builds, so the first
 * failing check decides which BindException is thrown. getMarshallingJAXBElement only wraps that
 * result in a JAXBElement.
 */
package jeus.uddi.v2.api.request.publication;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.api.response.CompletionStatus;
import jeus.uddi.v2.datatype.AuthInfo;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.GetAssertionStatusReportType;

import org.w3c.dom.Element;

public class GetAssertionStatusReport extends AbstractRegistryObject {

	private AuthInfo authInfo;
	private CompletionStatus completionStatus;

	/* Constructor */
	public GetAssertionStatusReport() {
	}

	/**
	 * Blank authInfo is skipped by setAuthInfo(String), and a null completionStatus is left
	 * unset.
	 */
	public GetAssertionStatusReport(String authInfo, String completionStatus) {
		setAuthInfo(authInfo);
		setCompletionStatus(completionStatus);
	}

	public GetAssertionStatusReport(Element element) throws BindException {
		construct(getUnmarshalledObject(element));
	}

	public GetAssertionStatusReport(Object jaxbObject) {
		construct(jaxbObject);
	}

	private void construct(Object jaxbObject) {
		// An argument of any other type fails this cast with ClassCastException.
		GetAssertionStatusReportType gasr = (GetAssertionStatusReportType) jaxbObject;
		if (gasr.getAuthInfo() != null) {
			setAuthInfo(new AuthInfo(gasr.getAuthInfo()));
		}
		// The status is set only when present, so null keeps meaning no filter, and marshalling
		// then omits the element.
		if (gasr.getCompletionStatus() != null) {
			setCompletionStatus(new CompletionStatus(gasr.getCompletionStatus()));
		}
	}

	/* Marshalling Object */
	public GetAssertionStatusReportType getMarshallingObject() throws BindException {
		/* Create marshall object and set the element 'generic' */
		GetAssertionStatusReportType marshallingObject = getObjectFactory().createGetAssertionStatusReportType();
		marshallingObject.setGeneric("2.0");

		/* Set the element 'authInfo' */
		if (authInfo != null && authInfo.getValue() != null) {
			marshallingObject.setAuthInfo(authInfo.getValue());
		} else {
			throw new BindException("The element 'authInfo' is a required field.: 'authInfo' must not be null.");
		}

		/* Set the element 'completionStatus' */
		if (completionStatus != null) {
			// The comparison is exact and case-sensitive: 'status:complete' passes, while
			// 'complete' or 'Status:complete' throws. A null completionStatus skips this block
			// entirely and leaves the element out.
			if ("status:complete".equals(completionStatus.getValue())
					|| "status:fromKey_incomplete".equals(completionStatus.getValue())
					|| "status:toKey_incomplete".equals(completionStatus.getValue())) {
				marshallingObject.setCompletionStatus(completionStatus.getValue());
			} else {
				throw new BindException(
						"The element 'completionStatus' MUST contain one of the fallowing values: 'status:complete', 'status:toKey_incomplete', and 'status:fromKey_incomplete'.");
			}
		}

		return marshallingObject;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createGetAssertionStatusReport(getMarshallingObject());
	}

	/* get & set Method */
	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	public String getAuthInfoString() {
		return authInfo == null ? null : authInfo.getValue();
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public void setAuthInfo(String authInfo) {
		// Blank input is ignored and any previous token stays in place, so the two-string
		// constructor can yield a token-less request that fails only at marshalling.
		if (authInfo == null || authInfo.trim().length() == 0) {
			return;
		}
		this.authInfo = new AuthInfo(authInfo);
	}

	public CompletionStatus getCompletionStatus() {
		return completionStatus;
	}

	public String getCompletionStatusString() {
		return completionStatus == null ? null : completionStatus.getValue();
	}

	public void setCompletionStatus(CompletionStatus completionStatus) {
		this.completionStatus = completionStatus;
	}

	/**
	 * Unlike setAuthInfo(String), there is no blank check here; only a null value leaves
	 * completionStatus null.
	 */
	public void setCompletionStatus(String completionStatus) {
		this.completionStatus = completionStatus == null ? null : new CompletionStatus(completionStatus);
	}
}
