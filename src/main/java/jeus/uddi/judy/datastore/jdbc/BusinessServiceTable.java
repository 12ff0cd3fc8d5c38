/*
 * Maps a business service's own row to and from BUSINESS_SERVICE over a JDBC connection supplied
 * by the caller. Keys are written in UUID form and read back as UDDI keys. The lookups by service
 * key and by parent business key share one private select with a DELETED filter and LAST_UPDATE
 * order. Removal is either a DELETED flag update or a physical delete, and the connection is left
 * open for the caller.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.service.BusinessService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.InfoSelection;
import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of BUSINESS_SERVICE: key and parent business key (UUID forms), last update and the DELETED flag of a
 * service. Its parts are kept in the Service* tables.
 */
public class BusinessServiceTable {
	/**
	 * Only the two keys and a timestamp are bound; DELETED starts as the literal 'false'.
	 */
	static String insertSQL = "INSERT INTO BUSINESS_SERVICE (SERVICE_KEY,BUSINESS_KEY,LAST_UPDATE,DELETED) VALUES (?,?,?,'false')";
	static String selectSQL = "SELECT SERVICE_KEY,BUSINESS_KEY,LAST_UPDATE,DELETED FROM BUSINESS_SERVICE WHERE SERVICE_KEY=? ";
	static String selectByBusinessKeySQL = "SELECT SERVICE_KEY,BUSINESS_KEY,LAST_UPDATE,DELETED FROM BUSINESS_SERVICE WHERE BUSINESS_KEY=? ";
	static String deleteSQL = "DELETE FROM BUSINESS_SERVICE WHERE SERVICE_KEY=?";
	static String markDeletedSQL = "UPDATE BUSINESS_SERVICE SET DELETED='true',LAST_UPDATE=? WHERE SERVICE_KEY=?";
	/**
	 * Ownership is checked by joining the service to its business and matching that business's
	 * PUBLISHER_ID.
	 */
	static String verifyOwnershipSQL = "SELECT S.SERVICE_KEY FROM BUSINESS_SERVICE S,BUSINESS_ENTITY B WHERE S.BUSINESS_KEY=B.BUSINESS_KEY AND S.SERVICE_KEY=? AND B.PUBLISHER_ID=?";

	public static void insert(BusinessService service, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(insertSQL);
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(service.getServiceKey()));
			statement.setString(2, MultiVersionSupport.transformEntityKeyToUUID(service.getBusinessKey()));
			statement.setTimestamp(3, QuerySupport.now());
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** Any row, deleted or not. */
	public static BusinessService select(String serviceKey, Connection connection) throws SQLException {
		// InfoSelection.ALL lets soft-deleted services still be found. By contrast,
		// selectByBusinessKey without an infoSelection defaults to VISIBLE.
		return select(serviceKey, InfoSelection.ALL, connection);
	}

	/** The service row only (keys, lastUpdate, deleted), or null when no row passes the infoSelection. */
	public static BusinessService select(String serviceKey, String infoSelection, Connection connection) throws SQLException {
		Vector services = select(selectSQL, serviceKey, infoSelection, connection);
		return services.isEmpty() ? null : (BusinessService) services.elementAt(0);
	}

	/** The key is bound as given (callers pass the UUID form). */
	public static void delete(String serviceKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, serviceKey, connection);
	}

	/**
	 * Soft delete: the row stays and DELETED becomes 'true'. Unlike delete, this method converts
	 * the key to UUID form, and markDeletedSQL also rewrites LAST_UPDATE.
	 */
	public static void markAsDeleted(String serviceKey, Connection connection) throws SQLException {
		QuerySupport.markAsDeleted(markDeletedSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), connection);
	}

	/** Whether the publisher owns the business of the service. */
	public static boolean verifyOwnership(String serviceKey, String publisherID, Connection connection) throws SQLException {
		return QuerySupport.exists(verifyOwnershipSQL, MultiVersionSupport.transformEntityKeyToUUID(serviceKey), publisherID, connection);
	}

	/** The visible services of the business, as rows without their parts. */
	public static Vector selectByBusinessKey(String businessKey, Connection connection) throws SQLException {
		return selectByBusinessKey(businessKey, InfoSelection.VISIBLE, connection);
	}

	public static Vector selectByBusinessKey(String businessKey, String infoSelection, Connection connection) throws SQLException {
		return select(selectByBusinessKeySQL, businessKey, infoSelection, connection);
	}

	private static Vector select(String sql, String key, String infoSelection, Connection connection) throws SQLException {
		Vector services = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			// The filter text sits between the WHERE clause and the ORDER BY, relying on the
			// trailing space of both select statements. The default ascending order puts the
			// oldest-updated services first.
			statement = connection.prepareStatement(sql + QuerySupport.deletedFilter(infoSelection, "DELETED") + "ORDER BY LAST_UPDATE");
			// Either kind of key is converted to UUID form, matching how insert stored SERVICE_KEY
			// and BUSINESS_KEY.
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(key));
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				BusinessService service = new BusinessService();
				service.setServiceKey(MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(1), connection));
				service.setBusinessKey(MultiVersionSupport.transformUUIDToUDDIKey(resultSet.getString(2), connection));
				service.setLastUpdate(QuerySupport.toCalendar(resultSet.getTimestamp(3)));
				// Only the exact text 'true' counts as deleted; null or any other value reads as
				// not deleted.
				service.setDeleted("true".equals(resultSet.getString(4)));
				services.add(service);
			}
		} finally {
			// Each close has its own try, so a failure closing the result set, or a null one after
			// an earlier failure, still lets the statement be closed.
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		// The result is an empty Vector, not null, when no rows match. The single-row select turns
		// that empty case into null.
		return services;
	}
}
