package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of TMODEL_CATEGORY_REF_GRP_KEY: the keyedReferences of one keyedReferenceGroup of a tModel, numbered by list position under the format-key form of the key.
 */
public class TModelCategoryKeyRefGroupKeyRefTable {
	static String insertSQL = "INSERT INTO TMODEL_CATEGORY_REF_GRP_KEY (TMODEL_KEY,KEY_REF_GROUP_ID,KEY_REF_GROUP_KEY_ID,TMODEL_KEY_REF,KEY_NAME,KEY_VALUE) VALUES (?,?,?,?,?,?)";
	static String selectSQL = "SELECT TMODEL_KEY_REF,KEY_NAME,KEY_VALUE FROM TMODEL_CATEGORY_REF_GRP_KEY WHERE TMODEL_KEY=? AND KEY_REF_GROUP_ID=? ORDER BY KEY_REF_GROUP_KEY_ID";
	static String deleteSQL = "DELETE FROM TMODEL_CATEGORY_REF_GRP_KEY WHERE TMODEL_KEY=?";

	public static void insert(String tModelKey, int keyedRefGroupID, Vector keyRefs, Connection connection) throws SQLException {
		// tModel rows use the format-key form, not the UUID form. keyedRefGroupID must be the
		// group's position in TMODEL_CATEGORY_KEY_REF_GRP.
		RowType.KEYED_REFERENCE.insert(insertSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), keyRefs, connection, keyedRefGroupID);
	}

	public static Vector select(String tModelKey, int keyedRefGroupID, Connection connection) throws SQLException {
		// Only the references of one group return, in KEY_REF_GROUP_KEY_ID order.
		return RowType.KEYED_REFERENCE.select(selectSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), connection, keyedRefGroupID);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String tModelKey, Connection connection) throws SQLException {
		// One call removes the references of every group of the tModel.
		RowType.delete(deleteSQL, tModelKey, connection);
	}
}
