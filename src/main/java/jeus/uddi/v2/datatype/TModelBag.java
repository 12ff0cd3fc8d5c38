/*
 * Holds TModelKey objects, added one by one or copied from a bound tModelBag's key strings.
 * getMarshallingObject refuses an empty bag, then writes each key's string value in order, so the
 * wrappers exist only on the Java side.
 */
package jeus.uddi.v2.datatype;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v2.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v2.datatype.TModelBagType;

/**
 * tModel keys a find call matches against: one or more TModelKey objects.
 */
public class TModelBag extends AbstractRegistryObject {
	/**
	 * Must hold only TModelKey objects, because marshalling casts each entry.
	 */
	private Vector tModelKeyVector = new Vector();

	/**
	 * Starts empty, so addTModelKey must be called at least once before marshalling.
	 */
	public TModelBag() {
	}

	/**
	 * object must be a TModelBagType whose entries are strings, or a cast throws
	 * ClassCastException.
	 */
	public TModelBag(Object object) {
		List list = ((TModelBagType) object).getTModelKey();
		for (int i = 0; i < list.size(); i++)
			tModelKeyVector.add(new TModelKey((String) list.get(i)));
	}

	@Override
	public TModelBagType getMarshallingObject() throws BindException {
		// For example, new TModelBag() marshalled with no keys added throws BindException.
		if (tModelKeyVector.isEmpty())
			throw new BindException("The element 'tModelKey' must appear at least once.");
		TModelBagType bag = getObjectFactory().createTModelBagType();
		List list = bag.getTModelKey();
		for (int i = 0; i < tModelKeyVector.size(); i++)
			list.add(((TModelKey) tModelKeyVector.get(i)).getValue());
		return bag;
	}

	@Override
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createTModelBag(getMarshallingObject());
	}

	public void addTModelKey(TModelKey tModelKey) {
		tModelKeyVector.add(tModelKey);
	}

	public Vector getTModelKeyVector() {
		return tModelKeyVector;
	}
}
