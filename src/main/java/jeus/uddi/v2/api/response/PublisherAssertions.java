/*
 * Reads the publisher assertions response from a DOM Element. The operator and authorizedName
 * strings are copied, and each assertion is wrapped in a PublisherAssertion object.
 * getMarshallingObject rebuilds a PublisherAssertionsType from these fields with the generic value
 * "2.0", keeping the original order. The PublisherAssertion objects are the same type that
 * DeletePublisherAssertions and SetPublisherAssertions accept.
 */
package jeus.uddi.v2.api.response;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.v2.datatype.assertion.PublisherAssertion;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.PublisherAssertionsType;

import org.w3c.dom.Element;

/**
 * The publisher's assertions, as PublisherAssertion objects.
 */
public class PublisherAssertions extends AbstractRegistryObject {
	private String operator;
	/**
	 * Copied from the response and written back unchanged; it is never read or checked here.
	 */
	private String authorizedName;
	private Vector publisherAssertionVector = new Vector();

	public PublisherAssertions(Element element) throws BindException {
		// An element that unmarshals to another type makes this cast throw ClassCastException.
		PublisherAssertionsType jaxb = (PublisherAssertionsType) getUnmarshalledObject(element);
		operator = jaxb.getOperator();
		authorizedName = jaxb.getAuthorizedName();
		List list = jaxb.getPublisherAssertion();
		for (int i = 0; i < list.size(); i++)
			publisherAssertionVector.add(new PublisherAssertion(list.get(i)));
	}

	@Override
	public PublisherAssertionsType getMarshallingObject() throws BindException {
		PublisherAssertionsType jaxb = getObjectFactory().createPublisherAssertionsType();
		jaxb.setGeneric("2.0");
		jaxb.setOperator(operator);
		jaxb.setAuthorizedName(authorizedName);
		List list = jaxb.getPublisherAssertion();
		for (int i = 0; i < publisherAssertionVector.size(); i++)
			list.add(((PublisherAssertion) publisherAssertionVector.get(i)).getMarshallingObject());
		return jaxb;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createPublisherAssertions(getMarshallingObject());
	}

	public String getOperator() {
		return operator;
	}

	public String getAuthorizedName() {
		return authorizedName;
	}

	/**
	 * Returns the live Vector. It holds PublisherAssertion objects, so it can be passed to
	 * SetPublisherAssertions.setPublisherAssertionVector, which keeps the same reference and so
	 * shares later edits.
	 */
	public Vector getPublisherAssertionVector() {
		return publisherAssertionVector;
	}
}
