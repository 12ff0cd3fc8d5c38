package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BUSINESS_CATEGORY: the keyedReferences of the categoryBag of a business, numbered by list position under the UUID form of the key.
 */
public class BusinessCategoryTable {
	/**
	 * Same shape as BINDING_CATEGORY and BUSINESS_IDENTIFIER, which RowType.KEYED_REFERENCE also
	 * writes. Placeholders must stay in this order: key, position, tModelKey, keyName, keyValue.
	 */
	static String insertSQL = "INSERT INTO BUSINESS_CATEGORY (BUSINESS_KEY,CATEGORY_ID,TMODEL_KEY_REF,KEY_NAME,KEY_VALUE) VALUES (?,?,?,?,?)";
	/**
	 * ORDER BY CATEGORY_ID restores list order; without it the database may return rows in any
	 * order.
	 */
	static String selectSQL = "SELECT TMODEL_KEY_REF,KEY_NAME,KEY_VALUE FROM BUSINESS_CATEGORY WHERE BUSINESS_KEY=? ORDER BY CATEGORY_ID";
	static String deleteSQL = "DELETE FROM BUSINESS_CATEGORY WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, Vector keyedRefList, Connection connection) throws SQLException {
		RowType.KEYED_REFERENCE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), keyedRefList, connection);
	}

	public static Vector select(String businessKey, Connection connection) throws SQLException {
		return RowType.KEYED_REFERENCE.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
