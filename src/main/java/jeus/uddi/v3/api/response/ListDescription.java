package jeus.uddi.v3.api.response;

import javax.xml.bind.JAXBElement;

import jeus.uddi.v3.AbstractRegistryObject;
import jeus.uddi.v3.datatype.ListHead;
import jeus.uddi.xmlbinding.BindException;
import jeus.uddi.xmlbinding.v3.datatype.ListDescriptionType;

import org.w3c.dom.Element;

/**
 * Paging information; unset parts fall back to includeCount 0, actualCount 0 and listHead 1.
 */
public class ListDescription extends AbstractRegistryObject {
	private IncludeCount includeCount;
	private ActualCount actualCount;
	private ListHead listHead;


	public ListDescription() {
		super();
	}


	/**
	 * Example: (10, 35, 11) means 10 entries returned out of 35, starting at position 11.
	 */
	public ListDescription(int includeCount, int actualCount, int listHead) {
		super();
		setIncludeCount(includeCount);
		setActualCount(actualCount);
		setListHead(listHead);
	}


	public ListDescription(Element elem) throws BindException {
		super();
		construct(getUnmarshalledObject(elem));
	}


	public ListDescription(Object jaxbObj) {
		super();
		construct(jaxbObj);
	}


	/**
	 * Each value is wrapped even when 0, so after unmarshalling no part stays null.
	 */
	private void construct(Object jaxbObj) {
		ListDescriptionType jaxb = (ListDescriptionType) jaxbObj;

		this.setIncludeCount(jaxb.getIncludeCount());

		this.setActualCount(jaxb.getActualCount());

		this.setListHead(jaxb.getListHead());
	}


	public ListDescriptionType getMarshallingObject() throws BindException {
		ListDescriptionType ret = getObjectFactory().createListDescriptionType();

		if (includeCount != null)
			ret.setIncludeCount(includeCount.getValue());
		else
			ret.setIncludeCount(0);

		if (actualCount != null)
			ret.setActualCount(actualCount.getValue());
		else
			ret.setActualCount(0);

		// An unset listHead is written as 1, the same default getListHeadInt returns.
		if (listHead != null)
			ret.setListHead(listHead.getValue());
		else
			ret.setListHead(1);

		return ret;
	}


	public JAXBElement getMarshallingJAXBElement() throws BindException {
		return getObjectFactory().createListDescription(getMarshallingObject());
	}


	/**
	 * @return Returns the includeCount.
	 */
	public IncludeCount getIncludeCount() {
		return includeCount;
	}


	/**
	 * @return Returns the includeCount int value.
	 */
	public int getIncludeCountInt() {
		// Mirrors the marshalling default of 0 for an unset count.
		if (includeCount == null) {
			return 0;
		}
		return includeCount.getValue();
	}


	/**
	 * @param includeCount
	 *            The IncludeCount to set.
	 */
	public void setIncludeCount(IncludeCount includeCount) {
		this.includeCount = includeCount;
	}


	/**
	 * @param includeCount
	 *            The IncludeCount to set.
	 */
	public void setIncludeCount(int includeCount) {
		this.includeCount = new IncludeCount(includeCount);
	}


	/**
	 * @return Returns the actualCount.
	 */
	public ActualCount getActualCount() {
		return actualCount;
	}


	/**
	 * @return Returns the actualCount int value.
	 */
	public int getActualCountInt() {
		if (actualCount == null) {
			return 0;
		}
		return actualCount.getValue();
	}


	/**
	 * @param actualCount
	 *            The ActualCount to set.
	 */
	public void setActualCount(ActualCount actualCount) {
		this.actualCount = actualCount;
	}


	/**
	 * @param actualCount
	 *            The ActualCount to set.
	 */
	public void setActualCount(int actualCount) {
		this.actualCount = new ActualCount(actualCount);
	}


	/**
	 * @return Returns the listHead.
	 */
	public ListHead getListHead() {
		return listHead;
	}


	/**
	 * @return Returns the listHead int value.
	 */
	public int getListHeadInt() {
		if (listHead == null) {
			return 1;
		}
		return listHead.getValue();
	}


	/**
	 * @param listHead
	 *            The ListHead to set.
	 */
	public void setListHead(ListHead listHead) {
		this.listHead = listHead;
	}


	/**
	 * @param listHead
	 *            The ListHead to set.
	 */
	public void setListHead(int listHead) {
		this.listHead = new ListHead(listHead);
	}
}
