package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BUSINESS_NAME: the names of a business, numbered by list position under the UUID form of the key.
 */
public class BusinessNameTable {
	static String insertSQL = "INSERT INTO BUSINESS_NAME (BUSINESS_KEY,BUSINESS_NAME_ID,LANG_CODE,NAME) VALUES (?,?,?,?)";
	static String selectSQL = "SELECT LANG_CODE,NAME FROM BUSINESS_NAME WHERE BUSINESS_KEY=? ORDER BY BUSINESS_NAME_ID";
	static String deleteSQL = "DELETE FROM BUSINESS_NAME WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, Vector nameList, Connection connection) throws SQLException {
		RowType.NAME.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), nameList, connection);
	}

	public static Vector select(String businessKey, Connection connection) throws SQLException {
		return RowType.NAME.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
