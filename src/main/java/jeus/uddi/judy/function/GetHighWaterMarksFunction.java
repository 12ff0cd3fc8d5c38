/*
 * Answers a high water marks request by reading, in a single data store transaction, the marks in
 * the change record table for the node IDs of the communication graph. A failure rolls the
 * transaction back, is logged, and reaches the caller as a RegistryException, and the data store
 * is released on every path.
 */
package jeus.uddi.judy.function;

import com.renmeno.juddi.datastore.DataStoreFactory;
import com.renmeno.juddi.datastore.jdbc.JeusJDBCDataStore;
import com.renmeno.juddi.datatype.RegistryObject;
import com.renmeno.juddi.error.RegistryException;
import com.renmeno.juddi.function.AbstractFunction;
import com.renmeno.juddi.registry.RegistryEngine;

import java.util.List;

import jeus.uddi.judy.datatype.response.HighWaterMarks;
import jeus.uddi.judy.util.replication.CommunicationGraphUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * This class is related to <code>get_highWaterMarks</code> message.
 */
public class GetHighWaterMarksFunction extends AbstractFunction {
	private static final JeusLogger logger =
		(JeusLogger)JeusLogger.getLogger("jeus.uddi.function");

	/**
	 * Constructor.
	 *
	 * @param registry <code>RegistryEngine</code>
	 */
	public GetHighWaterMarksFunction(RegistryEngine registry) {
		super(registry);
	}

	/**
	 * Process <code>get_highWaterMarks</code> message.
	 *
	 * @param regObject <code>RegistryObject</code>
	 * @return <code>RegistryObject</code>
	 * @exception RegistryException UDDI exception
	 */
	public RegistryObject execute(RegistryObject regObject)
		throws RegistryException {
		HighWaterMarks highWaterMarks = null;

		JeusJDBCDataStore jeusJDBCDataStore =
			(JeusJDBCDataStore)DataStoreFactory.getDataStore();
		try {
			jeusJDBCDataStore.beginTrans();
			// Fetched inside the try, so a failure while reading the graph is also rolled back,
			// logged and wrapped.
			List<String> operatorNodeIDs =
				CommunicationGraphUtil.getInstance().getOperatorNodeIDs();
			// The first argument is null here, whereas the change records function passes the
			// configured operator for the same query.
			highWaterMarks =
				jeusJDBCDataStore.getHighWaterMarksFromChangeRecordTable
					(null, operatorNodeIDs);
			jeusJDBCDataStore.commit();
		} catch (RegistryException regex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9006_LEVEL)) {
				logger.log(JeusMessage_UDDI._9006_LEVEL, JeusMessage_UDDI._9006,
					getClass().getName(), regex);
			}
			throw regex;
		} catch (Exception ex) {
			try {
				jeusJDBCDataStore.rollback();
			} catch (Exception e) {
			}
			if (logger.isLoggable(JeusMessage_UDDI._9091_LEVEL)) {
				logger.log(JeusMessage_UDDI._9091_LEVEL, JeusMessage_UDDI._9091,
					getClass().getName(), ex);
			}
			throw new RegistryException(ex);
		} finally {
			if (jeusJDBCDataStore != null) {
				jeusJDBCDataStore.release();
			}
		}
		// Stays null only if the data store call returned null, since every failure path throws
		// before reaching this line.
		return highWaterMarks;
	}
}
