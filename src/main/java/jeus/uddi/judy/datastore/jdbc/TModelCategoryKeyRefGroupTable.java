package jeus.uddi.judy.datastore.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of TMODEL_CATEGORY_KEY_REF_GRP: the keyedReferenceGroups of the categoryBag of a tModel, numbered by list position under the format-key form of the key.
 */
public class TModelCategoryKeyRefGroupTable {
	static String insertSQL = "INSERT INTO TMODEL_CATEGORY_KEY_REF_GRP (TMODEL_KEY,KEY_REF_GROUP_ID,TMODEL_KEY_REF) VALUES (?,?,?)";
	static String selectSQL = "SELECT TMODEL_KEY_REF FROM TMODEL_CATEGORY_KEY_REF_GRP WHERE TMODEL_KEY=? ORDER BY KEY_REF_GROUP_ID";
	static String deleteSQL = "DELETE FROM TMODEL_CATEGORY_KEY_REF_GRP WHERE TMODEL_KEY=?";

	public static void insert(String tModelKey, Vector keyedRefGroupList, Connection connection) throws SQLException {
		// tModel groups are keyed by the format-key form. Their references must be inserted under
		// the same 0-based positions.
		RowType.KEYED_REFERENCE_GROUP.insert(insertSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), keyedRefGroupList, connection);
	}

	public static Vector select(String tModelKey, Connection connection) throws SQLException {
		// Each group returns holding only its tModel key. Its references are read separately.
		return RowType.KEYED_REFERENCE_GROUP.select(selectSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), connection);
	}

	/** Removes all rows of the entity; the key is bound as given (callers pass the stored form). */
	public static void delete(String tModelKey, Connection connection) throws SQLException {
		// This removes only the groups, not their references.
		RowType.delete(deleteSQL, tModelKey, connection);
	}
}
