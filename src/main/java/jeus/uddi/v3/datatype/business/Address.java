/*
 * Wraps a postal address for the registry client and converts it both ways with the bound
 * AddressType. The Element and Object constructors fill the fields through construct, which wraps
 * each bound line in an AddressLine. getMarshallingObject builds a new AddressType and asks each
 * AddressLine for its own bound form, and getMarshallingJAXBElement wraps that result as an
 * address element. The line Vector is exposed directly by addAddressLine and its getter, so
 * callers can change it in place before marshalling.
 */
package jeus.uddi.v3.datatype.business;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.AddressType;

import org.w3c.dom.Element;

/**
 * A postal address of a contact, as address lines.
 */
public class Address extends AbstractRegistryObject {

	private String lang;
	private String useType;
	private String sortCode;
	private String tModelKey;
	/**
	 * Holds AddressLine objects in their bound order. The cast in getMarshallingObject means an
	 * element of any other type fails there with a ClassCastException.
	 */
	private Vector addressLineVector = new Vector();

	public Address() {
	}

	public Address(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public Address(Object object) {
		construct(object);
	}

	/**
	 * Copies the four attributes, then copies the lines in order. An argument that is not an
	 * AddressType fails the cast with a ClassCastException.
	 */
	private void construct(Object object) {
		AddressType type = (AddressType) object;
		lang = type.getLang();
		useType = type.getUseType();
		sortCode = type.getSortCode();
		tModelKey = type.getTModelKey();
		List list = type.getAddressLine();
		for (int i = 0; i < list.size(); i++)
			addressLineVector.add(new AddressLine(list.get(i)));
	}

	public AddressType getMarshallingObject() throws BindException {
		// This check runs before anything is built, so an address with no lines never reaches the
		// object factory.
		if (addressLineVector.isEmpty())
			throw new BindException("The element 'addressLine' must appear at least once.");
		AddressType type = getObjectFactory().createAddressType();
		type.setLang(lang);
		type.setUseType(useType);
		type.setSortCode(sortCode);
		type.setTModelKey(tModelKey);
		List list = type.getAddressLine();
		for (int i = 0; i < addressLineVector.size(); i++)
			list.add(((AddressLine) addressLineVector.get(i)).getMarshallingObject());
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createAddress(getMarshallingObject());
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getUseType() {
		return useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}

	public String getSortCode() {
		return sortCode;
	}

	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}

	public String getTModelKey() {
		return tModelKey;
	}

	public void setTModelKey(String tModelKey) {
		this.tModelKey = tModelKey;
	}

	public void addAddressLine(AddressLine addressLine) {
		addressLineVector.add(addressLine);
	}

	/**
	 * Returns the live Vector, not a copy, so lines added through it are marshalled later.
	 */
	public Vector getAddressLineVector() {
		return addressLineVector;
	}

	public void setAddressLineVector(Vector addressLineVector) {
		this.addressLineVector = addressLineVector;
	}
}
