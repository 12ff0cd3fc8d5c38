/*
 * Stores subscriptions in SUBSCRIPTION and reads them back. insert writes one row under the UUID
 * form of the subscription key, with the publisher, a creation time and the subscription's fields;
 * the lookups by key convert the key the same way before binding. Every read goes through the
 * private select, which rebuilds Subscription objects from the shared column list, so that list
 * fixes both insert parameter positions and read column indexes. The filter is kept as
 * Java-serialized bytes, and failures of serialization or reading are raised as SQLException.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.BindingKey;
import com.renmeno.juddi.datatype.subscription.Subscription;
import com.renmeno.juddi.datatype.subscription.SubscriptionFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * Rows of SUBSCRIPTION: one subscription under the UUID form of its key, with the key as given (ENTITY_KEY), its
 * owner, and the subscription filter as Java-serialized bytes.
 */
public class SubscriptionTable {
	/**
	 * The trailing space is needed because the select strings append FROM directly; the order
	 * gives insert parameters 4 to 10 and select columns 1 to 7.
	 */
	static String columns = "ENTITY_KEY,BINDING_KEY,NOTIFICATION_INTERVAL,MAX_ENTITIES,EXPIRES_AFTER,BRIEF,SUBSCRIPTION_FILTER ";
	/**
	 * Ten placeholders: the key, publisher and creation time, then the seven shared columns.
	 */
	static String insertSQL = "INSERT INTO SUBSCRIPTION (SUBSCRIPTION_KEY,PUBLISHER_ID,CREATED," + columns + ") VALUES (?,?,?,?,?,?,?,?,?,?)";
	static String selectSQL = "SELECT " + columns + "FROM SUBSCRIPTION WHERE SUBSCRIPTION_KEY=?";
	static String selectByPublisherIDSQL = "SELECT " + columns + "FROM SUBSCRIPTION WHERE PUBLISHER_ID=? ORDER BY CREATED";
	static String verifyOwnershipSQL = "SELECT SUBSCRIPTION_KEY FROM SUBSCRIPTION WHERE SUBSCRIPTION_KEY=? AND PUBLISHER_ID=?";
	static String selectOwnershipSQL = "SELECT PUBLISHER_ID FROM SUBSCRIPTION WHERE SUBSCRIPTION_KEY=?";
	static String deleteSQL = "DELETE FROM SUBSCRIPTION WHERE SUBSCRIPTION_KEY=?";

	public static void insert(Subscription subscription, String publisherID, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(insertSQL);
			// SUBSCRIPTION_KEY holds the UUID form for lookups, while ENTITY_KEY below keeps the
			// key as given, and that is the key select hands back.
			statement.setString(1, MultiVersionSupport.transformEntityKeyToUUID(subscription.getSubscriptionKey()));
			statement.setString(2, publisherID);
			// CREATED is the column selectByPublisherID orders by.
			statement.setTimestamp(3, QuerySupport.now());
			statement.setString(4, subscription.getSubscriptionKey());
			// A missing binding key is stored as null; select builds a BindingKey only for a
			// non-null column.
			statement.setString(5, subscription.getBindingKey() == null ? null : subscription.getBindingKey().getValue());
			statement.setString(6, subscription.getNotificationInterval());
			statement.setInt(7, subscription.getMaxEntities());
			Date expiresAfter = subscription.getExpiresAfter();
			statement.setTimestamp(8, expiresAfter == null ? null : new Timestamp(expiresAfter.getTime()));
			// Stored as the text true or false; select treats anything but exactly true as false.
			statement.setString(9, String.valueOf(subscription.isBrief()));
			// A null filter is written as a serialized null and reads back as null.
			statement.setBytes(10, serialize(subscription.getSubscriptionFilter()));
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** The subscription, or null. */
	public static Subscription select(String subscriptionKey, Connection connection) throws SQLException {
		// Takes the first row; the key gets the same UUID conversion insert used for
		// SUBSCRIPTION_KEY.
		Vector subscriptions = select(selectSQL, MultiVersionSupport.transformEntityKeyToUUID(subscriptionKey), connection);
		return subscriptions.isEmpty() ? null : (Subscription) subscriptions.elementAt(0);
	}

	public static boolean verifyOwnership(String subscriptionKey, String publisherID, Connection connection) throws SQLException {
		// True when a row has both the UUID form of the key and this publisher.
		return QuerySupport.exists(verifyOwnershipSQL, MultiVersionSupport.transformEntityKeyToUUID(subscriptionKey), publisherID, connection);
	}

	/** The owner of the subscription, or null. */
	public static String selectOwnership(String subscriptionKey, Connection connection) throws SQLException {
		return QuerySupport.selectString(selectOwnershipSQL, MultiVersionSupport.transformEntityKeyToUUID(subscriptionKey), connection);
	}

	/** The Subscriptions of the publisher, oldest first. */
	public static Vector selectByPublisherID(String publisherID, Connection connection) throws SQLException {
		// The publisher ID is bound unconverted.
		return select(selectByPublisherIDSQL, publisherID, connection);
	}

	/** The key is bound as given (callers pass the UUID form). */
	public static void delete(String subscriptionKey, Connection connection) throws SQLException {
		// Unlike the lookups, the key is not converted, so only a UUID-form key matches the stored
		// row.
		RowType.delete(deleteSQL, subscriptionKey, connection);
	}

	private static Vector select(String sql, String value, Connection connection) throws SQLException {
		Vector subscriptions = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(sql);
			statement.setString(1, value);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				Subscription subscription = new Subscription();
				// Column 1 is ENTITY_KEY, so the returned key has the form given at insert, not
				// the UUID form.
				subscription.setSubscriptionKey(resultSet.getString(1));
				if (resultSet.getString(2) != null)
					subscription.setBindingKey(new BindingKey(resultSet.getString(2)));
				subscription.setNotificationInterval(resultSet.getString(3));
				// getInt yields 0 for a SQL NULL.
				subscription.setMaxEntities(resultSet.getInt(4));
				Timestamp expiresAfter = resultSet.getTimestamp(5);
				if (expiresAfter != null)
					subscription.setExpiresAfter(new Date(expiresAfter.getTime()));
				subscription.setBrief("true".equals(resultSet.getString(6)));
				subscription.setSubscriptionFilter(deserialize(resultSet.getBytes(7)));
				subscriptions.add(subscription);
			}
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return subscriptions;
	}

	private static byte[] serialize(SubscriptionFilter filter) throws SQLException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(filter);
			// Closing flushes the object stream's buffered block data; reading the array before
			// this could miss part of the object.
			out.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			// Wrapped so callers handle only SQLException.
			throw new SQLException("cannot serialize the subscription filter", e);
		}
	}

	private static SubscriptionFilter deserialize(byte[] bytes) throws SQLException {
		try {
			// ClassNotFoundException arises when the stored filter's class cannot be loaded; both
			// failures become SQLException.
			return (SubscriptionFilter) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new SQLException("cannot read the subscription filter", e);
		}
	}
}
