/*
 * Reads a disposition report from a DOM Element. The operator and truncated strings are copied,
 * and each result entry is wrapped in a Result object. getMarshallingObject rebuilds a
 * DispositionReportType from these fields with the generic value "2.0", keeping the results in
 * their original order.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DispositionReportType;

import org.w3c.dom.Element;

/**
 * Outcome of a call as Result objects; errno 0 means success.
 */
public class DispositionReport extends AbstractRegistryObject {
	private String operator;
	private String truncated;
	private Vector resultVector = new Vector();

	public DispositionReport(Element element) throws BindException {
		DispositionReportType jaxb = (DispositionReportType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		truncated = jaxb.getTruncated();
		// Every entry is wrapped, so resultVector has exactly one Result per result element, in
		// the same order.
		List list = jaxb.getResult();
		for (int i = 0; i < list.size(); i++)
			resultVector.add(new Result(list.get(i)));
	}

	@Override
	public DispositionReportType getMarshallingObject() throws BindException {
		DispositionReportType jaxb = getObjectFactory().createDispositionReportType();
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setTruncated(truncated);
		List list = jaxb.getResult();
		// Each Result marshals itself, and a BindException from it is not caught here.
		for (int i = 0; i < resultVector.size(); i++)
			list.add(((Result) resultVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDispositionReport(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getTruncated() {
		return truncated;
	}

	/**
	 * The live Vector is returned, so changes made to it show up in a later marshalling.
	 */
	public Vector getResultVector() {
		return resultVector;
	}
}
