/*
 * Converts a changeRecordCorrection element to a ChangeRecordCorrection and back. Its single
 * changeRecord child is handled entirely by the handler looked up under "changeRecord", so this
 * class only wraps and unwraps it.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.ChangeRecord;
import jeus.uddi.judy.datatype.response.ChangeRecordCorrection;

import org.w3c.dom.Element;

public class ChangeRecordCorrectionHandler extends AbstractHandler {
	public static final String TAG_NAME = "changeRecordCorrection";
	private HandlerMaker maker = null;

	public ChangeRecordCorrectionHandler(HandlerMaker maker) {
		super();
		this.maker = maker;
	}

	public RegistryObject unmarshal(Element element) {
		ChangeRecordCorrection obj = new ChangeRecordCorrection();

		Vector subElementList = null;
		AbstractHandler handler = null;

		// Only the first changeRecord child counts; later ones are ignored, and none at all leaves
		// the record unset.
		subElementList = XMLUtils.getChildElementsByTagName(element, "changeRecord");
		if (subElementList.size() > 0) {
			handler = maker.lookup("changeRecord");
			ChangeRecord changeRecord = (ChangeRecord) handler
					.unmarshal((Element) subElementList.elementAt(0));
			if (changeRecord != null) {
				obj.setChangeRecord(changeRecord);
			}
		}

		return obj;
	}

	public void marshal(RegistryObject object, Element parent) {
		ChangeRecordCorrection changeRecordCorrection = (ChangeRecordCorrection) object;

		Element element = parent.getOwnerDocument().createElementNS(
				parent.getNamespaceURI(), TAG_NAME);

		AbstractHandler handler = null;

		ChangeRecord changeRecord = changeRecordCorrection.getChangeRecord();
		// A null record still produces an empty changeRecordCorrection element, appended to the
		// parent like any other.
		if (changeRecord != null) {
			handler = maker.lookup("changeRecord");
			handler.marshal(changeRecord, element);
		}

		parent.appendChild(element);
	}

}
