/*
 * Reads and writes the main TMODEL row of a tModel over JDBC; the tModel's other parts live in the
 * TModel* tables. Keys are turned into format-key form before they are bound, except in delete,
 * which binds the key exactly as the caller passes it. Select turns the stored format key back
 * into a UDDI key. Statements are prepared on each call and closed in finally blocks that swallow
 * close errors, while the Connection stays owned by the caller. An infoSelection string adds a
 * filter on the DELETED column. New rows start with DELETED set to 'false', and markAsDeleted sets
 * it to 'true'.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.tmodel.TModel;
import com.renmeno.juddi.util.Config;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of TMODEL: key (format key), owner, operator, name, last update and the DELETED flag of a tModel. Its parts
 * are kept in the TModel* tables.
 */
public class TModelTable {
	/**
	 * DELETED is written as the literal 'false', so only seven parameters are bound.
	 * AUTHORIZED_NAME and PUBLISHER_ID both receive the same user ID.
	 */
	static String insertSQL = "INSERT INTO TMODEL (TMODEL_KEY,AUTHORIZED_NAME,PUBLISHER_ID,OPERATOR,NAME,LANG_CODE,LAST_UPDATE,DELETED) VALUES (?,?,?,?,?,?,?,'false')";
	/**
	 * The trailing space lets the DELETED filter from QuerySupport.deletedFilter be appended
	 * directly.
	 */
	static String selectSQL = "SELECT AUTHORIZED_NAME,OPERATOR,NAME,LANG_CODE,LAST_UPDATE,DELETED FROM TMODEL WHERE TMODEL_KEY=? ";
	static String deleteSQL = "DELETE FROM TMODEL WHERE TMODEL_KEY=?";
	/**
	 * Soft delete: the row stays and only DELETED and LAST_UPDATE change, whereas delete removes
	 * the row.
	 */
	static String markDeletedSQL = "UPDATE TMODEL SET DELETED='true',LAST_UPDATE=? WHERE TMODEL_KEY=?";
	/**
	 * Matches only when both the key and the publisher agree, so a row found means this publisher
	 * owns the tModel.
	 */
	static String verifyOwnershipSQL = "SELECT TMODEL_KEY FROM TMODEL WHERE TMODEL_KEY=? AND PUBLISHER_ID=?";
	/**
	 * The trailing space lets the DELETED filter and the ORDER BY clause be appended.
	 */
	static String selectByPublisherIDSQL = "SELECT TMODEL_KEY FROM TMODEL WHERE PUBLISHER_ID=? ";

	/** The authorized user is stored as owner and as authorizedName, with this node's operator name. */
	public static void insert(TModel tModel, String authorizedUserID, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			Name name = tModel.getName();
			statement = connection.prepareStatement(insertSQL);
			// The key is stored in format-key form, the same form the TModel* part tables use.
			statement.setString(1, MultiVersionSupport.transformEntityKeyToFormatKey(tModel.getTModelKey()));
			statement.setString(2, authorizedUserID);
			statement.setString(3, authorizedUserID);
			statement.setString(4, Config.getOperator());
			// A tModel without a name stores NULL in both NAME and LANG_CODE.
			statement.setString(5, name == null ? null : name.getValue());
			statement.setString(6, name == null ? null : name.getLanguageCode());
			statement.setTimestamp(7, QuerySupport.now());
			statement.executeUpdate();
		} finally {
			// If prepareStatement threw, statement is still null. The resulting
			// NullPointerException is swallowed, so the original SQLException propagates.
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** Any row, deleted or not. */
	public static TModel select(String tModelKey, Connection connection) throws SQLException {
		return select(tModelKey, InfoSelection.ALL, connection);
	}

	/**
	 * The tModel row only (key, authorizedName, operator, name, lastUpdate, deleted), or null when no row passes the
	 * infoSelection. OverviewDocs are left empty.
	 */
	public static TModel select(String tModelKey, String infoSelection, Connection connection) throws SQLException {
		TModel tModel = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			// The format key is kept so the returned key can be rebuilt from it, rather than
			// echoing back the caller's string.
			String formatKey = MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey);
			// The SQL text depends on infoSelection, so the statement is prepared fresh on every
			// call.
			statement = connection.prepareStatement(selectSQL + QuerySupport.deletedFilter(infoSelection, "DELETED"));
			statement.setString(1, formatKey);
			resultSet = statement.executeQuery();
			// Only the first matching row is read; if no row passes the filter, null is returned.
			if (resultSet.next()) {
				tModel = new TModel();
				// The returned tModel carries the key as MultiVersionSupport derives it from the
				// stored format key, which need not equal the tModelKey argument.
				tModel.setTModelKey(MultiVersionSupport.transformFormatKeyToUDDIKey(formatKey, connection));
				tModel.setAuthorizedName(resultSet.getString(1));
				tModel.setOperator(resultSet.getString(2));
				tModel.setName(new Name(resultSet.getString(3), resultSet.getString(4)));
				tModel.setLastUpdate(QuerySupport.toCalendar(resultSet.getTimestamp(5)));
				// Only the exact string "true" counts as deleted; NULL or any other value reads as
				// not deleted.
				tModel.setDeleted("true".equals(resultSet.getString(6)));
			}
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return tModel;
	}

	/** The key is bound as given (callers pass the format key). */
	public static void delete(String tModelKey, Connection connection) throws SQLException {
		// No key conversion happens here, unlike in select, markAsDeleted and verifyOwnership.
		RowType.delete(deleteSQL, tModelKey, connection);
	}

	public static void markAsDeleted(String tModelKey, Connection connection) throws SQLException {
		// The key is converted to format-key form to match what insert stored.
		QuerySupport.markAsDeleted(markDeletedSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), connection);
	}

	public static boolean verifyOwnership(String tModelKey, String publisherID, Connection connection) throws SQLException {
		// The key is converted to format-key form, while publisherID is bound unchanged.
		return QuerySupport.exists(verifyOwnershipSQL, MultiVersionSupport.transformEntityKeyToFormatKey(tModelKey), publisherID, connection);
	}

	/** Keys of all tModels of the publisher, deleted or not. */
	public static Vector selectByPublisherID(String publisherID, Connection connection) throws SQLException {
		return selectByPublisherIDWithInfoSelection(publisherID, InfoSelection.ALL, connection);
	}

	public static Vector selectByPublisherIDWithInfoSelection(String publisherID, String infoSelection, Connection connection) throws SQLException {
		// publisherID goes in as a bind value, not as text. The DELETED filter and the ordering
		// are then appended, and ORDER BY LAST_UPDATE sorts ascending, so the oldest update comes
		// first.
		DynamicQuery sql = new DynamicQuery(selectByPublisherIDSQL);
		sql.addValue(publisherID);
		sql.append(QuerySupport.deletedFilter(infoSelection, "DELETED"));
		sql.append("ORDER BY LAST_UPDATE");
		return QuerySupport.selectKeys(sql, true, TModelTable.class, connection);
	}
}
