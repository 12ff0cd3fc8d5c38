/*
 * Holds the criteria of a UDDI v3 find_binding request and converts them to and from the JAXB
 * FindBindingType. A request starts empty and is filled through setters, or is read from a DOM
 * Element or from an already unmarshalled FindBindingType. In the second case, construct wraps
 * each child that is present. getMarshallingObject builds a fresh FindBindingType from the fields
 * and asks each nested wrapper, including a nested FindTModel, for its own JAXB form.
 * getMarshallingJAXBElement wraps that result in a JAXBElement through the object factory.
 */
package jeus.uddi.v3.api.request.inquiry;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.AuthInfo;
import jeus.uddi.v3.datatype.CategoryBag;
import jeus.uddi.v3.datatype.FindQualifiers;
import jeus.uddi.v3.datatype.TModelBag;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.FindBindingType;

import org.w3c.dom.Element;

/**
 * Request for find_binding, optionally within one service. A maxRows or listHead of 0 or less is
 * not sent.
 */
public class FindBinding extends AbstractRegistryObject {

	private AuthInfo authInfo;
	private String serviceKey;
	private FindQualifiers findQualifiers;
	private TModelBag tModelBag;
	private FindTModel findTModel;
	private CategoryBag categoryBag;
	private int maxRows;
	private int listHead;

	public FindBinding() {
	}

	/**
	 * The Element is unmarshalled by the base class's getUnmarshalledObject. The result must be a
	 * FindBindingType, or the cast in construct throws ClassCastException.
	 */
	public FindBinding(Element base) throws BindException {
		construct(getUnmarshalledObject(base));
	}

	public FindBinding(Object object) {
		construct(object);
	}

	private void construct(Object object) {
		// Both non-empty constructors end here, so any object that is not a FindBindingType fails
		// at this cast.
		FindBindingType type = (FindBindingType) object;
		if (type.getAuthInfo() != null)
			authInfo = new AuthInfo(type.getAuthInfo());
		// serviceKey has no wrapper and is copied as it is, including null.
		serviceKey = type.getServiceKey();
		if (type.getFindQualifiers() != null)
			findQualifiers = new FindQualifiers(type.getFindQualifiers());
		if (type.getTModelBag() != null)
			tModelBag = new TModelBag(type.getTModelBag());
		if (type.getFindTModel() != null)
			findTModel = new FindTModel(type.getFindTModel());
		if (type.getCategoryBag() != null)
			categoryBag = new CategoryBag(type.getCategoryBag());
		// When maxRows or listHead is absent, the field stays at 0, and getMarshallingObject then
		// omits it. So a request without them is written back the same way it was read.
		if (type.getMaxRows() != null)
			maxRows = type.getMaxRows().intValue();
		if (type.getListHead() != null)
			listHead = type.getListHead().intValue();
	}

	public FindBindingType getMarshallingObject() throws BindException {
		FindBindingType type = getObjectFactory().createFindBindingType();
		if (authInfo != null)
			type.setAuthInfo(authInfo.getValue());
		// serviceKey is set even when it is null, while the wrapped children are set only when
		// present.
		type.setServiceKey(serviceKey);
		if (findQualifiers != null)
			type.setFindQualifiers(findQualifiers.getMarshallingObject());
		if (tModelBag != null)
			type.setTModelBag(tModelBag.getMarshallingObject());
		if (findTModel != null)
			type.setFindTModel(findTModel.getMarshallingObject());
		if (categoryBag != null)
			type.setCategoryBag(categoryBag.getMarshallingObject());
		if (maxRows > 0)
			type.setMaxRows(Integer.valueOf(maxRows));
		if (listHead > 0)
			type.setListHead(Integer.valueOf(listHead));
		return type;
	}

	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createFindBinding(getMarshallingObject());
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
		// Only this method and construct assign authInfo, so once a token is stored, nothing in
		// this class can clear it.
		if (authInfo != null && authInfo.trim().length() != 0)
			this.authInfo = new AuthInfo(authInfo);
	}

	public String getServiceKey() {
		return serviceKey;
	}

	public void setServiceKey(String serviceKey) {
		this.serviceKey = serviceKey;
	}

	public FindQualifiers getFindQualifiers() {
		return findQualifiers;
	}

	public void setFindQualifiers(FindQualifiers findQualifiers) {
		this.findQualifiers = findQualifiers;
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
