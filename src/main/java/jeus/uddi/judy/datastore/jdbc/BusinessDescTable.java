package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BUSINESS_DESCR: the descriptions of a business, numbered by list position under the UUID form of the key.
 */
public class BusinessDescTable {
	/**
	 * Same shape as BINDING_DESCR, which RowType.DESCRIPTION also writes. Placeholders must stay
	 * in this order: key, position, language code, text.
	 */
	static String insertSQL = "INSERT INTO BUSINESS_DESCR (BUSINESS_KEY,BUSINESS_DESCR_ID,LANG_CODE,DESCR) VALUES (?,?,?,?)";
	/**
	 * ORDER BY BUSINESS_DESCR_ID returns the descriptions in list order instead of any order the
	 * database picks.
	 */
	static String selectSQL = "SELECT LANG_CODE,DESCR FROM BUSINESS_DESCR WHERE BUSINESS_KEY=? ORDER BY BUSINESS_DESCR_ID";
	static String deleteSQL = "DELETE FROM BUSINESS_DESCR WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, Vector descList, Connection connection) throws SQLException {
		RowType.DESCRIPTION.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), descList, connection);
	}

	public static Vector select(String businessKey, Connection connection) throws SQLException {
		return RowType.DESCRIPTION.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
