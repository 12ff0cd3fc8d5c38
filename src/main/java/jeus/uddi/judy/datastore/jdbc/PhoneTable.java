package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of PHONE: the phone numbers of one contact of a business, numbered by list position under the UUID form of the key.
 */
public class PhoneTable {
	static String insertSQL = "INSERT INTO PHONE (BUSINESS_KEY,CONTACT_ID,PHONE_ID,USE_TYPE,PHONE_NUMBER) VALUES (?,?,?,?,?)";
	/**
	 * ORDER BY PHONE_ID returns the numbers of the contact in the list order they were stored in.
	 */
	static String selectSQL = "SELECT USE_TYPE,PHONE_NUMBER FROM PHONE WHERE BUSINESS_KEY=? AND CONTACT_ID=? ORDER BY PHONE_ID";
	static String deleteSQL = "DELETE FROM PHONE WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, int contactID, Vector phoneList, Connection connection) throws SQLException {
		// contactID fills CONTACT_ID after the key. insert and select use the UUID form of the
		// key, while delete binds its key as given.
		RowType.PHONE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), phoneList, connection, contactID);
	}

	public static Vector select(String businessKey, int contactID, Connection connection) throws SQLException {
		return RowType.PHONE.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection, contactID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
