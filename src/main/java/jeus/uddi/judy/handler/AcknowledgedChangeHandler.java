/*
 * Converts an acknowledgedChange DOM element to and from an AcknowledgedChange object. The nodeID
 * and originatingUSN children are never parsed or written here: each is passed to the handler that
 * the HandlerMaker returns for that child's tag name. Reading takes the first child of each name.
 * Writing builds a new element, adds the non-null children with nodeID first, and only then
 * attaches the element to the parent.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.AcknowledgedChange;
import jeus.uddi.judy.datatype.response.NodeID;
import jeus.uddi.judy.datatype.response.OriginatingUSN;

import org.w3c.dom.Element;

public class AcknowledgedChangeHandler extends AbstractHandler {
	public static final String TAG_NAME = "acknowledgedChange";
	/**
	 * Registry that resolves child handlers by tag name; set once by the constructor and used on
	 * every call.
	 */
	private HandlerMaker maker = null;

	public AcknowledgedChangeHandler(HandlerMaker maker) {
		super();
		this.maker = maker;
	}

	/**
	 * The element's own tag name is not checked, so any element passed in is read as an
	 * acknowledgedChange.
	 */
	public RegistryObject unmarshal(Element element) {
		AcknowledgedChange obj = new AcknowledgedChange();

		Vector subElementList = null;
		AbstractHandler handler = null;

		subElementList = XMLUtils.getChildElementsByTagName(element, "nodeID");
		// A missing nodeID child, or a null result from its handler, leaves the field unset rather
		// than failing.
		if (subElementList.size() > 0) {
			handler = maker.lookup("nodeID");
			NodeID nodeID = (NodeID) handler.unmarshal((Element) subElementList
					.elementAt(0));
			if (nodeID != null) {
				obj.setNodeID(nodeID);
			}
		}

		subElementList = XMLUtils.getChildElementsByTagName(element, "originatingUSN");
		if (subElementList.size() > 0) {
			handler = maker.lookup("originatingUSN");
			OriginatingUSN originatingUSN = (OriginatingUSN) handler
					.unmarshal((Element) subElementList.elementAt(0));
			if (originatingUSN != null) {
				obj.setOriginatingUSN(originatingUSN);
			}
		}

		return obj;
	}

	public void marshal(RegistryObject object, Element parent) {
		AcknowledgedChange acknowledgedChange = (AcknowledgedChange) object;

		// The new element takes the parent's namespace URI, so the output stays in the namespace
		// of the caller's document.
		Element element = parent.getOwnerDocument()
				.createElementNS(parent.getNamespaceURI(), TAG_NAME);

		AbstractHandler handler = null;

		NodeID nodeID = acknowledgedChange.getNodeID();
		if (nodeID != null) {
			handler = maker.lookup("nodeID");
			handler.marshal(nodeID, element);
		}

		OriginatingUSN originatingUSN = acknowledgedChange.getOriginatingUSN();
		if (originatingUSN != null) {
			handler = maker.lookup("originatingUSN");
			handler.marshal(originatingUSN, element);
		}

		parent.appendChild(element);
	}

}
