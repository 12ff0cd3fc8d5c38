/*
 * Checks replication requests before they are processed. init fills a lower-case set of the four
 * supported v3 operation names. validateRequest rejects a missing or blank operation name, and for
 * version 3.0 rejects any operation not in that set.
 */
package jeus.uddi.judy.registry;

import com.renmeno.juddi.error.FatalErrorException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnsupportedException;

import java.util.TreeSet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.w3c.dom.Element;

public class ReplicationService extends AbstractService {
    
    private final static long serialVersionUID = -6395772903842062694L;
    
    private TreeSet<String> operations3 = null; // set version 3 operations
    
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        
        // entries are lower case since validateRequest lowercases the operation
        operations3 = new TreeSet<String>();
        operations3.add("get_changerecords");
        operations3.add("notify_changerecordsavailable");
        operations3.add("do_ping");
        operations3.add("get_highwatermarks");
    }
    
    /**
     * The set lookup uses operation.toLowerCase(), so "Do_Ping" matches "do_ping". Versions other
     * than "3.0" pass with only the blank check.
     */
    public void validateRequest(String operation, String version, Element uddiReq)  throws RegistryException {
        if (operation == null || operation.trim().length() == 0) {
            throw new FatalErrorException("The UDDI service operation could not be identified.");
        } else {
            if (version.equals("3.0") == true) {
                if (operations3.contains(operation.toLowerCase()) == false) {
                    throw new UnsupportedException("The operation " + operation + " is not supported by the UDDI version 3 Subscription API.");
                }
            }
        }
    }
}
