package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of SERVICE_NAME: the names of a service, numbered by list position under the UUID form of the key.
 */
public class ServiceNameTable {
	static String insertSQL = "INSERT INTO SERVICE_NAME (SERVICE_KEY,SERVICE_NAME_ID,LANG_CODE,NAME) VALUES (?,?,?,?)";
	static String selectSQL = "SELECT LANG_CODE,NAME FROM SERVICE_NAME WHERE SERVICE_KEY=? ORDER BY SERVICE_NAME_ID";
	static String deleteSQL = "DELETE FROM SERVICE_NAME WHERE SERVICE_KEY=?";

	public static void insert(String serviceKey, Vector nameList, Connection connection) throws SQLException {
		// Rows are stored under the UUID form, but delete binds its key unchanged. Both must use
		// the same form.
		RowType.NAME.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), nameList, connection);
	}

	public static Vector select(String serviceKey, Connection connection) throws SQLException {
		// Names return in their inserted list order.
		return RowType.NAME.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String serviceKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, serviceKey, connection);
	}
}
