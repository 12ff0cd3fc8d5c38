package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of INSTANCE_DETAILS_DOC: the overviewDocs of the instanceDetails of one tModelInstanceInfo, numbered by list position under the UUID form of the key.
 */
public class InstanceDetailsDocTable {
	static String insertSQL = "INSERT INTO INSTANCE_DETAILS_DOC (BINDING_KEY,TMODEL_INSTANCE_INFO_ID,OVERVIEW_DOC_ID,OVERVIEW_URL,USE_TYPE) VALUES (?,?,?,?,?)";
	/**
	 * ORDER BY OVERVIEW_DOC_ID restores list order. The descriptions of each doc are looked up
	 * under the same OVERVIEW_DOC_ID.
	 */
	static String selectSQL = "SELECT OVERVIEW_URL,USE_TYPE FROM INSTANCE_DETAILS_DOC WHERE BINDING_KEY=? AND TMODEL_INSTANCE_INFO_ID=? ORDER BY OVERVIEW_DOC_ID";
	static String deleteSQL = "DELETE FROM INSTANCE_DETAILS_DOC WHERE BINDING_KEY=?";

	public static void insert(String bindingKey, int infoID, Vector docList, Connection connection) throws SQLException {
		// insert and select both store and look up the UUID form of the key. delete binds its key
		// as given, so callers pass the stored form there.
		RowType.OVERVIEW_DOC.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), docList, connection, infoID);
	}

	public static Vector select(String bindingKey, int infoID, Connection connection) throws SQLException {
		return RowType.OVERVIEW_DOC.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), connection, infoID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, bindingKey, connection);
	}
}
