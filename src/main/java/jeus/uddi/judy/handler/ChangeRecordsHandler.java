/*
 * Converts a changeRecords element into a ChangeRecords collection and back. Each changeRecord
 * child goes to the handler that the shared HandlerMaker returns for that tag, and records keep
 * their document order in both directions.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.ChangeRecord;
import jeus.uddi.judy.datatype.ChangeRecords;

import org.w3c.dom.Element;

/*
 *<xsd:element name="changeRecords">
 *    <xsd:complexType>
 *          <xsd:sequence maxOccurs="unbounded">
 *              <xsd:element ref="changeRecord"/>
 *              </xsd:sequence>
 *    </xsd:complexType>
 *</xsd:element>
 */                               

public class ChangeRecordsHandler extends AbstractHandler {
	public static final String TAG_NAME = "changeRecords";

	private static final String CHANGERECORD_TAG_NAME = "changeRecord";

	private com.renmeno.juddi.handler.HandlerMaker maker = null;

	public ChangeRecordsHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	@Override
	public RegistryObject unmarshal(Element el) {
		
		// 1. set return object
		ChangeRecords obj = new ChangeRecords();

		// 2. set handler
		Vector nodeList = null;
		AbstractHandler handler = null;

		// 3. set changeRecords
		nodeList = XMLUtils.getChildElementsByTagName(el, CHANGERECORD_TAG_NAME);
		// Every changeRecord child is unmarshalled and added in document order; with none, an
		// empty ChangeRecords is returned. Each result is cast to ChangeRecord, so a handler
		// returning another type throws ClassCastException.
		for(int i = 0; i < nodeList.size(); i++){
			handler = maker.lookup(CHANGERECORD_TAG_NAME);			
			obj.addChangeRecord((ChangeRecord) handler.unmarshal((Element)nodeList.elementAt(i))); 
		}

		return obj;
	}

	@Override
	public void marshal(RegistryObject rObj, Element parent) {
		ChangeRecords changeRecords = (ChangeRecords) rObj;
		
		Element changeRecordsElem = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
	
		AbstractHandler handler = null;
		
		// 1. set changeRecords
		Vector changeRecordList = changeRecords.getChangeRecordVector();
		// The handler is looked up once for the whole list. With a null or empty vector no
		// children are written, but the empty changeRecords element is still appended below.
		if(changeRecordList != null && changeRecordList.size() > 0){
			handler  = maker.lookup(CHANGERECORD_TAG_NAME);
			for(int i = 0; i < changeRecordList.size(); i++){
				handler.marshal((ChangeRecord)changeRecordList.elementAt(i), changeRecordsElem);
			}
		}
		
		parent.appendChild(changeRecordsElem);
	}
}
