/*
 * Holds the DiscoveryURL objects of a business, added one by one or copied from a bound
 * discoveryURLs. getMarshallingObject refuses an empty list, then marshals each URL in order, and
 * each URL enforces its own non-null useType.
 */
package jeus.uddi.v2.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.DiscoveryURLsType;

/**
 * URLs of documents about a business: one or more DiscoveryURL objects.
 */
public class DiscoveryURLs extends AbstractRegistryObject {
	/**
	 * Must hold only DiscoveryURL objects, because marshalling casts each entry.
	 */
	private Vector discoveryURLVector = new Vector();

	/**
	 * Starts empty, so addDiscoveryURL must be called at least once before marshalling.
	 */
	public DiscoveryURLs() {
	}

	/**
	 * object must be a DiscoveryURLsType, or the cast throws ClassCastException.
	 */
	public DiscoveryURLs(Object object) {
		List list = ((DiscoveryURLsType) object).getDiscoveryURL();
		for (int i = 0; i < list.size(); i++)
			discoveryURLVector.add(new DiscoveryURL(list.get(i)));
	}

	@Override
	public DiscoveryURLsType getMarshallingObject() throws BindException {
		// For example, new DiscoveryURLs() marshalled with no URLs added throws BindException.
		if (discoveryURLVector.isEmpty())
			throw new BindException("The element 'discoveryURL' must appear at least once.");
		DiscoveryURLsType bag = getObjectFactory().createDiscoveryURLsType();
		List list = bag.getDiscoveryURL();
		// A single URL with a null useType makes this loop throw, and no partial result is
		// returned.
		for (int i = 0; i < discoveryURLVector.size(); i++)
			list.add(((DiscoveryURL) discoveryURLVector.get(i)).getMarshallingObject());
		return bag;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createDiscoveryURLs(getMarshallingObject());
	}

	public void addDiscoveryURL(DiscoveryURL discoveryURL) {
		discoveryURLVector.add(discoveryURL);
	}

	public Vector getDiscoveryURLVector() {
		return discoveryURLVector;
	}
}
