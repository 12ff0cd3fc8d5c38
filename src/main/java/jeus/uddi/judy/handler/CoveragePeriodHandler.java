package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.subscription.CoveragePeriod;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

/*
 * <xsd:element name="coveragePeriod">
 *      <xsd:complexType>
 *            <xsd:sequence>
 *               <xsd:element ref="startPoint"/>
 *               <xsd:element ref="endPoint"/>
 *               </xsd:sequence>
 *      </xsd:complexType>
 * </xsd:element> 
 * <xsd:element name="startPoint" type="time" minOccurs="0"/>
 * <xsd:element name="endPoint" type="time" minOccurs="0"/>
 * <xsd:simpleType name="time">
 *      <xsd:restriction base="xsd:dateTime"/>
 * </xsd:simpleType>                                        
*/

public class CoveragePeriodHandler extends AbstractHandler {
	/**
	 * Converts between coveragePeriod and CoveragePeriod; both startPoint and endPoint are
	 * optional dates.
	 */
	public static final String TAG_NAME = "coveragePeriod";

	private static final String START_POINT_TAG_NAME = "startPoint";
	private static final String END_POINT_TAG_NAME = "endPoint";
	
	/**
	 * The xsd:dateTime form with a zone offset, so 5 March 2004 14:30:00 at UTC+9 is read and
	 * written as 2004-03-05T14:30:00+09:00. This one SimpleDateFormat is static and shared by all
	 * calls and threads.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");

	/**
	 * The maker is not kept, because this handler has no nested handlers to look up.
	 */
	public CoveragePeriodHandler(HandlerMaker maker) { }

	@Override
	public RegistryObject unmarshal(Element el) {
		// 1. set return object
		CoveragePeriod obj = new CoveragePeriod();
		
		// 2. set handler
		Vector nodeList = null;
		
		// A startPoint or endPoint that does not match the pattern aborts the whole unmarshal with
		// a RuntimeException wrapping the ParseException.
		try{
			// 3. set startPoint
			nodeList = XMLUtils.getChildElementsByTagName(el, START_POINT_TAG_NAME);
			if (nodeList.size() > 0) { 
				Element startPointElem = (Element) nodeList.elementAt(0);
				synchronized (dateFormat) { obj.setStartPoint(dateFormat.parse(XMLUtils.getText(startPointElem))); }
			}
			
			// 4. set endPoint
			nodeList = XMLUtils.getChildElementsByTagName(el, END_POINT_TAG_NAME);
			if (nodeList.size() > 0) { 
				Element endPointElem = (Element) nodeList.elementAt(0);
				synchronized (dateFormat) { obj.setEndPoint(dateFormat.parse(XMLUtils.getText(endPointElem))); }
			}
		} catch(ParseException e){
			throw new RuntimeException(e);
		}
		
		return obj;
	}

	@Override
	public void marshal(RegistryObject rObj, Element parent) {
		CoveragePeriod coveragePeriod = (CoveragePeriod) rObj;
		
		Element coveragePeriodElem = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), TAG_NAME);
		
		// 1. set startPoint
		Date startPointDate = coveragePeriod.getStartPoint();
		// A null date writes no element, so a missing point survives a round trip as null.
		if (startPointDate != null) {
			Element startPointElem = parent.getOwnerDocument().createElementNS(coveragePeriodElem.getNamespaceURI(), START_POINT_TAG_NAME);
			
			synchronized (dateFormat) { startPointElem.appendChild(parent.getOwnerDocument().createTextNode(dateFormat.format(startPointDate))); }
			coveragePeriodElem.appendChild(startPointElem);
		}
		
		// 2. set endPoint
		Date endPointDate = coveragePeriod.getEndPoint();
		if (endPointDate != null) {
			Element endPointElem = parent.getOwnerDocument().createElementNS(coveragePeriodElem.getNamespaceURI(), END_POINT_TAG_NAME);
			synchronized (dateFormat) { endPointElem.appendChild(parent.getOwnerDocument().createTextNode(dateFormat.format(endPointDate))); }
			
			coveragePeriodElem.appendChild(endPointElem);
		}
		
		parent.appendChild(coveragePeriodElem);
	}
}
