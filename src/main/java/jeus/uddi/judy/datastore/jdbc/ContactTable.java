package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of CONTACT: the contacts of a business (their parts are in the CONTACT_ID-keyed tables), numbered by list position under the UUID form of the key.
 */
public class ContactTable {
	/**
	 * CONTACT_ID is the contact's list position. The CONTACT_ID-keyed tables store the contact's
	 * parts under the same number.
	 */
	static String insertSQL = "INSERT INTO CONTACT (BUSINESS_KEY,CONTACT_ID,USE_TYPE) VALUES (?,?,?)";
	/**
	 * ORDER BY CONTACT_ID returns the contacts in list order, which SQL does not guarantee
	 * otherwise.
	 */
	static String selectSQL = "SELECT USE_TYPE FROM CONTACT WHERE BUSINESS_KEY=? ORDER BY CONTACT_ID";
	static String deleteSQL = "DELETE FROM CONTACT WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, Vector contactList, Connection connection) throws SQLException {
		RowType.CONTACT.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), contactList, connection);
	}

	public static Vector select(String businessKey, Connection connection) throws SQLException {
		return RowType.CONTACT.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
