package com.renmeno.juddi.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datatype.publisher.Publisher;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.error.AuthTokenExpiredException;
import com.renmeno.juddi.error.AuthTokenRequiredException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.registry.RegistryEngine;

import java.util.Timer;

/**
 * Base of the functions that execute one type of request on the registry.
 */
public abstract class AbstractFunction implements IFunction {
    /** authInfo of the registry's own startup request that saves the default tModels. */
    public static final String SYSADMIN = "UDDISysAdmin";

    protected RegistryEngine registry = null;

    public AbstractFunction(RegistryEngine registry) {
        this.registry = registry;
    }

    public RegistryEngine getRegistry() {
        return registry;
    }

    /**
     * Returns the publisher whose valid authToken the authInfo holds, renewing the token's use.
     */
    protected Publisher getPublisher(AuthInfo authInfo, DataStore dataStore) throws RegistryException {
        // A missing authInfo and a blank or whitespace-only token both end as
        // AuthTokenRequiredException.
        String token = (authInfo != null) ? authInfo.getValue() : null;
        if (token == null || token.trim().length() == 0)
            throw new AuthTokenRequiredException("authInfo is required");

        Publisher publisher = dataStore.getAuthTokenPublisher(token);
        if (publisher == null)
            throw new AuthTokenRequiredException("Invalid authInfo: " + token);
        // Checked only after the lookup, so an unknown token is reported as invalid, never as
        // expired.
        if (dataStore.isAuthTokenExpired(token))
            throw new AuthTokenExpiredException("Expired authInfo: " + token);

        // Reached only for a known, unexpired token; a failed check leaves the token untouched.
        dataStore.touchAuthToken(token);
        return publisher;
    }

    /**
     * (Re)schedules the notice to the other nodes that change records are available.
     */
    protected void scheduleNotifyChangeRecordsAvailable() {
        Timer timer = RegistryEngine.getTaskTimer();
        // Without a task timer the notice is skipped, not queued for later.
        if (timer == null)
            return;
        // Cancel and schedule run under one lock on RegistryEngine.class, so concurrent calls
        // cannot interleave the cancel of one with the schedule of another.
        synchronized (RegistryEngine.class) {
            RegistryEngine.cancelNotifyChangeRecordsAvailableTask();
            timer.schedule(RegistryEngine.getNotifyChangeRecordsAvailableTask(),
                    RegistryEngine.DEFAULT_REPLICATION_DELAY);
        }
    }
}
