/*
 * Selects the service category groups of the requested tModel, then filters them row by row in
 * Java against each group's stored keyed references. Each surviving service key is collected once,
 * in query order, and the statement is run here instead of through QuerySupport.select.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.KeyedReferenceGroup;
import jeus.uddi.judy.util.MultiVersionSupport;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_UDDI;

/**
 * Finds service keys with a category keyedReferenceGroup that matches the given group, optionally narrowed to a
 * business and to earlier result keys.
 */
public class FindServiceByKeyRefGroupQuery {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.uddi.datastore");
	/**
	 * The third column, KEY_REF_GROUP_ID, identifies which stored group a row is, so its keyed
	 * references can be loaded.
	 */
	static String selectSQL = "SELECT S.SERVICE_KEY,S.LAST_UPDATE,KEY_REF_GROUP_ID FROM BUSINESS_SERVICE S,SERVICE_CATEGORY_KEY_REF_GRP G WHERE G.SERVICE_KEY = S.SERVICE_KEY ";

	/** A group without keyed references matches any group of its tModel; otherwise one stored group must hold them all. */
	public static Vector select(String businessKey, KeyedReferenceGroup keyedReferenceGroup, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// An empty, non-null keysIn means an earlier step left no candidates, so that same vector
		// is returned without a query.
		if (keysIn != null && keysIn.size() == 0)
			return keysIn;
		Vector keysOut = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		DynamicQuery sql = new DynamicQuery(selectSQL);
		QuerySupport.appendKey(sql, "S.BUSINESS_KEY", businessKey);
		sql.append("AND G.TMODEL_KEY_REF = ? ");
		// The group's tModelKey is bound in format-key form, while service keys go through the
		// UUID form.
		sql.addValue(MultiVersionSupport.transformEntityKeyToFormatKey(keyedReferenceGroup.getTModelKey()));
		QuerySupport.appendIn(sql, "S.SERVICE_KEY", keysIn, false);
		QuerySupport.appendOrderBy(sql, "S.LAST_UPDATE", qualifiers);
		try {
			if (logger.isLoggable(JeusMessage_UDDI._3271_LEVEL))
				logger.log(JeusMessage_UDDI._3271_LEVEL, JeusMessage_UDDI._3271, new String[] { FindServiceByKeyRefGroupQuery.class.getName(), sql.toString() });
			statement = sql.buildPreparedStatement(connection);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				String serviceKey = MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(1), connection);
				Vector findKeyedRefVector = keyedReferenceGroup.getKeyedReferenceVector();
				if (findKeyedRefVector != null && !findKeyedRefVector.isEmpty()) {
					Vector targetKeyedRefVector = ServiceCategoryKeyRefGroupKeyRefTable.select(serviceKey, resultSet.getInt(3), connection);
					// A service can have several groups of the same tModel, and each is tested
					// alone, so all requested references must sit in one group.
					if (!FindBusinessByKeyRefGroupQuery.isSubset(findKeyedRefVector, targetKeyedRefVector))
						continue;
				}
				// Several matching groups of one service give several rows; contains keeps only
				// the first, so result order follows the ORDER BY.
				if (!keysOut.contains(serviceKey))
					keysOut.addElement(serviceKey);
			}
		} finally {
			// Each close has its own try, so a null left by an earlier exception, or a failing
			// close, neither skips the other close nor replaces the original exception.
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return keysOut;
	}
}
