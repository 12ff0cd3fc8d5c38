package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BUSINESS_CATEGORY_REF_GRP_KEY: the keyedReferences of one keyedReferenceGroup of a business, numbered by list position under the UUID form of the key.
 */
public class BusinessCategoryKeyRefGroupKeyRefTable {
	/**
	 * KEY_REF_GROUP_ID is the keyedRefGroupID passed in and names the owning group.
	 * KEY_REF_GROUP_KEY_ID is the reference's position within that group.
	 */
	static String insertSQL = "INSERT INTO BUSINESS_CATEGORY_REF_GRP_KEY (BUSINESS_KEY,KEY_REF_GROUP_ID,KEY_REF_GROUP_KEY_ID,TMODEL_KEY_REF,KEY_NAME,KEY_VALUE) VALUES (?,?,?,?,?,?)";
	/**
	 * Two placeholders, the key and then the group number, so only that group's references come
	 * back, in list order.
	 */
	static String selectSQL = "SELECT TMODEL_KEY_REF,KEY_NAME,KEY_VALUE FROM BUSINESS_CATEGORY_REF_GRP_KEY WHERE BUSINESS_KEY=? AND KEY_REF_GROUP_ID=? ORDER BY KEY_REF_GROUP_KEY_ID";
	/**
	 * This matches BUSINESS_KEY only, so it clears the references of every group of the business
	 * at once.
	 */
	static String deleteSQL = "DELETE FROM BUSINESS_CATEGORY_REF_GRP_KEY WHERE BUSINESS_KEY=?";

	public static void insert(String businessKey, int keyedRefGroupID, Vector keyRefs, Connection connection) throws SQLException {
		RowType.KEYED_REFERENCE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), keyRefs, connection, keyedRefGroupID);
	}

	public static Vector select(String businessKey, int keyedRefGroupID, Connection connection) throws SQLException {
		return RowType.KEYED_REFERENCE.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection, keyedRefGroupID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}
}
