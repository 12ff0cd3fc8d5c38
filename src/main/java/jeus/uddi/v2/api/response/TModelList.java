/*
 * Holds a find_tModel response read from a DOM element: operator, truncated and an optional
 * TModelInfos. The constructor unmarshals the element and copies the values. getMarshallingObject
 * writes them back with generic "2.0", delegating the nested infos to TModelInfos, and
 * getMarshallingJAXBElement wraps the result as a tModelList element.
 */
package jeus.uddi.v2.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.TModelListType;

import org.w3c.dom.Element;

/**
 * Response of find_tModel.
 */
public class TModelList extends AbstractRegistryObject {
	private String operator;
	/**
	 * Kept as text, exactly as read, and written back unchanged.
	 */
	private String truncated;
	private TModelInfos tModelInfos;

	public TModelList(Element element) throws BindException {
		// The element must unmarshal to a TModelListType, or the cast throws ClassCastException.
		TModelListType jaxb = (TModelListType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		truncated = jaxb.getTruncated();
		// With no tModelInfos child the field stays null, and getMarshallingObject then leaves
		// tModelInfos unset.
		if (jaxb.getTModelInfos() != null)
			tModelInfos = new TModelInfos(jaxb.getTModelInfos());
	}

	@Override
	public TModelListType getMarshallingObject() throws BindException {
		TModelListType jaxb = getObjectFactory().createTModelListType();
		// generic is always "2.0", whatever value the parsed response carried.
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setTruncated(truncated);
		if (tModelInfos != null)
			jaxb.setTModelInfos(tModelInfos.getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelList(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getTruncated() {
		return truncated;
	}

	public TModelInfos getTModelInfos() {
		return tModelInfos;
	}
}
