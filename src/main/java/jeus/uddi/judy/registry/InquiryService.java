/*
 * Inquiry endpoint that accepts only inquiry operations. It keeps separate allowed sets for UDDI
 * v2 and v3, built once in init and read on each request by validateRequest.
 */
package jeus.uddi.judy.registry;

import com.renmeno.juddi.error.FatalErrorException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnsupportedException;

import java.util.TreeSet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.w3c.dom.Element;

public class InquiryService extends AbstractService {
    private TreeSet<String> operations2 = null; // set version 2 operations
    private TreeSet<String> operations3 = null; // set version 3 operations

    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        // entries are lower case since validateRequest lowercases the operation
        operations3 = new TreeSet<String>();
        operations3.add("find_binding");
        operations3.add("find_business");
        operations3.add("find_relatedbusinesses");
        operations3.add("find_service");
        operations3.add("find_tmodel");
        operations3.add("get_bindingdetail");
        operations3.add("get_businessdetail");
        operations3.add("get_servicedetail");
        operations3.add("get_tmodeldetail");
        operations3.add("validate_values");
        // version 2 has get_businessDetailExt instead of get_operationalInfo
        operations2 = new TreeSet<String>(operations3);
        operations2.add("get_businessdetailext");
        operations3.add("get_operationalinfo");
    }

    public void validateRequest(String operation, String version, Element uddiReq) throws RegistryException {
        // A null or blank name raises FatalErrorException; any other name missing from the set
        // raises UnsupportedException with the version in its message.
        if (operation == null || operation.trim().length() == 0) {
            throw new FatalErrorException("The UDDI service operation could not be identified.");
        }
        // Any version other than exactly "3.0", such as "2.0" or the empty string from a missing
        // generic attribute, selects the v2 set.
        TreeSet<String> operations = version.equals("3.0") ? operations3 : operations2;
        // Matching ignores case: "Get_BusinessDetail" lowercases to "get_businessdetail" and is
        // accepted.
        if (!operations.contains(operation.toLowerCase())) {
            throw new UnsupportedException("The operation " + operation + " is not supported by the UDDI version " + version + " Inquiry API.");
        }
    }
}
