package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds tModel keys by name, filtered by infoSelection.
 */
public class FindTModelByNameQuery {
	/**
	 * The name is on the TMODEL row itself, so there is no join and only one row per tModel.
	 */
	static String selectSQL = "SELECT T.TMODEL_KEY,T.LAST_UPDATE,T.NAME FROM TMODEL T WHERE 1=1 ";

	/**
	 * The last step of a find: keeps the keys whose name matches the name (all when there is none),
	 * that pass the infoSelection, and orders them by the sort qualifiers. Never null.
	 */
	public static Vector select(String name, Vector keysIn, FindQualifiers qualifiers, String infoSelection, Connection connection) throws SQLException {
		// An empty keysIn means an earlier step matched nothing, so it is returned without a
		// query.
		if (keysIn != null && keysIn.isEmpty())
			return keysIn;
		Vector names = null;
		// A null or empty name leaves names null, so no name filter is applied.
		if (name != null && name.length() > 0) {
			names = new Vector(1);
			names.add(new Name(name));
		}
		DynamicQuery sql = new DynamicQuery(selectSQL);
		sql.append(QuerySupport.deletedFilter(infoSelection, "T.DELETED"));
		QuerySupport.appendNames(sql, "T.NAME", "T.LANG_CODE", names, qualifiers);
		// The flag is true because T.TMODEL_KEY holds tModel keys.
		QuerySupport.appendIn(sql, "T.TMODEL_KEY", keysIn, true);
		QuerySupport.appendSignaturePresent(sql, "T.TMODEL_KEY", qualifiers);
		QuerySupport.appendNameOrderBy(sql, "T.NAME", "T.LAST_UPDATE", qualifiers);
		return QuerySupport.selectKeys(sql, true, FindTModelByNameQuery.class, connection);
	}
}
