package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of ADDRESS: the addresses of one contact of a business (their lines are in ADDRESS_LINE), numbered by list position under the UUID form of the key.
 */
public class AddressTable {
	static String insertSQL = "INSERT INTO ADDRESS (BUSINESS_KEY,CONTACT_ID,ADDRESS_ID,USE_TYPE,SORT_CODE,TMODEL_KEY,LANG_CODE) VALUES (?,?,?,?,?,?,?)";
	/**
	 * ADDRESS_ID order restores the addresses in their original list order.
	 */
	static String selectSQL = "SELECT USE_TYPE,SORT_CODE,TMODEL_KEY,LANG_CODE FROM ADDRESS WHERE BUSINESS_KEY=? AND CONTACT_ID=? ORDER BY ADDRESS_ID";
	/**
	 * Deletes the addresses of every contact of the business. Their lines in ADDRESS_LINE are
	 * removed separately.
	 */
	static String deleteSQL = "DELETE FROM ADDRESS WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, int contactID, Vector addressList, Connection connection) throws SQLException {
		// The key is bound in its UUID form, so v2 and v3 forms of one key hit the same rows.
		RowType.ADDRESS.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), addressList, connection, contactID);
	}

	public static Vector select(String businessKey, int contactID, Connection connection) throws SQLException {
		// Reads with the same UUID form of the key that insert wrote.
		return RowType.ADDRESS.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection, contactID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
