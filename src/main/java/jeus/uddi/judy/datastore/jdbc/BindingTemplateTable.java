/*
 * Maps a binding template's own row to and from BINDING_TEMPLATE over a JDBC connection supplied
 * by the caller. Writes convert entity keys to UUID form, and reads turn stored UUIDs back into
 * UDDI keys with the same connection. The lookups by binding key and by service key share one
 * private select, which appends a DELETED filter chosen by the infoSelection and orders by
 * LAST_UPDATE. Removal is either a DELETED flag update or a physical delete. Statements are closed
 * here, and the connection is left to the caller.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.binding.AccessPoint;
import com.renmeno.juddi.datatype.binding.BindingTemplate;
import com.renmeno.juddi.datatype.binding.HostingRedirector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BINDING_TEMPLATE: key and service key (UUID forms), accessPoint, hostingRedirector, last update and the
 * DELETED flag of a binding template. Its parts are kept in the Binding*, TModelInstanceInfo* and InstanceDetails*
 * tables.
 */
public class BindingTemplateTable {
	/**
	 * DELETED is written as the literal 'false', so the statement has six parameters. Reads treat
	 * only the exact text 'true' as deleted.
	 */
	static String insertSQL = "INSERT INTO BINDING_TEMPLATE (BINDING_KEY,SERVICE_KEY,ACCESS_POINT_TYPE,ACCESS_POINT_URL,HOSTING_REDIRECTOR,LAST_UPDATE,DELETED) VALUES (?,?,?,?,?,?,'false')";
	/**
	 * The trailing space in both select statements lets the private select append the DELETED
	 * filter and then the ORDER BY clause directly.
	 */
	static String selectSQL = "SELECT BINDING_KEY,SERVICE_KEY,ACCESS_POINT_TYPE,ACCESS_POINT_URL,HOSTING_REDIRECTOR,LAST_UPDATE,DELETED FROM BINDING_TEMPLATE WHERE BINDING_KEY=? ";
	static String selectByServiceKeySQL = "SELECT BINDING_KEY,SERVICE_KEY,ACCESS_POINT_TYPE,ACCESS_POINT_URL,HOSTING_REDIRECTOR,LAST_UPDATE,DELETED FROM BINDING_TEMPLATE WHERE SERVICE_KEY=? ";
	static String deleteSQL = "DELETE FROM BINDING_TEMPLATE WHERE BINDING_KEY=?";
	static String markDeletedSQL = "UPDATE BINDING_TEMPLATE SET DELETED='true',LAST_UPDATE=? WHERE BINDING_KEY=?";
	/**
	 * Ownership runs through two joins: binding to service by SERVICE_KEY, then service to
	 * business by BUSINESS_KEY. The business's PUBLISHER_ID must then match.
	 */
	static String verifyOwnershipSQL = "SELECT T.BINDING_KEY FROM BINDING_TEMPLATE T,BUSINESS_SERVICE S,BUSINESS_ENTITY B WHERE T.SERVICE_KEY=S.SERVICE_KEY AND S.BUSINESS_KEY=B.BUSINESS_KEY AND T.BINDING_KEY=? AND B.PUBLISHER_ID=?";

	/** The hostingRedirector is stored as the binding key it names, as given. */
	public static void insert(BindingTemplate binding, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			AccessPoint accessPoint = binding.getAccessPoint();
			HostingRedirector redirector = binding.getHostingRedirector();
			statement = connection.prepareStatement(insertSQL);
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(binding.getBindingKey()));
			statement.setString(2, MultiVersionSupport.transformEntityKeyToUUID(binding.getServiceKey()));
			// A missing accessPoint leaves both type and URL null. Select rebuilds an AccessPoint
			// only when either column is non-null, so the absence round-trips.
			statement.setString(3, accessPoint == null ? null : accessPoint.getURLType());
			statement.setString(4, accessPoint == null ? null : accessPoint.getURL());
			statement.setString(5, redirector == null ? null : redirector.getBindingKey());
			statement.setTimestamp(6, QuerySupport.now());
			statement.executeUpdate();
		} finally {
			// The empty catch also absorbs the NullPointerException when prepareStatement failed
			// and statement is still null, so the SQLException from prepareStatement still
			// propagates.
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** The binding row only (keys, accessPoint, hostingRedirector, lastUpdate, deleted), or null when no row passes the infoSelection. */
	public static BindingTemplate select(String bindingKey, String infoSelection, Connection connection) throws SQLException {
		Vector bindings = select(selectSQL, bindingKey, infoSelection, connection);
		// With more than one matching row, the one first in LAST_UPDATE order is returned.
		return bindings.isEmpty() ? null : (BindingTemplate) bindings.elementAt(0);
	}

	/** The key is bound as given (callers pass the UUID form). */
	public static void delete(String bindingKey, Connection connection) throws SQLException {
		// Unlike markAsDeleted and the selects, this method does not convert the key.
		RowType.delete(deleteSQL, bindingKey, connection);
	}

	/** Also sets LAST_UPDATE to now. */
	public static void markAsDeleted(String bindingKey, Connection connection) throws SQLException {
		QuerySupport.markAsDeleted(markDeletedSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), connection);
	}

	/** Whether the publisher owns the business of the binding's service. */
	public static boolean verifyOwnership(String bindingKey, String publisherID, Connection connection) throws SQLException {
		return QuerySupport.exists(verifyOwnershipSQL, MultiVersionSupport.transformEntityKeyToUUID(bindingKey), publisherID, connection);
	}

	/** The visible bindings of the service, as rows without their parts. */
	public static Vector selectByServiceKey(String serviceKey, Connection connection) throws SQLException {
		return selectByServiceKey(serviceKey, InfoSelection.VISIBLE, connection);
	}

	public static Vector selectByServiceKey(String serviceKey, String infoSelection, Connection connection) throws SQLException {
		return select(selectByServiceKeySQL, serviceKey, infoSelection, connection);
	}

	private static Vector select(String sql, String key, String infoSelection, Connection connection) throws SQLException {
		Vector bindings = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(sql + QuerySupport.deletedFilter(infoSelection, "DELETED") + "ORDER BY LAST_UPDATE");
			// The key, a binding or a service key depending on sql, is converted to UUID form.
			// Both statements have just this one parameter.
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(key));
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				BindingTemplate binding = new BindingTemplate();
				// Stored UUIDs are turned back into UDDI keys, and the conversion is given the
				// same connection.
				binding.setBindingKey(MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(1), connection));
				binding.setServiceKey(MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(2), connection));
				if (resultSet.getString(3) != null || resultSet.getString(4) != null)
					binding.setAccessPoint(new AccessPoint(resultSet.getString(3), resultSet.getString(4)));
				if (resultSet.getString(5) != null) {
					HostingRedirector redirector = new HostingRedirector();
					// The redirector key is read back exactly as stored. This matches insert,
					// which also skips UUID conversion for it.
					redirector.setBindingKey(resultSet.getString(5));
					binding.setHostingRedirector(redirector);
				}
				binding.setLastUpdate(QuerySupport.toCalendar(resultSet.getTimestamp(6)));
				binding.setDeleted("true".equals(resultSet.getString(7)));
				bindings.add(binding);
			}
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return bindings;
	}
}
