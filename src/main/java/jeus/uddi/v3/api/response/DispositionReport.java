/*
 * Holds the outcome of a request as a truncation flag plus an ordered list of Result entries,
 * converted to and from DispositionReportType. The helpers isSuccess, getErrno, getErrCode and
 * getErrValue read the results directly. Their no-argument forms look at the first result only.
 */
package jeus.uddi.v3.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.DispositionReportType;

import org.w3c.dom.Element;

public class DispositionReport extends AbstractRegistryObject {
	private boolean truncated;
	private Vector/* <Result> */resultVector = new Vector();


	public DispositionReport() {
		super();
	}


	public DispositionReport(Vector resultVector) {
		super();
		setResultVector(resultVector);
	}


	public DispositionReport(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public DispositionReport(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	private void construct(Object jaxbObj) {
		DispositionReportType jaxb = (DispositionReportType) jaxbObj;

		// A null Boolean means the attribute is absent, and truncated then stays false.
		if (jaxb.isTruncated() != null) {
			this.setTruncated(jaxb.isTruncated());
		}

		List tmpList = jaxb.getResult();
		for (int i = 0; i < tmpList.size(); i++) {
			resultVector.add(new Result(tmpList.get(i)));
		}
	}


	public DispositionReportType getMarshallingObject() throws BindException {
		DispositionReportType ret = getObjectFactory().createDispositionReportType();

		// Always written, so an absent flag comes back as false.
		ret.setTruncated(truncated);

		if (resultVector != null) {
			List resultList = ret.getResult();
			resultList.clear();
			for (int i = 0; i < resultVector.size(); i++) {
				resultList.add(((Result) resultVector.get(i)).getMarshallingObject());
			}
		}

		return ret;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDispositionReport(getMarshallingObject());
	}


	/**
	 * @return Returns the truncated.
	 */
	public boolean isTruncated() {
		return truncated;
	}


	/**
	 * @param truncated
	 *            The truncated to set.
	 */
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}


	public void addResult(Result result) {
		if (resultVector == null)
			resultVector = new Vector();
		resultVector.add(result);
	}


	/**
	 * @return Returns the resultVector.
	 */
	public Vector getResultVector() {
		return resultVector;
	}


	/**
	 * @param resultVector
	 *            The resultVector to set.
	 */
	public void setResultVector(Vector resultVector) {
		this.resultVector = resultVector;
	}


	/**
	 * True only when every result has errno 0. With no results the loop never runs and the answer
	 * is true. Example: errnos 0 and 5 give true && true, then true && false, so the result is
	 * false.
	 */
	public boolean isSuccess() {
		boolean ret = true;

		int tmpErrno;
		// Needs a non-null resultVector, unlike addResult, which recreates it.
		for (int i = 0; i < resultVector.size(); i++) {
			tmpErrno = ((Result) resultVector.elementAt(i)).getErrno();
			ret = ret && (tmpErrno == 0);
		}

		return ret;
	}


	public int getErrno() {
		return getErrno(0);
	}


	public int getErrno(int idx) {
		// An index past the end returns -1 as a marker, while a negative index reaches elementAt
		// and throws. Example: with one result, getErrno(1) gives -1.
		if (resultVector.size() > idx) {
			return ((Result) resultVector.elementAt(idx)).getErrno();
		}

		return -1;
	}


	public String getErrCode() {
		return getErrCode(0);
	}


	/**
	 * Returns null both when idx is past the end and when that result has no ErrInfo, so the
	 * return value alone does not tell the two cases apart.
	 */
	public String getErrCode(int idx) {
		String tmpStr = null;
		if (resultVector.size() > idx) {
			Result tmpResult = (Result) resultVector.elementAt(idx);
			if (tmpResult.getErrInfo() != null)
				tmpStr = tmpResult.getErrInfo().getErrCode();
		}
		return tmpStr;
	}


	public String getErrValue() {
		return getErrValue(0);
	}


	/**
	 * Follows the same rules as getErrCode, but reads the ErrInfo text value.
	 */
	public String getErrValue(int idx) {
		String tmpStr = null;
		if (resultVector.size() > idx) {
			Result tmpResult = (Result) resultVector.elementAt(idx);
			if (tmpResult.getErrInfo() != null)
				tmpStr = tmpResult.getErrInfo().getValue();
		}
		return tmpStr;
	}
}
