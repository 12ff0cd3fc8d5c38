package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of SERVICE_CATEGORY_REF_GRP_KEY: the keyedReferences of one keyedReferenceGroup of a service, numbered by list position under the UUID form of the key.
 */
public class ServiceCategoryKeyRefGroupKeyRefTable {
	static String insertSQL = "INSERT INTO SERVICE_CATEGORY_REF_GRP_KEY (SERVICE_KEY,KEY_REF_GROUP_ID,KEY_REF_GROUP_KEY_ID,TMODEL_KEY_REF,KEY_NAME,KEY_VALUE) VALUES (?,?,?,?,?,?)";
	static String selectSQL = "SELECT TMODEL_KEY_REF,KEY_NAME,KEY_VALUE FROM SERVICE_CATEGORY_REF_GRP_KEY WHERE SERVICE_KEY=? AND KEY_REF_GROUP_ID=? ORDER BY KEY_REF_GROUP_KEY_ID";
	static String deleteSQL = "DELETE FROM SERVICE_CATEGORY_REF_GRP_KEY WHERE SERVICE_KEY=?";

	public static void insert(String serviceKey, int keyedRefGroupID, Vector keyRefs, Connection connection) throws SQLException {
		// keyedRefGroupID is the group's 0-based position in SERVICE_CATEGORY_KEY_REF_GRP. The
		// references are found again only under that same position and key form.
		RowType.KEYED_REFERENCE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), keyRefs, connection, keyedRefGroupID);
	}

	public static Vector select(String serviceKey, int keyedRefGroupID, Connection connection) throws SQLException {
		// Only the references of one group return, in KEY_REF_GROUP_KEY_ID order.
		return RowType.KEYED_REFERENCE.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), connection, keyedRefGroupID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String serviceKey, Connection connection) throws SQLException {
		// One call removes the references of every group of the service.
		RowType.delete(deleteSQL, serviceKey, connection);
	}
}
