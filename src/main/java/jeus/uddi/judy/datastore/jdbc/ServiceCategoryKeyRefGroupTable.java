package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of SERVICE_CATEGORY_KEY_REF_GRP: the keyedReferenceGroups of the categoryBag of a service, numbered by list position under the UUID form of the key.
 */
public class ServiceCategoryKeyRefGroupTable {
	static String insertSQL = "INSERT INTO SERVICE_CATEGORY_KEY_REF_GRP (SERVICE_KEY,KEY_REF_GROUP_ID,TMODEL_KEY_REF) VALUES (?,?,?)";
	static String selectSQL = "SELECT TMODEL_KEY_REF FROM SERVICE_CATEGORY_KEY_REF_GRP WHERE SERVICE_KEY=? ORDER BY KEY_REF_GROUP_ID";
	static String deleteSQL = "DELETE FROM SERVICE_CATEGORY_KEY_REF_GRP WHERE SERVICE_KEY=?";

	public static void insert(String serviceKey, Vector keyedRefGroupList, Connection connection) throws SQLException {
		// Groups are numbered from 0 in KEY_REF_GROUP_ID. Their references in
		// SERVICE_CATEGORY_REF_GRP_KEY must be inserted under those same numbers.
		RowType.KEYED_REFERENCE_GROUP.insert(insertSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), keyedRefGroupList, connection);
	}

	public static Vector select(String serviceKey, Connection connection) throws SQLException {
		// Each group returns holding only its tModel key. Its references are read separately, by
		// position.
		return RowType.KEYED_REFERENCE_GROUP.select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String serviceKey, Connection connection) throws SQLException {
		// This removes only the groups, not their references in SERVICE_CATEGORY_REF_GRP_KEY.
		RowType.delete(deleteSQL, serviceKey, connection);
	}
}
