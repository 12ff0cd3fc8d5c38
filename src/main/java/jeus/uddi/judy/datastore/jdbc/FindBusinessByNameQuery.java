package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds business keys by name, filtered by infoSelection.
 */
public class FindBusinessByNameQuery {
	/**
	 * The LEFT OUTER JOIN keeps businesses without name rows, so a search without names still
	 * finds them. WHERE 1=1 lets every filter be appended as a further condition.
	 */
	static String selectSQL = "SELECT B.BUSINESS_KEY,B.LAST_UPDATE,N.NAME FROM BUSINESS_ENTITY B LEFT OUTER JOIN BUSINESS_NAME N ON N.BUSINESS_KEY = B.BUSINESS_KEY WHERE 1=1 ";

	/**
	 * The last step of a find: keeps the keys with a name matching any of the names (all when there are none),
	 * that pass the infoSelection, and orders them by the sort qualifiers. Never null.
	 */
	public static Vector select(Vector names, Vector keysIn, FindQualifiers qualifiers, String infoSelection, Connection connection) throws SQLException {
		// An empty keysIn means an earlier step matched nothing, so it is returned without a
		// query. A null keysIn means no earlier step narrowed the keys.
		if (keysIn != null && keysIn.isEmpty())
			return keysIn;
		DynamicQuery sql = new DynamicQuery(selectSQL);
		sql.append(QuerySupport.deletedFilter(infoSelection, "B.DELETED"));
		QuerySupport.appendNames(sql, "N.NAME", "N.LANG_CODE", names, qualifiers);
		// The flag is false because business keys are not tModel keys.
		QuerySupport.appendIn(sql, "B.BUSINESS_KEY", keysIn, false);
		QuerySupport.appendSignaturePresent(sql, "B.BUSINESS_KEY", qualifiers);
		QuerySupport.appendNameOrderBy(sql, "N.NAME", "B.LAST_UPDATE", qualifiers);
		return QuerySupport.selectKeys(sql, false, FindBusinessByNameQuery.class, connection);
	}
}
