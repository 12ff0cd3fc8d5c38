/*
 * Holds the criteria of a UDDI v3 find_business request and converts them to and from the JAXB
 * FindBusinessType. A request starts empty and is filled through setters, or is read from a DOM
 * Element or an unmarshalled FindBusinessType. construct wraps each JAXB child in its datatype
 * class, and it wraps every name in order into a Name. getMarshallingObject reverses this into a
 * fresh FindBusinessType, asking each wrapper, including a nested FindTModel and
 * FindRelatedBusinesses, for its JAXB form. Any BindException raised by a nested request aborts
 * the whole conversion.
 */
package jeus.uddi.v3.api.request.inquiry;

import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.DiscoveryURLs;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.IdentifierBag;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.v3.datatype.TModelBag;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.FindBusinessType;

import org.w3c.dom.Element;

/**
 * Request for find_business. Every criterion is optional; a maxRows or listHead of 0 or less is
 * not sent.
 */
public class FindBusiness extends AbstractRegistryObject {

	private AuthInfo authInfo;
	private FindQualifiers findQualifiers;
	/**
	 * Starts empty rather than null. setNameVector can still make it null, which is why addName
	 * and getMarshallingObject check for that.
	 */
	private Vector nameVector = new Vector();
	private IdentifierBag identifierBag;
	private CategoryBag categoryBag;
	private TModelBag tModelBag;
	private FindTModel findTModel;
	private DiscoveryURLs discoveryURLs;
	private FindRelatedBusinesses findRelatedBusinesses;
	private int maxRows;
	private int listHead;

	public FindBusiness() {
	}

	/**
	 * The unmarshalled result must be a FindBusinessType, or the cast in construct throws
	 * ClassCastException.
	 */
	public FindBusiness(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public FindBusiness(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		FindBusinessType type = (FindBusinessType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		if (type.getFindQualifiers() != null)
			findQualifiers = new FindQualifiers(type.getFindQualifiers());
		// Each JAXB name is wrapped in a Name and appended, in order, to the vector, which is
		// empty at this point.
		List list = type.getName();
		for (int i = 0; i < list.size(); i++)
			nameVector.add(new Name(list.get(i)));
		if (type.getIdentifierBag() != null)
			identifierBag = new IdentifierBag(type.getIdentifierBag());
		if (type.getCategoryBag() != null)
			categoryBag = new CategoryBag(type.getCategoryBag());
		if (type.getTModelBag() != null)
			tModelBag = new TModelBag(type.getTModelBag());
		if (type.getFindTModel() != null)
			findTModel = new FindTModel(type.getFindTModel());
		if (type.getDiscoveryURLs() != null)
			discoveryURLs = new DiscoveryURLs(type.getDiscoveryURLs());
		// The nested request is only wrapped here. Its rule that exactly one key must be set is
		// checked later, when it is marshalled.
		if (type.getFindRelatedBusinesses() != null)
			findRelatedBusinesses = new FindRelatedBusinesses(type.getFindRelatedBusinesses());
		if (type.getMaxRows() != null)
			maxRows = type.getMaxRows().intValue();
		if (type.getListHead() != null)
			listHead = type.getListHead().intValue();
	}

	public FindBusinessType getMarshallingObject() throws BindException {
		FindBusinessType type = getObjectFactory().createFindBusinessType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		if (findQualifiers != null)
			type.setFindQualifiers(findQualifiers.getMarshallingObject());
		// A null vector sends no names. Otherwise each element is added to the list returned by
		// getName, in order, and must be a Name or the cast throws ClassCastException.
		if (nameVector != null) {
			List list = type.getName();
			for (int i = 0; i < nameVector.size(); i++)
				list.add(((Name) nameVector.get(i)).getMarshallingObject());
		}
		if (identifierBag != null)
			type.setIdentifierBag(identifierBag.getMarshallingObject());
		if (categoryBag != null)
			type.setCategoryBag(categoryBag.getMarshallingObject());
		if (tModelBag != null)
			type.setTModelBag(tModelBag.getMarshallingObject());
		if (findTModel != null)
			type.setFindTModel(findTModel.getMarshallingObject());
		if (discoveryURLs != null)
			type.setDiscoveryURLs(discoveryURLs.getMarshallingObject());
		// If the nested request does not hold exactly one of its three keys, its
		// getMarshallingObject throws BindException, and no FindBusinessType is returned.
		if (findRelatedBusinesses != null)
			type.setFindRelatedBusinesses(findRelatedBusinesses.getMarshallingObject());
		// Example: with maxRows 10 and listHead 0, only maxRows=10 is written.
		if (maxRows > 0)
			type.setMaxRows(Integer.valueOf(maxRows));
		if (listHead > 0)
			type.setListHead(Integer.valueOf(listHead));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindBusiness(getMarshallingObject());
	}

	/**
	 * Returns the plain token string, or null if no token was ever stored.
	 */
	public String getAuthInfoString() {
		return authInfo == null ? null : authInfo.getValue();
	}

	/**
	 * Null or blank input is ignored and keeps any earlier token.
	 */
	public void setAuthInfo(String authInfo) {
		// Only this method and construct assign authInfo, so a stored token cannot be cleared
		// through this class.
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public FindQualifiers getFindQualifiers() {
		return findQualifiers;
	}

	public void setFindQualifiers(FindQualifiers findQualifiers) {
		this.findQualifiers = findQualifiers;
	}

	/**
	 * Recreates the vector if setNameVector left it null, so names can still be added afterwards.
	 */
	public void addName(Name name) {
		if (nameVector == null)
			nameVector = new Vector();
		nameVector.add(name);
	}

	/**
	 * Returns the vector itself, so changes made to it change the request.
	 */
	public Vector getNameVector() {
		return nameVector;
	}

	/**
	 * Null is accepted. Marshalling then sends no names, and a later addName starts a new vector.
	 */
	public void setNameVector(Vector nameVector) {
		this.nameVector = nameVector;
	}

	public IdentifierBag getIdentifierBag() {
		return identifierBag;
	}

	public void setIdentifierBag(IdentifierBag identifierBag) {
		this.identifierBag = identifierBag;
	}

	public CategoryBag getCategoryBag() {
		return categoryBag;
	}

	public void setCategoryBag(CategoryBag categoryBag) {
		this.categoryBag = categoryBag;
	}

	public TModelBag getTModelBag() {
		return tModelBag;
	}

	public void setTModelBag(TModelBag tModelBag) {
		this.tModelBag = tModelBag;
	}

	public FindTModel getFindTModel() {
		return findTModel;
	}

	public void setFindTModel(FindTModel findTModel) {
		this.findTModel = findTModel;
	}

	public DiscoveryURLs getDiscoveryURLs() {
		return discoveryURLs;
	}

	public void setDiscoveryURLs(DiscoveryURLs discoveryURLs) {
		this.discoveryURLs = discoveryURLs;
	}

	public FindRelatedBusinesses getFindRelatedBusinesses() {
		return findRelatedBusinesses;
	}

	public void setFindRelatedBusinesses(FindRelatedBusinesses findRelatedBusinesses) {
		this.findRelatedBusinesses = findRelatedBusinesses;
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public int getListHead() {
		return listHead;
	}

	public void setListHead(int listHead) {
		this.listHead = listHead;
	}
}
