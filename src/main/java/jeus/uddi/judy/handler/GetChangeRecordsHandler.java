/*
 * Converts a get_changeRecords request element to a GetChangeRecords object and back. Its four
 * handled parts are requestingNode, changesAlreadySeen, responseLimitCount and
 * responseLimitVector. Each goes to the handler that the shared HandlerMaker returns for its tag,
 * so this class only finds children, calls those handlers and wires the results together. Parts
 * that are absent on read or null on write are skipped.
 */
package jeus.uddi.judy.handler;

import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.handler.AbstractHandler;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.util.xml.XMLUtils;

import java.util.Vector;

import jeus.uddi.judy.datatype.request.ChangesAlreadySeen;
import jeus.uddi.judy.datatype.request.GetChangeRecords;
import jeus.uddi.judy.datatype.request.RequestingNode;
import jeus.uddi.judy.datatype.request.ResponseLimitCount;
import jeus.uddi.judy.datatype.request.ResponseLimitVector;

import org.w3c.dom.Element;

/*
 * 
 * get_changeRecords Complex Type
 * 
 * <xsd:complexType name="get_changeRecords">
 *       <xsd:sequence>
 *              <xsd:element ref="authInfo" minOccurs="0"/>
 *               <xsd:element ref="requestingNode"/>
 *               <xsd:element ref="changesAlreadySeen"/>
 *               <xsd:element ref="responseLimitCount" minOccurs="0"/>
 *               <xsd:element ref="responseLimitVector" minOccurs="0"/>
 *      </xsd:sequence>
 * </xsd:complexType>
 */

public class GetChangeRecordsHandler extends AbstractHandler {
	public static final String TAG_NAME = "get_changeRecords";
	
	 /**
	  * Looked up by tag name for every nested part. It must be non-null whenever any of those
	  * parts is present.
	  */
	 private HandlerMaker maker = null;
	
	 public GetChangeRecordsHandler(HandlerMaker maker) {
		 this.maker = maker;
	 }
	
	 @Override
	 public RegistryObject unmarshal(Element el) {
		// 1. set return object
	 	GetChangeRecords obj = new GetChangeRecords();
	 	
	 	// 2. set handler
	 	Vector nodeList = null;
	 	AbstractHandler handler = null;
	 	
	 	// 3. set requestingNode
	 	nodeList =
		XMLUtils.getChildElementsByTagName(
			el,
			"requestingNode");
	 	
	 	// Only the first requestingNode child is read. When it is missing, or its handler returns
	 	// null, the request's requestingNode stays unset instead of becoming null.
	 	if (nodeList.size() > 0) {
	 		handler = maker.lookup("requestingNode");
	 		RequestingNode requestingNode =
			(RequestingNode) handler.unmarshal((Element) nodeList.elementAt(0));
	 		
	 		if (requestingNode != null)
	 			obj.setRequestingNode(requestingNode);
	 	}
	 	
	 	// 4. set changesAlreadySeen
	 	nodeList =
		XMLUtils.getChildElementsByTagName(
			el,
			ChangesAlreadySeenHandler.TAG_NAME);
	 	
	 	if(nodeList.size() > 0){
	 		// The lookup key is ChangesAlreadySeenHandler.TAG_NAME, the same constant used to find
	 		// the child, so the tag searched for and the handler chosen cannot drift apart.
	 		handler = maker.lookup(ChangesAlreadySeenHandler.TAG_NAME);
	 		ChangesAlreadySeen changesAlreadySeen = (ChangesAlreadySeen) handler.unmarshal((Element) nodeList.elementAt(0));
	 		
	 		if (changesAlreadySeen != null)
	 			obj.setChangesAlreadySeen(changesAlreadySeen);
	 	}
        
        // 5. set responseLimitCount
	 	nodeList =
		XMLUtils.getChildElementsByTagName(
			el,
			"responseLimitCount");
	 	
	 	// responseLimitCount and responseLimitVector are optional in the schema. Each is read the
	 	// same way: first match only, with a null result ignored.
	 	if(nodeList.size() > 0){
	 		handler = maker.lookup("responseLimitCount");
	 		ResponseLimitCount reponseLimitCount = (ResponseLimitCount) handler.unmarshal((Element) nodeList.elementAt(0));
	 		
	 		if (reponseLimitCount != null)
	 			obj.setResponseLimitCount(reponseLimitCount);
	 	}
	 	
	 	// 6. set responseLimitVector
	 	nodeList =
		XMLUtils.getChildElementsByTagName(
			el,
			"responseLimitVector");
	 	
	 	if(nodeList.size() > 0){
	 		handler = maker.lookup("responseLimitVector");
	 		ResponseLimitVector reponseLimitVector = (ResponseLimitVector) handler.unmarshal((Element) nodeList.elementAt(0));
	 		
	 		if (reponseLimitVector != null)
	 			obj.setResponseLimitVector(reponseLimitVector);
	 	}
	 	
	 	return obj;
	 }
	
	 @Override
	 public void marshal(RegistryObject rObj, Element parent) {
		GetChangeRecords getChangeRecords = (GetChangeRecords) rObj;
		 
		// The request element takes the parent's namespace URI and is passed as the parent to each
		// nested handler below.
		Element getChangeRecordsElem =
		parent.getOwnerDocument().createElementNS(
			parent.getNamespaceURI(),
			TAG_NAME);
		 
		AbstractHandler handler = null;
		 
		// 1. set requestingNode
		RequestingNode requestingNode = getChangeRecords.getRequestingNode(); 
		// Children are written in schema order: requestingNode, changesAlreadySeen,
		// responseLimitCount, responseLimitVector. Each is written only when non-null, so a
		// request with just a requestingNode yields a single child.
		if (requestingNode != null) {
			handler = maker.lookup("requestingNode");
			handler.marshal(requestingNode, getChangeRecordsElem);
		}
		
		// 2. set changesAlreadySeen
		ChangesAlreadySeen changesAlreadySeen = getChangeRecords.getChangesAlreadySeen();
		if (changesAlreadySeen != null) {
			handler = maker.lookup(ChangesAlreadySeenHandler.TAG_NAME);
			handler.marshal(changesAlreadySeen, getChangeRecordsElem);
		}
		
		// 3. set responseLimitCount
		ResponseLimitCount responseLimitCount = getChangeRecords.getResponseLimitCount();
		if (responseLimitCount != null) {
			handler = maker.lookup("responseLimitCount");
			handler.marshal(responseLimitCount, getChangeRecordsElem);
		}
		
		// 4. set responseLimitVector
		ResponseLimitVector responseLimitVector = getChangeRecords.getResponseLimitVector();
		if (responseLimitVector != null) {
			handler = maker.lookup("responseLimitVector");
			handler.marshal(responseLimitVector, getChangeRecordsElem);
		}
		 
		// The request element is attached to the parent only after all its children are in place.
		parent.appendChild(getChangeRecordsElem);
	}
}
