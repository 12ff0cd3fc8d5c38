/*
 * Checks subscription requests before they are processed. init loads the four v3 subscription
 * operation names, and validateRequest rejects blank operations and, for version 3.0, any name not
 * in that set.
 */
package jeus.uddi.judy.registry;

import com.renmeno.juddi.error.FatalErrorException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnsupportedException;

import java.util.TreeSet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.w3c.dom.Element;

public class SubscriptionService extends AbstractService {
    private TreeSet operations3 = null; // set version 3 operations
    
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        
        operations3 = new TreeSet();
        operations3.add("save_subscription");
        operations3.add("delete_subscription");
        operations3.add("get_subscriptions");
        operations3.add("get_subscriptionresults");
    }
    
    /**
     * Matching ignores case because the operation is lowercased against the lower-case entries.
     * Any version other than "3.0" skips the set check.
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
