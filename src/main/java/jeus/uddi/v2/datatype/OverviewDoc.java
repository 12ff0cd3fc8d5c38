/*
 * Holds a document's URL and its Description objects, built from a URL or copied from a bound
 * overviewDoc. Descriptions can be added afterwards with addDescription. getMarshallingObject
 * marshals the descriptions in order and then sets the URL, and it checks neither a null URL nor
 * an empty description list.
 */
package jeus.uddi.v2.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.OverviewDocType;

/**
 * Descriptions and the URL of a document about a tModel or an instance.
 */
public class OverviewDoc extends AbstractRegistryObject {
	/**
	 * Must hold only Description objects, because marshalling casts each entry.
	 */
	private Vector descriptionVector = new Vector();
	private String overviewURL;

	/**
	 * Starts with no descriptions; a null URL is stored as is.
	 */
	public OverviewDoc(String overviewURL) {
		this.overviewURL = overviewURL;
	}

	/**
	 * object must be an OverviewDocType, or the cast throws ClassCastException; the descriptions
	 * are wrapped in document order.
	 */
	public OverviewDoc(Object object) {
		OverviewDocType doc = (OverviewDocType) object;
		List list = doc.getDescription();
		for (int i = 0; i < list.size(); i++)
			descriptionVector.add(new Description(list.get(i)));
		overviewURL = doc.getOverviewURL();
	}

	@Override
	public OverviewDocType getMarshallingObject() throws BindException {
		OverviewDocType doc = getObjectFactory().createOverviewDocType();
		// Filled in place from the list the new bound object returns; an empty vector leaves it
		// empty.
		List list = doc.getDescription();
		for (int i = 0; i < descriptionVector.size(); i++)
			list.add(((Description) descriptionVector.get(i)).getMarshallingObject());
		doc.setOverviewURL(overviewURL);
		return doc;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createOverviewDoc(getMarshallingObject());
	}

	public void addDescription(Description description) {
		descriptionVector.add(description);
	}

	/**
	 * Returns the live vector, so changes made through it appear in the next marshalling.
	 */
	public Vector getDescriptionVector() {
		return descriptionVector;
	}

	public String getOverviewURL() {
		return overviewURL;
	}
}
