package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BUSINESS_CATEGORY_KEY_REF_GRP: the keyedReferenceGroups of the categoryBag of a business, numbered by list position under the UUID form of the key.
 */
public class BusinessCategoryKeyRefGroupTable {
	/**
	 * Only the group's tModelKey is stored here. Its keyedReferences are kept in
	 * BUSINESS_CATEGORY_REF_GRP_KEY, keyed by KEY_REF_GROUP_ID.
	 */
	static String insertSQL = "INSERT INTO BUSINESS_CATEGORY_KEY_REF_GRP (BUSINESS_KEY,KEY_REF_GROUP_ID,TMODEL_KEY_REF) VALUES (?,?,?)";
	/**
	 * ORDER BY KEY_REF_GROUP_ID returns the groups in list order, which SQL does not guarantee
	 * otherwise.
	 */
	static String selectSQL = "SELECT TMODEL_KEY_REF FROM BUSINESS_CATEGORY_KEY_REF_GRP WHERE BUSINESS_KEY=? ORDER BY KEY_REF_GROUP_ID";
	static String deleteSQL = "DELETE FROM BUSINESS_CATEGORY_KEY_REF_GRP WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, Vector keyedRefGroupList, Connection connection) throws SQLException {
		RowType.KEYED_REFERENCE_GROUP.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), keyedRefGroupList, connection);
	}

	public static Vector select(String businessKey, Connection connection) throws SQLException {
		return RowType.KEYED_REFERENCE_GROUP.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
