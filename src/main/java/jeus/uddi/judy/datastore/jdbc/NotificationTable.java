/*
 * Keeps one NOTIFICATION row per subscription, keyed by the UUID form of its subscription key, and
 * turns rows into Notification objects. insert opens a row with both times set to one instant;
 * touch and update later rewrite LAST_UPDATE to the current time, and update also stores the
 * interval and LAST_NOTIFICATION. Reads join SUBSCRIPTION on SUBSCRIPTION_KEY, so the key on each
 * Notification read back is that table's ENTITY_KEY. The private execute and select helpers carry
 * every statement except those of insert and delete.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.subscription.Subscription;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import jeus.uddi.judy.datatype.Notification;
import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of NOTIFICATION: the notification state of a subscription with a notificationInterval, under the UUID form of
 * its key. LAST_UPDATE is when the subscription was last looked at, LAST_NOTIFICATION the end of the period last
 * sent to its listener.
 */
public class NotificationTable {
	static String insertSQL = "INSERT INTO NOTIFICATION (SUBSCRIPTION_KEY,NOTIFICATION_INTERVAL,LAST_UPDATE,LAST_NOTIFICATION) VALUES (?,?,?,?)";
	/**
	 * Ends in a space so the private select can append a further "AND ..." condition straight
	 * after the join.
	 */
	static String selectSQL = "SELECT S.ENTITY_KEY,N.NOTIFICATION_INTERVAL,N.LAST_UPDATE,N.LAST_NOTIFICATION FROM NOTIFICATION N,SUBSCRIPTION S WHERE S.SUBSCRIPTION_KEY = N.SUBSCRIPTION_KEY ";
	static String touchSQL = "UPDATE NOTIFICATION SET LAST_UPDATE=? WHERE SUBSCRIPTION_KEY=?";
	static String updateSQL = "UPDATE NOTIFICATION SET NOTIFICATION_INTERVAL=?,LAST_UPDATE=?,LAST_NOTIFICATION=? WHERE SUBSCRIPTION_KEY=?";
	static String deleteSQL = "DELETE FROM NOTIFICATION WHERE SUBSCRIPTION_KEY=?";

	/** Starts the notifications of the subscription now: its first period begins at this time. */
	public static Notification insert(Subscription subscription, Connection connection) throws SQLException {
		// One instant is used for both columns and for the returned object, so LAST_UPDATE starts
		// equal to LAST_NOTIFICATION and the returned times match the stored row.
		Timestamp now = QuerySupport.now();
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(insertSQL);
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(subscription.getSubscriptionKey()));
			statement.setString(2, subscription.getNotificationInterval());
			statement.setTimestamp(3, now);
			statement.setTimestamp(4, now);
			statement.executeUpdate();
		} finally {
			// If prepareStatement failed, statement is null; the swallowed NullPointerException
			// lets the original SQLException propagate instead.
			try { statement.close(); } catch (Exception e) {}
		}
		Notification notification = new Notification();
		// The returned object carries the key as passed, not its UUID form.
		notification.setSubscriptionKey(subscription.getSubscriptionKey());
		notification.setLastUpdate(QuerySupport.toCalendar(now));
		notification.setLastNotification(QuerySupport.toCalendar(now));
		return notification;
	}

	/** Sets LAST_UPDATE to now, which puts off the next notification, and returns the stored state. */
	public static Notification touch(String subscriptionKey, Connection connection) throws SQLException {
		String uuidKey = MultiVersionSupport.transformEntityKeyToUUID(subscriptionKey);
		// The update runs before the read so the returned Notification already holds the new
		// LAST_UPDATE.
		execute(touchSQL, new Object[] { QuerySupport.now(), uuidKey }, connection);
		Vector notifications = select("AND N.SUBSCRIPTION_KEY=?", uuidKey, connection);
		// When no row is found (or none joins a SUBSCRIPTION row), a Notification with only the
		// key set and null times is returned rather than null.
		if (notifications.isEmpty()) {
			Notification notification = new Notification();
			notification.setSubscriptionKey(subscriptionKey);
			return notification;
		}
		return (Notification) notifications.elementAt(0);
	}

	/** Stores the interval and lastNotification of the notification, with LAST_UPDATE (also set on it) now. */
	public static void update(Notification notification, Connection connection) throws SQLException {
		Timestamp now = QuerySupport.now();
		// A Calendar becomes a Timestamp through its millisecond value; a null lastNotification is
		// bound as null.
		Timestamp lastNotification = notification.getLastNotification() == null ? null : new Timestamp(notification.getLastNotification().getTimeInMillis());
		execute(updateSQL, new Object[] { notification.getNotificationInterval(), now, lastNotification,
				MultiVersionSupport.transformEntityKeyToUUID(notification.getSubscriptionKey()) }, connection);
		// Set after the write so the caller's object matches the stored row.
		notification.setLastUpdate(QuerySupport.toCalendar(now));
	}

	/** All notifications, by subscription key. */
	public static Hashtable selectAll(Connection connection) throws SQLException {
		Hashtable table = new Hashtable();
		Vector notifications = select("", null, connection);
		for (int i = 0; i < notifications.size(); i++) {
			Notification notification = (Notification) notifications.elementAt(i);
			// Keys come from S.ENTITY_KEY; if two rows gave the same key only the later one would
			// remain in the table.
			table.put(notification.getSubscriptionKey(), notification);
		}
		return table;
	}

	/** The key is bound as given (callers pass the UUID form). */
	public static void delete(String subscriptionKey, Connection connection) throws SQLException {
		RowType.delete(deleteSQL, subscriptionKey, connection);
	}

	private static void execute(String sql, Object[] values, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(sql);
			for (int i = 0; i < values.length; i++)
				statement.setObject(i + 1, values[i]);
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	private static Vector select(String condition, String uuidKey, Connection connection) throws SQLException {
		Vector notifications = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			// condition is appended as is; the only parameter it may hold is the one uuidKey
			// binds, and a null uuidKey binds none, as the empty condition of selectAll needs.
			statement = connection.prepareStatement(selectSQL + condition);
			if (uuidKey != null)
				statement.setString(1, uuidKey);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				Notification notification = new Notification();
				notification.setSubscriptionKey(resultSet.getString(1));
				notification.setNotificationInterval(resultSet.getString(2));
				// Null timestamps become null Calendars through toCalendar.
				notification.setLastUpdate(QuerySupport.toCalendar(resultSet.getTimestamp(3)));
				notification.setLastNotification(QuerySupport.toCalendar(resultSet.getTimestamp(4)));
				notifications.add(notification);
			}
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return notifications;
	}
}
