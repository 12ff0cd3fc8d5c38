package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of DISCOVERY_URL: the discoveryURLs of a business, numbered by list position under the UUID form of the key.
 */
public class DiscoveryURLTable {
	/**
	 * Written by RowType.DISCOVERY_URL, with placeholders in this order: key, position, useType,
	 * URL.
	 */
	static String insertSQL = "INSERT INTO DISCOVERY_URL (BUSINESS_KEY,DISCOVERY_URL_ID,USE_TYPE,URL) VALUES (?,?,?,?)";
	/**
	 * ORDER BY DISCOVERY_URL_ID returns the URLs in list order; without it the database may return
	 * them in any order.
	 */
	static String selectSQL = "SELECT USE_TYPE,URL FROM DISCOVERY_URL WHERE BUSINESS_KEY=? ORDER BY DISCOVERY_URL_ID";
	static String deleteSQL = "DELETE FROM DISCOVERY_URL WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, Vector urlList, Connection connection) throws SQLException {
		RowType.DISCOVERY_URL.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), urlList, connection);
	}

	public static Vector select(String businessKey, Connection connection) throws SQLException {
		return RowType.DISCOVERY_URL.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
