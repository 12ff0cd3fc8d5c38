/*
 * Holds a related-businesses response (a truncation flag, an optional list description, a business
 * key and optional related business infos) and converts it to and from the JAXB
 * RelatedBusinessesListType. The parsing constructors funnel into construct, which copies only the
 * fields the JAXB object carries. getMarshallingObject walks the same fields the other way, and
 * getMarshallingJAXBElement wraps that result as the top-level element. When the inherited base
 * element is set, construct also passes the DOM element for relatedBusinessInfos down to the
 * nested object.
 */
package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.BusinessKey;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.RelatedBusinessesListType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RelatedBusinessesList extends AbstractRegistryObject {

	/**
	 * Defaults to false and is always written when marshalling, even if the source object never
	 * carried the attribute.
	 */
	private boolean truncated;
	private ListDescription listDescription;
	private BusinessKey businessKey;
	private RelatedBusinessInfos relatedBusinessInfos;
	
	public RelatedBusinessesList() {}	
	
	public RelatedBusinessesList(String businessKey) {
		setBusinessKey(businessKey);
	}
	
	public RelatedBusinessesList(Element base) throws BindException {
		// Unmarshals the element through the inherited helper, then fills fields the same way as
		// the object constructor.
		construct(getUnmarshalledObject(base));
	}
	
	public RelatedBusinessesList(Object object) {
		construct(object);
	}

	/**
	 * Casts without checking, so any object that is not a RelatedBusinessesListType throws
	 * ClassCastException. The null checks keep fields at their defaults when the source omits
	 * them; for example, a missing truncated attribute leaves truncated false instead of unboxing
	 * null.
	 */
	private void construct(Object object) {
		RelatedBusinessesListType relatedBusinessesListType = (RelatedBusinessesListType) object;
		
		if (relatedBusinessesListType.isTruncated() != null) {
			setTruncated(relatedBusinessesListType.isTruncated());
		}
		if (relatedBusinessesListType.getListDescription() != null) {
			setListDescription(new ListDescription(relatedBusinessesListType.getListDescription()));
		}
		if (relatedBusinessesListType.getBusinessKey() != null) {
			setBusinessKey(new BusinessKey(relatedBusinessesListType.getBusinessKey()));
		}
		if (relatedBusinessesListType.getRelatedBusinessInfos() != null) {
            RelatedBusinessInfos _relatedBusinessInfos;
            // When built from a DOM element, hand the matching child element along
            if (base != null) {
                // getElementsByTagNameNS searches all descendants in document order and only the
                // first match is used; if there is none, item(0) returns null and null is passed
                // on.
                NodeList nodeList = base.getElementsByTagNameNS("urn:uddi-org:api_v3", "relatedBusinessInfos");
                _relatedBusinessInfos = new RelatedBusinessInfos(relatedBusinessesListType.getRelatedBusinessInfos(), (Element) nodeList.item(0));
            } else {
                _relatedBusinessInfos = new RelatedBusinessInfos(relatedBusinessesListType.getRelatedBusinessInfos());
            }
			setRelatedBusinessInfos(_relatedBusinessInfos);
		}
	}
	
	/**
	 * Builds a fresh JAXB object on each call and leaves null fields unset; nested objects marshal
	 * themselves, so their BindExceptions propagate from here.
	 */
	public RelatedBusinessesListType getMarshallingObject() throws BindException {
		RelatedBusinessesListType relatedBusinessesListType = getObjectFactory().createRelatedBusinessesListType();
		
		relatedBusinessesListType.setTruncated(truncated);
		if (listDescription != null) {
			relatedBusinessesListType.setListDescription(listDescription.getMarshallingObject());
		}
		if (businessKey != null) {
			relatedBusinessesListType.setBusinessKey(businessKey.getValue());
		}
		if (relatedBusinessInfos != null) {
			relatedBusinessesListType.setRelatedBusinessInfos(relatedBusinessInfos.getMarshallingObject());
		}
		return relatedBusinessesListType;
	}
	
	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createRelatedBusinessesList(getMarshallingObject());
	}	
	
	public boolean isTruncated() {
		return truncated;
	}
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}
	public ListDescription getListDescription() {
		return listDescription;
	}
	public void setListDescription(ListDescription listDescription) {
		this.listDescription = listDescription;
	}
	public BusinessKey getBusinessKey() {
		return businessKey;
	}
	/**
	 * Returns null when no key is set, otherwise the key's string value.
	 */
	public String getBusinessKeyString() {
		if (businessKey == null)
			return null;
		else
			return businessKey.getValue();
	}
	public void setBusinessKey(BusinessKey businessKey) {
		this.businessKey = businessKey;
	}
	/**
	 * Always wraps the string in a new BusinessKey, replacing any earlier key object.
	 */
	public void setBusinessKey(String businessKey) {
		this.businessKey = new BusinessKey(businessKey);
	}
	public RelatedBusinessInfos getRelatedBusinessInfos() {
		return relatedBusinessInfos;
	}
	public void setRelatedBusinessInfos(RelatedBusinessInfos relatedBusinessInfos) {
		this.relatedBusinessInfos = relatedBusinessInfos;
	}
}
