/*
 * Converts between a changeRecord XML element and a ChangeRecord object, in both directions. Each
 * recognised child, the changeID and each change-record kind, is handed to the handler the
 * HandlerMaker returns for that element name. unmarshal reads the children and fills the object
 * through its setters; marshal reads the getters and writes child elements under a new
 * changeRecord element. The two methods share no state apart from the maker passed to the
 * constructor, so calls may come in any order.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.ChangeRecord;
import jeus.uddi.judy.datatype.response.ChangeID;
import jeus.uddi.judy.datatype.response.ChangeRecordAcknowledgement;
import jeus.uddi.judy.datatype.response.ChangeRecordCorrection;
import jeus.uddi.judy.datatype.response.ChangeRecordDelete;
import jeus.uddi.judy.datatype.response.ChangeRecordDeleteAssertion;
import jeus.uddi.judy.datatype.response.ChangeRecordHide;
import jeus.uddi.judy.datatype.response.ChangeRecordNewData;
import jeus.uddi.judy.datatype.response.ChangeRecordNewDataConditional;
import jeus.uddi.judy.datatype.response.ChangeRecordNull;
import jeus.uddi.judy.datatype.response.ChangeRecordPublisherAssertion;

import org.w3c.dom.Element;

public class ChangeRecordHandler extends AbstractHandler {

	/**
	 * Used only by marshal, as the local name of the element it creates; unmarshal never checks
	 * the name of the element it receives.
	 */
	public static final String TAG_NAME = "changeRecord";

	/**
	 * Set once by the constructor and never null-checked. A null maker fails only when a child
	 * element or field is actually present, because lookup is called only inside those branches.
	 */
	private HandlerMaker maker = null;

	/**
	 * Instantiates a new change record handler.
	 *
	 * @param maker the maker
	 */
	public ChangeRecordHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public RegistryObject unmarshal(Element element) {
		
		// Starts empty, so any child kind missing from the XML is simply left unset on the result.
		ChangeRecord obj = new ChangeRecord();
		
		Vector nodeList = null;
		AbstractHandler handler = null;
		
		///////////////////////////////
		// changeID
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeID");
		// Only the first direct child with this name is read, so a second changeID element is
		// ignored. An absent child gives an empty list and skips the lookup entirely.
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeID");
			ChangeID changeID = (ChangeID) handler.unmarshal((Element) nodeList.elementAt(0));

			// A null result from the child handler leaves the field unset instead of writing null
			// into it.
			if(changeID!= null) {
				obj.setChangeID(changeID);
			}
		}
		
		///////////////////////////////
		// changeRecordNull
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordNull");
		// Each kind is tested on its own rather than as one of several alternatives. A record that
		// carries, for example, both changeRecordNull and changeRecordDelete gets both set.
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordNull");
			ChangeRecordNull changeRecordNull = (ChangeRecordNull) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordNull!= null) {
				obj.setChangeRecordNull(changeRecordNull);
			}
		}
		///////////////////////////////
		// changeRecordNewData
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordNewData");
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordNewData");
			ChangeRecordNewData changeRecordNewData = (ChangeRecordNewData) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordNewData!= null) {
				obj.setChangeRecordNewData(changeRecordNewData);
			}
		}
		///////////////////////////////
		// changeRecordDelete
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordDelete");
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordDelete");
			ChangeRecordDelete changeRecordDelete = (ChangeRecordDelete) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordDelete!= null) {
				obj.setChangeRecordDelete(changeRecordDelete);
			}
		}
		///////////////////////////////
		// changeRecordPublisherAssertion
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordPublisherAssertion");
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordPublisherAssertion");
			ChangeRecordPublisherAssertion changeRecordPublisherAssertion = (ChangeRecordPublisherAssertion) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordPublisherAssertion!= null) {
				obj.setChangeRecordPublisherAssertion(changeRecordPublisherAssertion);
			}
		}
		///////////////////////////////
		// changeRecordHide
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordHide");
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordHide");
			ChangeRecordHide changeRecordHide = (ChangeRecordHide) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordHide!= null) {
				obj.setChangeRecordHide(changeRecordHide);
			}
		}
		///////////////////////////////
		// changeRecordDeleteAssertion
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordDeleteAssertion");
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordDeleteAssertion");
			ChangeRecordDeleteAssertion changeRecordDeleteAssertion = (ChangeRecordDeleteAssertion) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordDeleteAssertion!= null) {
				obj.setChangeRecordDeleteAssertion(changeRecordDeleteAssertion);
			}
		}
		///////////////////////////////
		// changeRecordAcknowledgement
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordAcknowledgement");
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordAcknowledgement");
			ChangeRecordAcknowledgement changeRecordAcknowledgement = (ChangeRecordAcknowledgement) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordAcknowledgement!= null) {
				obj.setChangeRecordAcknowledgement(changeRecordAcknowledgement);
			}
		}
		///////////////////////////////
		// changeRecordCorrection
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordCorrection");
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordCorrection");
			ChangeRecordCorrection changeRecordCorrection = (ChangeRecordCorrection) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordCorrection!= null) {
				obj.setChangeRecordCorrection(changeRecordCorrection);
			}
		}
		///////////////////////////////
		// changeRecordNewDataConditional
		nodeList = XMLUtils.getChildElementsByTagName(element, "changeRecordNewDataConditional");
		if(nodeList.size() > 0) {
			handler = maker.lookup("changeRecordNewDataConditional");
			ChangeRecordNewDataConditional changeRecordNewDataConditional = (ChangeRecordNewDataConditional) handler.unmarshal((Element) nodeList.elementAt(0));

			if(changeRecordNewDataConditional!= null) {
				obj.setChangeRecordNewDataConditional(changeRecordNewDataConditional);
			}
		}
		
		// For example, <changeRecord><changeID/><changeRecordDelete/></changeRecord> sets the
		// changeID and the changeRecordDelete fields. The other eight lookups find no matching
		// child and are skipped.
		return obj;
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	public void marshal(RegistryObject object, Element parent) {
		// Throws ClassCastException for any RegistryObject that is not a ChangeRecord.
		ChangeRecord changeRecord = (ChangeRecord) object;

		// The element takes the parent's namespace URI and an unprefixed name. It is built while
		// still detached from the tree.
		Element element = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
		
		AbstractHandler handler = null;

		// The order of these blocks fixes the order of the children in the output. That order is
		// always changeID first, then the kinds as listed, whatever order the setters were called
		// in.
		ChangeID changeID = changeRecord.getChangeID();
		if(changeID != null) {
			handler = maker.lookup("changeID");
			// The child handler appends its own element under the new changeRecord element, not
			// under parent.
			handler.marshal(changeID, element);
		}
		
		ChangeRecordNull changeRecordNull = changeRecord.getChangeRecordNull();
		if(changeRecordNull != null) {
			handler = maker.lookup("changeRecordNull");
			handler.marshal(changeRecordNull, element);
		}
		
		ChangeRecordNewData changeRecordNewData = changeRecord.getChangeRecordNewData();
		if(changeRecordNewData != null) {
			handler = maker.lookup("changeRecordNewData");
			handler.marshal(changeRecordNewData, element);
		}
		
		ChangeRecordDelete changeRecordDelete = changeRecord.getChangeRecordDelete();
		if(changeRecordDelete != null) {
			handler = maker.lookup("changeRecordDelete");
			handler.marshal(changeRecordDelete, element);
		}
		
		ChangeRecordPublisherAssertion changeRecordPublisherAssertion = changeRecord.getChangeRecordPublisherAssertion();
		if(changeRecordPublisherAssertion != null) {
			handler = maker.lookup("changeRecordPublisherAssertion");
			handler.marshal(changeRecordPublisherAssertion, element);
		}
		
		ChangeRecordHide changeRecordHide = changeRecord.getChangeRecordHide();
		if(changeRecordHide != null) {
			handler = maker.lookup("changeRecordHide");
			handler.marshal(changeRecordHide, element);
		}
		
		ChangeRecordDeleteAssertion changeRecordDeleteAssertion = changeRecord.getChangeRecordDeleteAssertion();
		if(changeRecordDeleteAssertion != null) {
			handler = maker.lookup("changeRecordDeleteAssertion");
			handler.marshal(changeRecordDeleteAssertion, element);
		}
		
		ChangeRecordAcknowledgement changeRecordAcknowledgement = changeRecord.getChangeRecordAcknowledgement();
		if(changeRecordAcknowledgement != null) {
			handler = maker.lookup("changeRecordAcknowledgement");
			handler.marshal(changeRecordAcknowledgement, element);
		}
		
		ChangeRecordCorrection changeRecordCorrection = changeRecord.getChangeRecordCorrection();
		if(changeRecordCorrection != null) {
			handler = maker.lookup("changeRecordCorrection");
			handler.marshal(changeRecordCorrection, element);
		}
		
		ChangeRecordNewDataConditional changeRecordNewDataConditional = changeRecord.getChangeRecordNewDataConditional();
		if(changeRecordNewDataConditional != null) {
			handler = maker.lookup("changeRecordNewDataConditional");
			handler.marshal(changeRecordNewDataConditional, element);
		}
		
		// The element is attached last, so parent receives a complete subtree. If any child
		// handler throws first, parent is left unchanged.
		parent.appendChild(element);
	}
}
