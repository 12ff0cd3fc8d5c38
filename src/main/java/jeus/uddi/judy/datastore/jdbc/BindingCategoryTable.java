package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BINDING_CATEGORY: the keyedReferences of the categoryBag of a binding template, numbered by list position under the UUID form of the key.
 */
public class BindingCategoryTable {
	/**
	 * Same shape as BUSINESS_CATEGORY and BUSINESS_IDENTIFIER, which RowType.KEYED_REFERENCE also
	 * writes. Placeholders must stay in this order: key, position, tModelKey, keyName, keyValue.
	 */
	static String insertSQL = "INSERT INTO BINDING_CATEGORY (BINDING_KEY,CATEGORY_ID,TMODEL_KEY_REF,KEY_NAME,KEY_VALUE) VALUES (?,?,?,?,?)";
	/**
	 * ORDER BY CATEGORY_ID returns the references in their list order, which SQL does not
	 * guarantee otherwise.
	 */
	static String selectSQL = "SELECT TMODEL_KEY_REF,KEY_NAME,KEY_VALUE FROM BINDING_CATEGORY WHERE BINDING_KEY=? ORDER BY CATEGORY_ID";
	static String deleteSQL = "DELETE FROM BINDING_CATEGORY WHERE BINDING_KEY=?";

	public static void insert(String bindingKey, Vector keyedRefList, Connection connection) throws SQLException {
		RowType.KEYED_REFERENCE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), keyedRefList, connection);
	}

	public static Vector select(String bindingKey, Connection connection) throws SQLException {
		return RowType.KEYED_REFERENCE.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, bindingKey, connection);
	}
}
