/*
 * Converts a changesAvailable element, holding zero or more highWaterMark entries, into a
 * ChangesAvailable object and back. Each entry is delegated to the handler that the shared
 * HandlerMaker returns for highWaterMark.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.HighWaterMark;
import jeus.uddi.judy.datatype.request.ChangesAvailable;

import org.w3c.dom.Element;

/*
 * <xsd:element name="changesAvailable">
 *      <xsd:complexType>
 *      	<xsd:sequence>
 *      		<xsd:element ref="highWaterMark" maxOccurs="unbounded" minOccurs="0"/>
 *        	</xsd:sequence>
 *      </xsd:complexType>
 * </xsd:element>                            
*/

public class ChangesAvailableHandler extends AbstractHandler {
	public static final String TAG_NAME = "changesAvailable";

	private com.renmeno.juddi.handler.HandlerMaker maker = null;

	public ChangesAvailableHandler(HandlerMaker maker) {
		this.maker = maker;
	}

	@Override
	public RegistryObject unmarshal(Element el) {
		// 1. set return object
		ChangesAvailable obj = new ChangesAvailable();

		// 2. set handler
		Vector nodeList = null;
		AbstractHandler handler = null;

		// 3. set highWaterMark
		nodeList = XMLUtils.getChildElementsByTagName(el, "highWaterMark");
		// Children are unmarshalled and added in document order. If no highWaterMark child exists,
		// the returned ChangesAvailable simply has no entries.
		for(int i = 0; i < nodeList.size(); i++){
			handler = maker.lookup("highWaterMark");
			obj.addHighWaterMark((HighWaterMark) handler.unmarshal((Element)nodeList.elementAt(i))); 
		}
			
		return obj;
	}

	@Override
	public void marshal(RegistryObject rObj, Element parent) {
		ChangesAvailable changesAvailable = (ChangesAvailable) rObj;
		
		Element changesAvailableElem = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
	
		AbstractHandler handler = null;

		// 1. set highWaterMark
		Vector highWaterMarkList = changesAvailable.getHighWaterMarkVector();
		// The handler is fetched once before the loop. When the vector is null or empty, an empty
		// changesAvailable element is still written below.
		if(highWaterMarkList != null && highWaterMarkList.size() > 0){
			handler  = maker.lookup("highWaterMark");
			for(int i = 0; i < highWaterMarkList.size(); i++){
				// Entries are cast to HighWaterMark, so any other type in the vector throws
				// ClassCastException.
				handler.marshal((HighWaterMark)highWaterMarkList.elementAt(i), changesAvailableElem);
			}
		}

		parent.appendChild(changesAvailableElem);
	}
}
