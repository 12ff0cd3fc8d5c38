/*
 * Converts a changeRecordPublisherAssertion element to a ChangeRecordPublisherAssertion object and
 * back. The nested publisherAssertion and operationalInfo parts go to the handlers that the shared
 * HandlerMaker returns for those tag names. The two boolean flags are read and written here as
 * plain text. unmarshal reads only the first matching child of each kind, and marshal emits the
 * children in the schema's sequence order before attaching the finished element to the parent.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.assertion.PublisherAssertion;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.response.ChangeRecordPublisherAssertion;
import jeus.uddi.judy.datatype.response.OperationalInfo;

import org.w3c.dom.Element;

/*
 * <xsd:element name="changeRecordPublisherAssertion">
 *      <xsd:complexType>
 *            <xsd:sequence>
 *               <xsd:element ref="publisherAssertion"/>
 *               <xsd:element ref="fromBusinessCheck"/>
 *               <xsd:element ref="toBusinessCheck"/>
 *               <xsd:element ref="operationalInfo"/>
 *               </xsd:sequence>
 *      </xsd:complexType>
 * </xsd:element>
 * <xsd:element name="fromBusinessCheck" type="xsd:boolean"/>
 * <xsd:element name="toBusinessCheck" type="xsd:boolean"/>
 *                              
*/

public class ChangeRecordPublisherAssertionHandler extends AbstractHandler {
	public static final String TAG_NAME = "changeRecordPublisherAssertion";

	/**
	 * Tag names of the two boolean children, used both to find them when reading and to name them
	 * when writing.
	 */
	public static final String FROMBUSINESSCHECK_TAG_NAME = "fromBusinessCheck";
	public static final String TOBUSINESSCHECK_TAG_NAME = "toBusinessCheck";

	/**
	 * Source of the nested handlers, looked up by tag name. It must be non-null whenever a
	 * publisherAssertion or operationalInfo part is present on either path.
	 */
	private com.renmeno.juddi.handler.HandlerMaker maker = null;

	public ChangeRecordPublisherAssertionHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	@Override
	public RegistryObject unmarshal(Element el) {
		// 1. set return object
		ChangeRecordPublisherAssertion obj = new ChangeRecordPublisherAssertion();

		// 2. set handler
		Vector nodeList = null;
		AbstractHandler handler = null;

		// 3. set publisherAssertion
		nodeList = XMLUtils.getChildElementsByTagName(el, "publisherAssertion");
		// Only the first publisherAssertion child is used and any others are ignored. If there is
		// none, or the nested handler returns null, the field stays unset instead of being set to
		// null.
		if (nodeList.size() > 0) {
			handler = maker.lookup("publisherAssertion");
			PublisherAssertion assertion = (PublisherAssertion) handler.unmarshal((Element) nodeList.elementAt(0));
			
			if (assertion != null) 
				obj.setPublisherAssertion(assertion);
		}
		
		// 4. set fromBusinessCheck
		nodeList = XMLUtils.getChildElementsByTagName(el, FROMBUSINESSCHECK_TAG_NAME);
		// Boolean.parseBoolean gives true only for the text true in any letter case. TRUE becomes
		// true, while 1, yes or null text all become false. An absent element leaves the object's
		// default.
		if (nodeList.size() > 0) 
			obj.setFromBusinessCheck(Boolean.parseBoolean(XMLUtils.getText((Element) nodeList.elementAt(0))));
		
		// 5. set toBusinessCheck
		nodeList = XMLUtils.getChildElementsByTagName(el, TOBUSINESSCHECK_TAG_NAME);
		if (nodeList.size() > 0) 
			obj.setToBusinessCheck(Boolean.parseBoolean(XMLUtils.getText((Element) nodeList.elementAt(0))));
		
		// 6. set operationalInfo
		nodeList = XMLUtils.getChildElementsByTagName(el, "operationalInfo");
		if (nodeList.size() > 0) {
			handler = maker.lookup("operationalInfo");
			OperationalInfo oInfo = (OperationalInfo) handler.unmarshal((Element) nodeList.elementAt(0));
			
			if (oInfo != null)
				obj.setOperationalInfo(oInfo);
		}
			
		return obj;
	}

	@Override
	public void marshal(RegistryObject rObj, Element parent) {
		ChangeRecordPublisherAssertion cRecordPA = (ChangeRecordPublisherAssertion) rObj;
		
		// The new element takes the parent's namespace URI, and the flag elements below reuse it,
		// so the whole fragment stays in one namespace.
		Element changeRecordPublisherAssertionElem = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
	
		AbstractHandler handler = null;
		
		// 1. set publisherAssertion
		PublisherAssertion assertion = cRecordPA.getPublisherAssertion();
		if (assertion != null) {
			handler = maker.lookup("publisherAssertion");
			handler.marshal(assertion, changeRecordPublisherAssertionElem);
		}
		
		// 2. set fromBusinessCheck
		boolean fromBusinessCheck = cRecordPA.isFromBusinessCheck();
		// Unlike the two nested objects, both flags are always written, so a false value still
		// appears as <fromBusinessCheck>false</fromBusinessCheck>.
		Element fromBusinessCheckElem = parent.getOwnerDocument().createElementNS(changeRecordPublisherAssertionElem.getNamespaceURI(), FROMBUSINESSCHECK_TAG_NAME);
		fromBusinessCheckElem.appendChild(parent.getOwnerDocument().createTextNode(Boolean.toString(fromBusinessCheck)));
		
		changeRecordPublisherAssertionElem.appendChild(fromBusinessCheckElem);
		
		// 3. set toBusinessCheck
		boolean toBusinessCheck = cRecordPA.isToBusinessCheck();
		Element toBusinessCheckElem = parent.getOwnerDocument().createElementNS(changeRecordPublisherAssertionElem.getNamespaceURI(), TOBUSINESSCHECK_TAG_NAME);
		toBusinessCheckElem.appendChild(parent.getOwnerDocument().createTextNode(Boolean.toString(toBusinessCheck)));
		
		changeRecordPublisherAssertionElem.appendChild(toBusinessCheckElem);
		
		// 4. set operationalInfo
		OperationalInfo oInfo = cRecordPA.getOperationalInfo();
		if (oInfo != null) {
			handler = maker.lookup("operationalInfo");
			handler.marshal(oInfo, changeRecordPublisherAssertionElem);
		}
		
		// The element is attached only after all its children are built, in the order
		// publisherAssertion, fromBusinessCheck, toBusinessCheck, operationalInfo.
		parent.appendChild(changeRecordPublisherAssertionElem);
	}
}
