package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.business.BusinessEntity;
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
 * Rows of BUSINESS_ENTITY: key (UUID form), owner, operator, last update and the DELETED flag of a business. The
 * parts of the business are kept in the Business*, Contact*, DiscoveryURL, Email, Phone and Address* tables.
 */
public class BusinessEntityTable {
	/**
	 * DELETED always starts as 'false'. PUBLISHER_ID is the owner that verifyOwnership,
	 * selectByPublisherID and selectPublisherID match on.
	 */
	static String insertSQL = "INSERT INTO BUSINESS_ENTITY (BUSINESS_KEY,AUTHORIZED_NAME,PUBLISHER_ID,OPERATOR,LAST_UPDATE,DELETED) VALUES (?,?,?,?,?,'false')";
	/**
	 * BUSINESS_KEY is not selected, because select rebuilds it from the bound key. The trailing
	 * space keeps the marker apart from the appended deleted filter.
	 */
	static String selectSQL = "SELECT AUTHORIZED_NAME,OPERATOR,LAST_UPDATE,DELETED FROM BUSINESS_ENTITY WHERE BUSINESS_KEY=? ";
	static String deleteSQL = "DELETE FROM BUSINESS_ENTITY WHERE BUSINESS_KEY=?";
	/**
	 * The timestamp comes first and the key second, the same placeholder order as the other
	 * markDeletedSQL strings.
	 */
	static String markDeletedSQL = "UPDATE BUSINESS_ENTITY SET DELETED='true',LAST_UPDATE=? WHERE BUSINESS_KEY=?";
	/**
	 * DELETED is not checked, so a business marked deleted still counts as owned.
	 */
	static String verifyOwnershipSQL = "SELECT BUSINESS_KEY FROM BUSINESS_ENTITY WHERE BUSINESS_KEY=? AND PUBLISHER_ID=?";
	static String selectByPublisherIDSQL = "SELECT BUSINESS_KEY FROM BUSINESS_ENTITY WHERE PUBLISHER_ID=? ";
	static String selectPublisherIDSQL = "SELECT PUBLISHER_ID FROM BUSINESS_ENTITY WHERE BUSINESS_KEY=?";

	/** The publisher is stored as owner and as authorizedName, with this node's operator name. */
	public static void insert(BusinessEntity business, String publisherID, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(insertSQL);
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(business.getBusinessKey()));
			statement.setString(2, publisherID);
			statement.setString(3, publisherID);
			// The operator name is read from Config at insert time.
			statement.setString(4, Config.getOperator());
			statement.setTimestamp(5, QuerySupport.now());
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** Any row, deleted or not. */
	public static BusinessEntity select(String businessKey, Connection connection) throws SQLException {
		return select(businessKey, InfoSelection.ALL, connection);
	}

	/** The business row only (key, authorizedName, operator, lastUpdate, deleted), or null when no row passes the infoSelection. */
	public static BusinessEntity select(String businessKey, String infoSelection, Connection connection) throws SQLException {
		BusinessEntity business = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(selectSQL + QuerySupport.deletedFilter(infoSelection, "DELETED"));
			String uuidBusinessKey = MultiVersionSupport.transformEntityKeyToUUID(businessKey);
			statement.setString(1, uuidBusinessKey);
			resultSet = statement.executeQuery();
			// Only the first matching row is read.
			if (resultSet.next()) {
				business = new BusinessEntity();
				// The row does not carry its key, so the key is taken from the bound value and
				// converted back from UUID form.
				business.setBusinessKey(MultiVersionSupport.transformUUIDToUDDIKey(uuidBusinessKey, connection));
				business.setAuthorizedName(resultSet.getString(1));
				business.setOperator(resultSet.getString(2));
				business.setLastUpdate(QuerySupport.toCalendar(resultSet.getTimestamp(3)));
				// Any value other than "true", including null, reads as not deleted.
				business.setDeleted("true".equals(resultSet.getString(4)));
			}
		} finally {
			// Either may be null if preparing or executing failed. The catches swallow that so the
			// original SQLException propagates.
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return business;
	}

	/** The key is bound as given (callers pass the UUID form). */
	public static void delete(String businessKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, businessKey, connection);
	}

	public static void markAsDeleted(String businessKey, Connection connection) throws SQLException {
		QuerySupport.markAsDeleted(markDeletedSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection);
	}

	public static boolean verifyOwnership(String businessKey, String publisherID, Connection connection) throws SQLException {
		return QuerySupport.exists(verifyOwnershipSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), publisherID, connection);
	}

	/** Keys of the visible businesses of the publisher. */
	public static Vector selectByPublisherID(String publisherID, Connection connection) throws SQLException {
		return selectByPublisherID(publisherID, InfoSelection.VISIBLE, connection);
	}

	public static Vector selectByPublisherID(String publisherID, String infoSelection, Connection connection) throws SQLException {
		DynamicQuery sql = new DynamicQuery(selectByPublisherIDSQL);
		sql.addValue(publisherID);
		sql.append(QuerySupport.deletedFilter(infoSelection, "DELETED"));
		// Oldest update comes first. The filter follows the trailing space of
		// selectByPublisherIDSQL.
		sql.append("ORDER BY LAST_UPDATE");
		return QuerySupport.selectKeys(sql, false, BusinessEntityTable.class, connection);
	}

	/** The owner of the business, or null. */
	public static String selectPublisherID(String businessKey, Connection connection) throws SQLException {
		return QuerySupport.selectString(selectPublisherIDSQL, MultiVersionSupport.transformEntityKeyToUUID(businessKey), connection);
	}
}
