/*
 * Converts between a changeRecordNewDataConditional element and its object. The element wraps at
 * most one changeRecordNewData child, which is handed to the handler the maker returns for that
 * name in both directions.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.ChangeRecordNewData;
import jeus.uddi.judy.datatype.response.ChangeRecordNewDataConditional;

import org.w3c.dom.Element;

public class ChangeRecordNewDataConditionalHandler extends AbstractHandler {

	public static final String TAG_NAME = "changeRecordNewDataConditional";

	private HandlerMaker maker = null;

	/**
	 * Instantiates a new change record new data conditional handler.
	 *
	 * @param maker the maker
	 */
	public ChangeRecordNewDataConditionalHandler(HandlerMaker maker) {
		this.maker = maker;
	}
	
	/**
	 * 
	 * {@inheritDoc}
	 */
	public RegistryObject unmarshal(Element element) {
		
		ChangeRecordNewDataConditional obj = new ChangeRecordNewDataConditional();
		
		Vector nodeList = null;
		AbstractHandler handler = null;
		
		///////////////////////////////
		// changeRecordNewData
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordNewData");
		// Only the first changeRecordNewData child is read, and any others are ignored. With no
		// such child, the object is returned empty.
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordNewData");
			ChangeRecordNewData changeRecordNewData = (ChangeRecordNewData) handler.unmarshal((Element) nodeList.elementAt(0));

			// A null result from the nested handler leaves the field unset.
			if(changeRecordNewData!= null) {
				obj.setChangeRecordNewData(changeRecordNewData);
			}
		}
		
		return obj;
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	public void marshal(RegistryObject object, Element parent) {
		ChangeRecordNewDataConditional changeRecordNewDataConditional = (ChangeRecordNewDataConditional) object;
		
		// The element takes the parent's namespace and is filled before it is attached. If no
		// nested data is set, an empty changeRecordNewDataConditional element is still written.
		Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
		
		AbstractHandler handler = null;

		ChangeRecordNewData changeRecordNewData = changeRecordNewDataConditional.getChangeRecordNewData();
		if(changeRecordNewData != null) {
			handler = maker.lookup("changeRecordNewData");
			handler.marshal(changeRecordNewData, element);
		}

		// Attaching last means a failing nested handler leaves parent unchanged.
		parent.appendChild(element);
	}
}
