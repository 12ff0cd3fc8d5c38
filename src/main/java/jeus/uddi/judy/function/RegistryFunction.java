package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStore;
import com.renmeno.juddi.datatype.CategoryBag;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.datatype.request.AuthInfo;
import com.renmeno.juddi.datatype.response.DispositionReport;
import com.renmeno.juddi.datatype.response.ErrInfo;
import com.renmeno.juddi.datatype.response.Result;
import com.renmeno.juddi.error.BusyException;
import com.renmeno.juddi.error.InvalidKeyPassedException;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;
import com.renmeno.juddi.util.Config;

import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import jeus.uddi.judy.util.TModelKeys;
import jeus.uddi.v3.util.ErrorCodes;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * Shared steps of the functions below: the registry lock for the publishing calls, the rollback
 * on failure and the dispositionReport of a call that succeeded.
 */
abstract class RegistryFunction extends AbstractFunction {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.function");

	private final boolean locked;

	RegistryFunction(RegistryEngine registry, boolean locked) {
		super(registry);
		this.locked = locked;
	}

	/**
	 * Only functions built with locked true take the registry lock. Inquiry calls run without it.
	 */
	@Override
	public RegistryObject execute(RegistryObject request) throws RegistryException {
		if (!locked) {
			return run(request);
		}
		// changes are serialized with the other saves and the replication tasks
		ReentrantLock lock = registry.getLock();
		try {
			// Waiting is interruptible, so an interrupted caller gets BusyException instead of
			// blocking.
			lock.lockInterruptibly();
			return run(request);
		} catch (InterruptedException e) {
			throw new BusyException("The Registry is currently unavailable.");
		} finally {
			// lockInterruptibly can throw before the lock is acquired. Unlocking without holding
			// it would raise IllegalMonitorStateException.
			if (lock.isHeldByCurrentThread()) {
				lock.unlock();
			}
		}
	}

	abstract RegistryObject run(RegistryObject request) throws RegistryException;

	/** Inquiry calls check authInfo for 3.0 only, and only when uddi.inquiry.authInfo.required is true. */
	void checkInquiryAuth(String generic, AuthInfo authInfo, DataStore dataStore) throws RegistryException {
		if ("3.0".equals(generic)
				&& Config.getStringProperty("uddi.inquiry.authInfo.required", "false").equalsIgnoreCase("true")) {
			// The publisher is looked up only for its check, and the result is discarded.
			getPublisher(authInfo, dataStore);
		}
	}

	/** Rolls the transaction back and gives the exception to throw. */
	RegistryException fail(DataStore dataStore, Exception ex) {
		// A failing rollback is swallowed so the original exception is the one reported.
		try {
			dataStore.rollback();
		} catch (Exception ignore) {
		}
		if (ex instanceof RegistryException) {
			// an unknown key is the caller's error, as in the other functions it is not logged
			if (!(ex instanceof InvalidKeyPassedException) && logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006, getClass().getName(), ex);
			}
			return (RegistryException) ex;
		}
		if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
			logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091, getClass().getName(), ex);
		}
		// Non-registry exceptions are always logged and wrapped.
		return new RegistryException(ex);
	}

	/**
	 * Every successful dispositionReport carries the same single E_SUCCESS result.
	 */
	static DispositionReport success(String generic) {
		DispositionReport report = new DispositionReport();
		report.setGeneric(generic);
		report.setOperator(Config.getOperator());
		report.addResult(new Result(ErrorCodes.E_SUCCESS_NO, new ErrInfo(ErrorCodes.E_SUCCESS, ErrorCodes.E_SUCCESS_DESC)));
		return report;
	}

	/** Keyed references without a tModelKey are general keywords. */
	static void defaultKeywords(CategoryBag categoryBag) {
		if (categoryBag == null || categoryBag.getKeyedReferenceVector() == null) {
			return;
		}
		Vector keyedRefVector = categoryBag.getKeyedReferenceVector();
		for (int i = 0; i < keyedRefVector.size(); i++) {
			KeyedReference keyedRef = (KeyedReference) keyedRefVector.elementAt(i);
			// A whitespace-only key counts as missing. Keyed reference groups are left untouched.
			if (keyedRef.getTModelKey() == null || keyedRef.getTModelKey().trim().length() == 0) {
				keyedRef.setTModelKey(TModelKeys.GENERAL_KEYWORDS_TMODEL_KEY);
			}
		}
	}
}
