/*
 * Builds, at construction, a map from fully qualified request class name to a function instance
 * found by reflection, so callers dispatch a request by its class name through lookup. Each short
 * request name gets the suffix Function and is tried in each function package in turn, and the
 * first class found is instantiated with the registry. A class that is found but cannot be built
 * throws IllegalStateException, which aborts construction. The map is filled only in the
 * constructor and only read afterwards.
 */
package com.renmeno.juddi.function;

import com.renmeno.juddi.registry.RegistryEngine;

import java.util.HashMap;

/**
 * Holds one function per request class name. The function of request X is the class XFunction
 * of jeus.uddi.judy.function (else com.renmeno.juddi.function) with a (RegistryEngine)
 * constructor; requests whose function class is absent are not registered.
 */
public class FunctionMaker {
    /**
     * Joined with each CR_REQUESTS name to form the map key, e.g.
     * com.renmeno.juddi.datatype.request.FindBinding.
     */
    private static final String CR_REQUEST = "com.renmeno.juddi.datatype.request.";
    private static final String JUDY_REQUEST = "jeus.uddi.judy.datatype.request.";
    private static final String[] FUNCTION_PACKAGES = {
        "jeus.uddi.judy.function.", "com.renmeno.juddi.function." };

    // Request types, by package. Add new request types here.
    private static final String[] CR_REQUESTS = {
        // inquiry
        "FindBinding", "FindBusiness", "FindRelatedBusinesses", "FindService", "FindTModel",
        "GetBindingDetail", "GetBusinessDetail", "GetBusinessDetailExt", "GetServiceDetail",
        "GetTModelDetail", "ValidateValues",
        // publication
        "SaveBinding", "SaveBusiness", "SaveService", "SaveTModel",
        "DeleteBinding", "DeleteBusiness", "DeleteService", "DeleteTModel",
        "AddPublisherAssertions", "DeletePublisherAssertions", "SetPublisherAssertions",
        "GetPublisherAssertions", "GetAssertionStatusReport", "GetRegisteredInfo",
        // security
        "GetAuthToken", "DiscardAuthToken",
        // subscription
        "SaveSubscription", "DeleteSubscription", "GetSubscriptions", "GetSubscriptionResults" };
    /**
     * These are keyed under JUDY_REQUEST, while their function classes are searched in the same
     * FUNCTION_PACKAGES as the others.
     */
    private static final String[] JUDY_REQUESTS = {
        "GetOperationalInfo",
        // replication
        "GetChangeRecords", "GetHighWaterMarks", "NotifyChangeRecordsAvailable", "DoPing" };

    /**
     * Raw map from request class name to IFunction, written only during construction.
     */
    private HashMap functions = new HashMap();

    public FunctionMaker(RegistryEngine registry) {
        register(CR_REQUEST, CR_REQUESTS, registry);
        register(JUDY_REQUEST, JUDY_REQUESTS, registry);
    }

    private void register(String requestPackage, String[] requests, RegistryEngine registry) {
        for (int i = 0; i < requests.length; i++) {
            // E.g. FindBinding becomes FindBindingFunction, which makeFunction then looks for.
            IFunction function = makeFunction(requests[i] + "Function", registry);
            // Null means no package has the class, so the request gets no entry and lookup returns
            // null for it.
            if (function != null)
                functions.put(requestPackage + requests[i], function);
        }
    }

    private IFunction makeFunction(String className, RegistryEngine registry) {
        for (int i = 0; i < FUNCTION_PACKAGES.length; i++) {
            Class functionClass;
            try {
                functionClass = Class.forName(FUNCTION_PACKAGES[i] + className);
            } catch (ClassNotFoundException e) {
                // A class missing from this package moves the search on to the next package.
                continue;
            }
            try {
                // Needs a public constructor taking RegistryEngine. Any reflective failure, such
                // as no such constructor or the constructor throwing, ends construction instead of
                // trying the next package.
                return (IFunction) functionClass.getConstructor(RegistryEngine.class).newInstance(registry);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make the function " + functionClass.getName(), e);
            }
        }
        return null;
    }

    /**
     * Keyed by the fully qualified request class name. Returns null for requests that are unknown
     * or whose function class was not found.
     */
    public IFunction lookup(String requestClassName) {
        return (IFunction) functions.get(requestClassName);
    }
}
