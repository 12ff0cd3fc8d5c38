package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds service keys by name, filtered by infoSelection, optionally within one business.
 */
public class FindServiceByNameQuery {
	/**
	 * The LEFT OUTER JOIN keeps services without name rows. WHERE 1=1 lets every filter be
	 * appended as a further condition.
	 */
	static String selectSQL = "SELECT S.SERVICE_KEY,S.LAST_UPDATE,N.NAME FROM BUSINESS_SERVICE S LEFT OUTER JOIN SERVICE_NAME N ON N.SERVICE_KEY = S.SERVICE_KEY WHERE 1=1 ";

	/**
	 * The last step of a find: keeps the keys with a name matching any of the names (all when there are none),
	 * that pass the infoSelection, and orders them by the sort qualifiers. Never null.
	 */
	public static Vector select(String businessKey, Vector names, Vector keysIn, FindQualifiers qualifiers, String infoSelection, Connection connection) throws SQLException {
		// An empty keysIn means an earlier step matched nothing, so it is returned without a
		// query.
		if (keysIn != null && keysIn.isEmpty())
			return keysIn;
		DynamicQuery sql = new DynamicQuery(selectSQL);
		sql.append(QuerySupport.deletedFilter(infoSelection, "S.DELETED"));
		// Optional business scope, bound after any values of the deleted filter.
		QuerySupport.appendKey(sql, "S.BUSINESS_KEY", businessKey);
		QuerySupport.appendNames(sql, "N.NAME", "N.LANG_CODE", names, qualifiers);
		// The flag is false because service keys are not tModel keys.
		QuerySupport.appendIn(sql, "S.SERVICE_KEY", keysIn, false);
		QuerySupport.appendSignaturePresent(sql, "S.SERVICE_KEY", qualifiers);
		QuerySupport.appendNameOrderBy(sql, "N.NAME", "S.LAST_UPDATE", qualifiers);
		return QuerySupport.selectKeys(sql, false, FindServiceByNameQuery.class, connection);
	}
}
