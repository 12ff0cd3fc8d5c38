package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of CONTACT_DESCR: the descriptions of one contact of a business, numbered by list position under the UUID form of the key.
 */
public class ContactDescTable {
	/**
	 * CONTACT_ID is the contactID passed in and names the contact within the business.
	 * CONTACT_DESCR_ID is the description's position under it.
	 */
	static String insertSQL = "INSERT INTO CONTACT_DESCR (BUSINESS_KEY,CONTACT_ID,CONTACT_DESCR_ID,LANG_CODE,DESCR) VALUES (?,?,?,?,?)";
	/**
	 * Two placeholders, the key and then the contact number, so descriptions of the business's
	 * other contacts are left out.
	 */
	static String selectSQL = "SELECT LANG_CODE,DESCR FROM CONTACT_DESCR WHERE BUSINESS_KEY=? AND CONTACT_ID=? ORDER BY CONTACT_DESCR_ID";
	/**
	 * This matches BUSINESS_KEY only, so it clears the descriptions of every contact of the
	 * business.
	 */
	static String deleteSQL = "DELETE FROM CONTACT_DESCR WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, int contactID, Vector descList, Connection connection) throws SQLException {
		RowType.DESCRIPTION.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), descList, connection, contactID);
	}

	public static Vector select(String businessKey, int contactID, Connection connection) throws SQLException {
		return RowType.DESCRIPTION.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection, contactID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
