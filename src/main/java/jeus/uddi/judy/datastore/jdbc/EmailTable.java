package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of EMAIL: the email addresses of one contact of a business, numbered by list position under the UUID form of the key.
 */
public class EmailTable {
	/**
	 * Rows written here carry the UUID form of the business key, while delete binds its key as
	 * given. Both forms must name the same stored value, or a delete leaves rows behind.
	 */
	static String insertSQL = "INSERT INTO EMAIL (BUSINESS_KEY,CONTACT_ID,EMAIL_ID,USE_TYPE,EMAIL_ADDRESS) VALUES (?,?,?,?,?)";
	/**
	 * Ordering by EMAIL_ID returns the addresses in the list order they were inserted in.
	 */
	static String selectSQL = "SELECT USE_TYPE,EMAIL_ADDRESS FROM EMAIL WHERE BUSINESS_KEY=? AND CONTACT_ID=? ORDER BY EMAIL_ID";
	static String deleteSQL = "DELETE FROM EMAIL WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, int contactID, Vector emailList, Connection connection) throws SQLException {
		// contactID numbers the contact within the business, so one business key can own several
		// address lists.
		RowType.EMAIL.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), emailList, connection, contactID);
	}

	public static Vector select(String businessKey, int contactID, Connection connection) throws SQLException {
		return RowType.EMAIL.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection, contactID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		// Removes the addresses of every contact of the business, not just one.
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
