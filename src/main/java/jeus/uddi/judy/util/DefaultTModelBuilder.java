/*
 * Loads a fixed list of XML TModel resources from the classpath, turns each root element into a
 * TModel through the handler chosen by its element name, and publishes them together in one save
 * request to the registry. The constructor runs once, for the static instance, and fills the
 * shared resource list. getDefaultTModels walks that list in order, with buildTModel and
 * loadTModel doing the work for each file. buildDefaultTModels wraps the result in the save
 * request. Resources that are absent or fail to parse are skipped, so the saved set can be smaller
 * than the list.
 */
package jeus.uddi.judy.util;

import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.request.SaveTModel;
import com.renmeno.juddi.datatype.response.TModelDetail;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.handler.HandlerMaker;
import com.renmeno.juddi.handler.IHandler;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import jeus.uddi.judy.registry.RegistryServlet;
import jeus.uddi.util.xml.XMLUtils;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * 리소스로 제공되는 기본 TModel들을 읽어 레지스트리에 등록한다.
 */
public class DefaultTModelBuilder {
	private final static JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.uddi.registry");
	/**
	 * Shared handler factory; buildTModel asks it for the unmarshaller that matches each root
	 * element's local name.
	 */
	private static HandlerMaker maker = HandlerMaker.getInstance();
    
	/**
	 * Created during class initialization, and its constructor is what fills resourceList, so the
	 * list exists as soon as the class is loaded.
	 */
	private static DefaultTModelBuilder builder = new DefaultTModelBuilder();
	/**
	 * Must stay without an initializer: static initializers run top to bottom, so assigning a
	 * value here would overwrite the list that the constructor, called on the line above, has
	 * already built.
	 */
	private static ArrayList resourceList;

	/**
	 * 기본 TModel 리소스 목록을 구성한다.
	 */
	private DefaultTModelBuilder() {
		// Paths are classpath-relative and go to Loader.getResourceAsStream; the order of the
		// additions is the order in which the TModels are placed in the save request.
		String resourceBase = "jeus/uddi/judy/util/resources/";
		resourceList = new ArrayList();

		resourceList.add( resourceBase + "Types.xml" );
		resourceList.add( resourceBase + "General_keywords.xml" );
		resourceList.add( resourceBase + "Nodes.xml" );
		resourceList.add( resourceBase + "Relationships.xml" );
		resourceList.add( resourceBase + "OwningBusiness_v3.xml" );
		resourceList.add( resourceBase + "IsReplacedBy.xml" );
		resourceList.add( resourceBase + "ValidatedBy.xml" );
		resourceList.add( resourceBase + "DerivedFrom.xml" );
		resourceList.add( resourceBase + "EntityKeyValues.xml" );
		resourceList.add( resourceBase + "Inquiry_v3.xml" );
		resourceList.add( resourceBase + "Publication_v3.xml" );
		resourceList.add( resourceBase + "Security_v3.xml" );
		resourceList.add( resourceBase + "Replication_v3.xml" );
		resourceList.add( resourceBase + "Ownership_transfer_v3.xml" );
		resourceList.add( resourceBase + "Node_custody_transfer_v3.xml" );
		resourceList.add( resourceBase + "ValueSetCaching_v3.xml" );
		resourceList.add( resourceBase + "ValueSetValidation_v3.xml" );
		resourceList.add( resourceBase + "Subscription_v3.xml" );
		resourceList.add( resourceBase + "SubscriptionListener_v3.xml" );
		resourceList.add( resourceBase + "ServerAuthenticatedSSL3.xml" );
		resourceList.add( resourceBase + "MutualAuthenticatedSSL3.xml" );
		resourceList.add( resourceBase + "Http.xml" );
		resourceList.add( resourceBase + "Smtp.xml" );
		resourceList.add( resourceBase + "Ftp.xml" );
		resourceList.add( resourceBase + "Fax.xml" );
		resourceList.add( resourceBase + "Telephone.xml" );
		resourceList.add( resourceBase + "ApproximateMatch.xml" );
		resourceList.add( resourceBase + "ExactMatch.xml" );
		resourceList.add( resourceBase + "CaseInsensitiveMatch.xml" );
		resourceList.add( resourceBase + "CaseSensitiveMatch.xml" );
		resourceList.add( resourceBase + "DiacriticsInsensitiveMatch.xml" );
		resourceList.add( resourceBase + "DiacriticsSensitiveMatch.xml" );
		resourceList.add( resourceBase + "BinarySort.xml" );
		resourceList.add( resourceBase + "UTS-10.xml" );
		resourceList.add( resourceBase + "CaseInsensitiveSort.xml" );
		resourceList.add( resourceBase + "CaseSensitiveSort.xml" );
		resourceList.add( resourceBase + "SortByNameAsc.xml" );
		resourceList.add( resourceBase + "SortByNameDesc.xml" );
		resourceList.add( resourceBase + "SortByDateAsc.xml" );
		resourceList.add( resourceBase + "SortByDateDesc.xml" );
		resourceList.add( resourceBase + "AndAllKeys.xml" );
		resourceList.add( resourceBase + "OrAllKeys.xml" );
		resourceList.add( resourceBase + "OrLikeKeys.xml" );
		resourceList.add( resourceBase + "CombineCategoryBags.xml" );
		resourceList.add( resourceBase + "ServiceSubset.xml" );
		resourceList.add( resourceBase + "BindingSubset.xml" );
		resourceList.add( resourceBase + "SuppressProjectedServices.xml" );
		resourceList.add( resourceBase + "SignaturePresent.xml" );
		resourceList.add( resourceBase + "KeyGenerator.xml" );
		resourceList.add( resourceBase + "HostingRedirector.xml" );
		resourceList.add( resourceBase + "V3_policy.xml" );
		resourceList.add( resourceBase + "duns.xml" );
		resourceList.add( resourceBase + "homepage.xml" );
		resourceList.add( resourceBase + "inquiry.xml" );
		resourceList.add( resourceBase + "inquiry_v2.xml" );
		resourceList.add( resourceBase + "iso3166.xml" );
		resourceList.add( resourceBase + "naics.xml" );
		resourceList.add( resourceBase + "publication.xml" );
		resourceList.add( resourceBase + "publication_v2.xml" );
		resourceList.add( resourceBase + "replication_v2.xml" );
		resourceList.add( resourceBase + "taxonomy.xml" );
		resourceList.add( resourceBase + "taxonomy_v2.xml" );
		resourceList.add( resourceBase + "thomas.xml" );
		resourceList.add( resourceBase + "unspsc.xml" );
		resourceList.add( resourceBase + "unspsc_31.xml" );
		resourceList.add( resourceBase + "WS-I_ConformanceClaims.xml" );
		resourceList.add( resourceBase + "wsdl_types.xml" );
		resourceList.add( resourceBase + "xml_namespace.xml" );
		resourceList.add( resourceBase + "xml_localName.xml" );
		resourceList.add( resourceBase + "wsdl_portTypeReference.xml" );
		resourceList.add( resourceBase + "protocol_soap.xml" );
		resourceList.add( resourceBase + "protocol_http.xml" );
		resourceList.add( resourceBase + "categorization_protocol.xml" );
		resourceList.add( resourceBase + "categorization_transport.xml" );
		resourceList.add( resourceBase + "wsdl_address.xml" );
	}
	
	public static DefaultTModelBuilder getInstance() {
        return builder;
    }

	/**
	 * Counts configured paths, not TModels actually built or saved; compare it with the result of
	 * buildDefaultTModels to see how many were dropped.
	 */
	public static int getSizeOfResources() {
		return resourceList.size();
	}
	
	public int buildDefaultTModels() {
	    if( logger.isLoggable(JeusMessage_UDDI._0010_LEVEL) ) {
            logger.log(JeusMessage_UDDI._0010_LEVEL, JeusMessage_UDDI._0010, logger.getName() + "::buildDefaultTModels()");
        }
		
		// With no registry the save is skipped entirely and the method reports 0.
		RegistryEngine registry = RegistryServlet.getRegistry();
		
		if (registry != null) {
			Vector tModelVector = getDefaultTModels();
			SaveTModel saveTModel = new SaveTModel();
			// All default TModels go out in this single request under one fixed auth info, so if
			// execute throws, the method reports 0 for the whole batch.
			saveTModel.setAuthInfo(new AuthInfo("UDDISysAdmin"));
			saveTModel.setTModelVector(tModelVector);
			
			TModelDetail tModelDetail;
			try {
				tModelDetail = (TModelDetail) registry.execute(saveTModel);
				if( logger.isLoggable(JeusMessage_UDDI._4501_LEVEL) ) {
		            logger.log(JeusMessage_UDDI._4501_LEVEL, JeusMessage_UDDI._4501, "" + tModelDetail.getTModelVector().size() );
		        }
				// Returns the count the registry echoed back in its detail; the exit log below is
				// written only on the null-registry and failure paths.
				return tModelDetail.getTModelVector().size();
			} catch (RegistryException e) {
				// The failure is only printed; control falls through to the exit log and return 0.
				e.printStackTrace();
			}			
		}
		
		if( logger.isLoggable(JeusMessage_UDDI._0011_LEVEL) ) {
            logger.log(JeusMessage_UDDI._0011_LEVEL, JeusMessage_UDDI._0011, logger.getName() + "::buildDefaultTModels()");
        }
		
		return 0;
	}
	
	public Vector getDefaultTModels() {
		Vector tModelVector = new Vector();
		
		// Each resource is tried independently: a missing file yields null and is skipped, and any
		// exception is printed and skipped, so the vector may be shorter than resourceList or even
		// empty.
		for (int i = 0; i < resourceList.size(); i++) {
			String resource = (String) resourceList.get(i);
			
			try {
				TModel tModel = builder.buildTModel(resource);
				if (tModel != null) {
					tModelVector.addElement(tModel);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return tModelVector;
	}

    /**
     * Returns null only when the resource could not be found; parse and unmarshal errors propagate
     * to getDefaultTModels, which skips that entry.
     */
    private TModel buildTModel(String resource) throws Exception {
        Element element = loadTModel(resource);
    
        if (element != null) {
            //Handler 선택.
            IHandler handler = maker.lookup(element.getLocalName());
            // unmarshal(Element element) : IHandler interface
            // element는 org.w3c.dom.Element
            return (TModel) handler.unmarshal(element);         
        } else {
            return null;
        }
    
    }

    private Element loadTModel(String resource) throws ParserConfigurationException, SAXException, IOException {
        Element element = null;
    
        // A null stream means the path is not on the classpath; element stays null and the caller
        // skips it.
        InputStream stream = Loader.getResourceAsStream(resource);
        if (stream != null) {
            Document doc = XMLUtils.newDocument(stream);
            element = doc.getDocumentElement();
            // Puts an xmlns attribute carrying the v3 API namespace on the root before the element
            // is handed to a handler.
            element.setAttribute("xmlns", "urn:uddi-org:api_v3"); //v3
        } 
        
        return element;
    }    


}
