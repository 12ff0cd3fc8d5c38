/*
 * Holds the criteria of a UDDI v3 find_tModel request and converts them to and from the JAXB
 * FindTModelType. Besides being sent on its own, it is nested in FindBinding, FindBusiness and
 * FindService. Those classes wrap a nested JAXB child through the Object constructor and convert
 * it back through getMarshallingObject. Unlike FindBusiness and FindService, it holds a single
 * optional Name rather than a vector of names. Every child is read and written only when present.
 */
package jeus.uddi.v3.api.request.inquiry;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.IdentifierBag;
import jeus.uddi.v3.datatype.Name;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.FindTModelType;

import org.w3c.dom.Element;

/**
 * Request for find_tModel. Every criterion is optional; a maxRows or listHead of 0 or less is not
 * sent.
 */
public class FindTModel extends AbstractRegistryObject {

	private AuthInfo authInfo;
	private FindQualifiers findQualifiers;
	/**
	 * A single optional name, unlike the name vectors of FindBusiness and FindService.
	 */
	private Name name;
	private IdentifierBag identifierBag;
	private CategoryBag categoryBag;
	private int maxRows;
	private int listHead;

	public FindTModel() {
	}

	/**
	 * The unmarshalled result must be a FindTModelType, or the cast in construct throws
	 * ClassCastException.
	 */
	public FindTModel(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	/**
	 * The other request classes call this constructor to wrap a nested find_tModel.
	 */
	public FindTModel(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		FindTModelType type = (FindTModelType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		if (type.getFindQualifiers() != null)
			findQualifiers = new FindQualifiers(type.getFindQualifiers());
		if (type.getName() != null)
			name = new Name(type.getName());
		if (type.getIdentifierBag() != null)
			identifierBag = new IdentifierBag(type.getIdentifierBag());
		if (type.getCategoryBag() != null)
			categoryBag = new CategoryBag(type.getCategoryBag());
		// An absent maxRows or listHead leaves the field at 0, and marshalling then omits it
		// again.
		if (type.getMaxRows() != null)
			maxRows = type.getMaxRows().intValue();
		if (type.getListHead() != null)
			listHead = type.getListHead().intValue();
	}

	public FindTModelType getMarshallingObject() throws BindException {
		FindTModelType type = getObjectFactory().createFindTModelType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		if (findQualifiers != null)
			type.setFindQualifiers(findQualifiers.getMarshallingObject());
		// The name is left out when it is null, so the search is not limited by name.
		if (name != null)
			type.setName(name.getMarshallingObject());
		if (identifierBag != null)
			type.setIdentifierBag(identifierBag.getMarshallingObject());
		if (categoryBag != null)
			type.setCategoryBag(categoryBag.getMarshallingObject());
		if (maxRows > 0)
			type.setMaxRows(Integer.valueOf(maxRows));
		if (listHead > 0)
			type.setListHead(Integer.valueOf(listHead));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindTModel(getMarshallingObject());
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

	public Name getName() {
		return name;
	}

	/**
	 * Unlike the String overload, this one accepts null, and null clears the name.
	 */
	public void setName(Name name) {
		this.name = name;
	}

	/**
	 * Null input leaves the name unset.
	 */
	public void setName(String name) {
		if (name != null)
			this.name = new Name(name);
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
