/*
 * Reads and writes a changeRecordAcknowledgement element that wraps one acknowledgedChange child.
 * The child itself is handled by the handler the HandlerMaker returns for "acknowledgedChange".
 * This class only creates the wrapper element or object and passes the child through.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.AcknowledgedChange;
import jeus.uddi.judy.datatype.response.ChangeRecordAcknowledgement;

import org.w3c.dom.Element;

public class ChangeRecordAcknowledgementHandler extends AbstractHandler {
	public static final String TAG_NAME = "changeRecordAcknowledgement";
	private HandlerMaker maker = null;

	public ChangeRecordAcknowledgementHandler(HandlerMaker maker) {
		super();
		this.maker = maker;
	}

	public RegistryObject unmarshal(Element element) {
		ChangeRecordAcknowledgement obj = new ChangeRecordAcknowledgement();

		Vector subElementList = null;
		AbstractHandler handler = null;

		// Only the first acknowledgedChange child is used; with none, the returned object has no
		// acknowledged change set.
		subElementList = XMLUtils.getChildElementsByTagName(element, "acknowledgedChange");
		if (subElementList.size() > 0) {
			handler = maker.lookup("acknowledgedChange");
			AcknowledgedChange acknowledgedChange = (AcknowledgedChange) handler
					.unmarshal((Element) subElementList.elementAt(0));
			if (acknowledgedChange != null) {
				obj.setAcknowledgedChange(acknowledgedChange);
			}
		}

		return obj;
	}

	public void marshal(RegistryObject object, Element parent) {
		// The cast throws ClassCastException for any other RegistryObject type.
		ChangeRecordAcknowledgement changeRecordAcknowledgement = (ChangeRecordAcknowledgement) object;

		Element element = parent.getOwnerDocument().createElementNS(
				parent.getNamespaceURI(), TAG_NAME);

		AbstractHandler handler = null;

		AcknowledgedChange acknowledgedChange = changeRecordAcknowledgement
				.getAcknowledgedChange();
		// With no acknowledged change the output is an empty changeRecordAcknowledgement element,
		// not an omitted one.
		if (acknowledgedChange != null) {
			handler = maker.lookup("acknowledgedChange");
			handler.marshal(acknowledgedChange, element);
		}

		parent.appendChild(element);
	}

}
