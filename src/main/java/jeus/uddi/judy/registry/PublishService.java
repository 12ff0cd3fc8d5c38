/*
 * Publication endpoint: validateRequest accepts only the sixteen publication and authToken
 * operations listed in init, and uses the same set for every UDDI version.
 */
package jeus.uddi.judy.registry;

import com.renmeno.juddi.error.FatalErrorException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnsupportedException;

import java.util.TreeSet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.w3c.dom.Element;

public class PublishService extends AbstractService {
    /**
     * Filled once in init and afterwards only read by validateRequest.
     */
    private TreeSet<String> operations = null; // the same operations in versions 2 and 3

    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        // entries are lower case since validateRequest lowercases the operation
        operations = new TreeSet<String>();
        operations.add("add_publisherassertions");
        operations.add("delete_publisherassertions");
        operations.add("set_publisherassertions");
        operations.add("get_publisherassertions");
        operations.add("get_assertionstatusreport");
        operations.add("get_registeredinfo");
        operations.add("save_binding");
        operations.add("save_business");
        operations.add("save_service");
        operations.add("save_tmodel");
        operations.add("delete_binding");
        operations.add("delete_business");
        operations.add("delete_service");
        operations.add("delete_tmodel");
        // The authToken calls are listed here and not in InquiryService, so this endpoint serves
        // them and the inquiry endpoint rejects them.
        operations.add("get_authtoken");
        operations.add("discard_authtoken");
    }

    public void validateRequest(String operation, String version, Element uddiReq) throws RegistryException {
        // A null or blank operation name fails as FatalErrorException before the set lookup.
        if (operation == null || operation.trim().length() == 0) {
            throw new FatalErrorException("The UDDI service operation could not be identified.");
        }
        // Case is ignored, so "Save_Business" passes; the version only appears in the error text
        // and never changes which names pass.
        if (!operations.contains(operation.toLowerCase())) {
            throw new UnsupportedException("The operation " + operation + " is not supported by the UDDI version " + version + " Publication API.");
        }
    }
}
