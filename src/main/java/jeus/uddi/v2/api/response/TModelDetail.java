/*
 * Holds a tModelDetail response read from a DOM element: operator, truncated and the TModel
 * objects in document order. The constructor unmarshals the element and wraps each bound tModel.
 * getMarshallingObject builds a new bound detail with generic "2.0" and marshals each TModel in
 * order, and getMarshallingJAXBElement wraps it as a tModelDetail element.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.tmodel.TModel;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.TModelDetailType;

import org.w3c.dom.Element;

/**
 * Response of get_tModelDetail and save_tModel: the TModel objects.
 */
public class TModelDetail extends AbstractRegistryObject {
	private String operator;
	/**
	 * Stored as the text the response carried and written back unchanged.
	 */
	private String truncated;
	private Vector tModelVector = new Vector();

	public TModelDetail(Element element) throws BindException {
		// The element must unmarshal to a TModelDetailType, or the cast throws ClassCastException;
		// a detail with no tModels leaves the vector empty.
		TModelDetailType jaxb = (TModelDetailType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		truncated = jaxb.getTruncated();
		List list = jaxb.getTModel();
		for (int i = 0; i < list.size(); i++)
			tModelVector.add(new TModel(list.get(i)));
	}

	@Override
	public TModelDetailType getMarshallingObject() throws BindException {
		TModelDetailType jaxb = getObjectFactory().createTModelDetailType();
		// generic is always "2.0", whatever value the parsed response carried.
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setTruncated(truncated);
		// Filled in place; an empty vector yields a detail with no tModel entries, because nothing
		// here checks the count.
		List list = jaxb.getTModel();
		for (int i = 0; i < tModelVector.size(); i++)
			list.add(((TModel) tModelVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelDetail(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getTruncated() {
		return truncated;
	}

	/**
	 * Returns the live vector; entries must be TModel objects, because marshalling casts each one.
	 */
	public Vector getTModelVector() {
		return tModelVector;
	}
}
