package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of ADDRESS_LINE: the lines of one address of a contact of a business, numbered by list position under the UUID form of the key.
 */
public class AddressLineTable {
	static String insertSQL = "INSERT INTO ADDRESS_LINE (BUSINESS_KEY,CONTACT_ID,ADDRESS_ID,ADDRESS_LINE_ID,LINE,KEY_NAME,KEY_VALUE) VALUES (?,?,?,?,?,?,?)";
	/**
	 * ADDRESS_LINE_ID order restores the lines in their original list order.
	 */
	static String selectSQL = "SELECT LINE,KEY_NAME,KEY_VALUE FROM ADDRESS_LINE WHERE BUSINESS_KEY=? AND CONTACT_ID=? AND ADDRESS_ID=? ORDER BY ADDRESS_LINE_ID";
	/**
	 * Deletes the lines of every contact and address of the business. Saving a business therefore
	 * has to insert all of its lines again.
	 */
	static String deleteSQL = "DELETE FROM ADDRESS_LINE WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, int contactID, int addressID, Vector lineList, Connection connection) throws SQLException {
		// The key is bound in its UUID form, so v2 and v3 forms of one key hit the same rows.
		RowType.ADDRESS_LINE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), lineList, connection, contactID, addressID);
	}

	public static Vector select(String businessKey, int contactID, int addressID, Connection connection) throws SQLException {
		// Reads with the same UUID form of the key that insert wrote.
		return RowType.ADDRESS_LINE.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection, contactID, addressID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
