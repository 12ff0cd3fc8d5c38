package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of SERVICE_DESCR: the descriptions of a service, numbered by list position under the UUID form of the key.
 */
public class ServiceDescTable {
	static String insertSQL = "INSERT INTO SERVICE_DESCR (SERVICE_KEY,SERVICE_DESCR_ID,LANG_CODE,DESCR) VALUES (?,?,?,?)";
	static String selectSQL = "SELECT LANG_CODE,DESCR FROM SERVICE_DESCR WHERE SERVICE_KEY=? ORDER BY SERVICE_DESCR_ID";
	static String deleteSQL = "DELETE FROM SERVICE_DESCR WHERE SERVICE_KEY=?";

	public static void insert(String serviceKey, Vector descList, Connection connection) throws SQLException {
		// Rows are stored under the UUID form, but delete binds its key unchanged. Both must use
		// the same form to match.
		RowType.DESCRIPTION.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), descList, connection);
	}

	public static Vector select(String serviceKey, Connection connection) throws SQLException {
		// Descriptions return in their inserted list order.
		return RowType.DESCRIPTION.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String serviceKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, serviceKey, connection);
	}
}
