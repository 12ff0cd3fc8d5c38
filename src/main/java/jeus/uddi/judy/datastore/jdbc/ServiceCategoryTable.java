package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of SERVICE_CATEGORY: the keyedReferences of the categoryBag of a service, numbered by list position under the UUID form of the key.
 */
public class ServiceCategoryTable {
	static String insertSQL = "INSERT INTO SERVICE_CATEGORY (SERVICE_KEY,CATEGORY_ID,TMODEL_KEY_REF,KEY_NAME,KEY_VALUE) VALUES (?,?,?,?,?)";
	static String selectSQL = "SELECT TMODEL_KEY_REF,KEY_NAME,KEY_VALUE FROM SERVICE_CATEGORY WHERE SERVICE_KEY=? ORDER BY CATEGORY_ID";
	static String deleteSQL = "DELETE FROM SERVICE_CATEGORY WHERE SERVICE_KEY=?";

	public static void insert(String serviceKey, Vector keyedRefList, Connection connection) throws SQLException {
		// Rows are stored under the UUID form, but delete binds its key unchanged. A delete given
		// another form matches nothing.
		RowType.KEYED_REFERENCE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), keyedRefList, connection);
	}

	public static Vector select(String serviceKey, Connection connection) throws SQLException {
		// The key is converted as on insert, so any accepted form finds the same rows.
		return RowType.KEYED_REFERENCE.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String serviceKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, serviceKey, connection);
	}
}
