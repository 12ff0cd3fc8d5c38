package jeus.uddi.judy.registry;

import com.renmeno.juddi.error.FatalErrorException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.error.UnsupportedException;

import java.util.TreeSet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.w3c.dom.Element;

public class PublishService extends AbstractService {
    private TreeSet<String> operations2 = null; // set version 2 operations
    private TreeSet<String> operations3 = null; // set version 3 operations

    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        // entries are lower case since validateRequest lowercases the operation
        operations2 = new TreeSet<String>();
        operations2.add("add_publisherassertions");
        operations2.add("delete_publisherassertions");
        operations2.add("set_publisherassertions");
        operations2.add("get_publisherassertions");
        operations2.add("get_assertionstatusreport");
        operations2.add("get_registeredinfo");
        operations2.add("save_binding");
        operations2.add("save_business");
        operations2.add("save_service");
        operations2.add("save_tmodel");
        operations2.add("delete_binding");
        operations2.add("delete_business");
        operations2.add("delete_service");
        operations2.add("delete_tmodel");
        operations2.add("get_authtoken");
        operations2.add("discard_authtoken");
        operations3 = new TreeSet<String>();
        operations3.add("add_publisherassertions");
        operations3.add("delete_publisherassertions");
        operations3.add("set_publisherassertions");
        operations3.add("get_publisherassertions");
        operations3.add("get_assertionstatusreport");
        operations3.add("get_registeredinfo");
        operations3.add("save_binding");
        operations3.add("save_business");
        operations3.add("save_service");
        operations3.add("save_tmodel");
        operations3.add("delete_binding");
        operations3.add("delete_business");
        operations3.add("delete_service");
        operations3.add("delete_tmodel");
        operations3.add("get_authtoken");
        operations3.add("discard_authtoken");
    }

    public void validateRequest(String operation, String version, Element uddiReq) throws RegistryException {
        if (operation == null || operation.trim().length() == 0) {
            throw new FatalErrorException("The UDDI service operation could not be identified.");
        }
        TreeSet<String> operations = version.equals("3.0") ? operations3 : operations2;
        if (!operations.contains(operation.toLowerCase())) {
            throw new UnsupportedException("The operation " + operation + " is not supported by the UDDI version " + version + " Publication API.");
        }
    }
}
