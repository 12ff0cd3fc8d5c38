/*
 * Maps a changeID element to a ChangeID object and back, in the same shape as the
 * acknowledgedChange mapping. It has optional nodeID and originatingUSN children, each converted
 * by the handler the HandlerMaker returns for that tag name. Reading uses only the first child of
 * each name, and writing emits only the non-null values, nodeID first.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.ChangeID;
import jeus.uddi.judy.datatype.response.NodeID;
import jeus.uddi.judy.datatype.response.OriginatingUSN;

import org.w3c.dom.Element;

public class ChangeIDHandler extends AbstractHandler {
	public static final String TAG_NAME = "changeID";
	private HandlerMaker maker = null;

	public ChangeIDHandler(HandlerMaker maker) {
		super();
		this.maker = maker;
	}

	/**
	 * A field whose child is missing, or whose handler yields null, stays as ChangeID's
	 * constructor left it.
	 */
	public RegistryObject unmarshal(Element element) {
		ChangeID obj = new ChangeID();

		Vector subElementList = null;
		AbstractHandler handler = null;

		subElementList = XMLUtils.getChildElementsByTagName(element, "nodeID");
		if (subElementList.size() > 0) {
			handler = maker.lookup("nodeID");
			NodeID nodeID = (NodeID) handler.unmarshal((Element) subElementList
					.elementAt(0));
			if (nodeID != null) {
				obj.setNodeID(nodeID);
			}
		}

		// Any originatingUSN children after the first are ignored.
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

	/**
	 * The cast throws ClassCastException for anything but a ChangeID; the element joins the parent
	 * only after its children are built.
	 */
	public void marshal(RegistryObject object, Element parent) {
		ChangeID changeID = (ChangeID) object;

		Element element = parent.getOwnerDocument()
				.createElementNS(parent.getNamespaceURI(), TAG_NAME);

		AbstractHandler handler = null;

		NodeID nodeID = changeID.getNodeID();
		if (nodeID != null) {
			handler = maker.lookup("nodeID");
			handler.marshal(nodeID, element);
		}

		OriginatingUSN originatingUSN = changeID.getOriginatingUSN();
		if (originatingUSN != null) {
			handler = maker.lookup("originatingUSN");
			handler.marshal(originatingUSN, element);
		}

		parent.appendChild(element);
	}

}
