/*
 * Maps the list elements of UDDI entities (names, descriptions, keyed references, contacts,
 * addresses, overview docs and the like) to rows of JDBC tables and back. The per-table classes
 * supply the SQL and the owner key, and call one constant's insert, select or the static delete.
 * insert binds the key and parent positions once, then for each element binds its position and has
 * the constant's bind fill the value columns. select binds the same leading parameters and has the
 * constant's read build one element per row. tModel keys inside elements are written in format-key
 * form and turned back into UDDI keys on read, which needs the connection.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.Address;
import com.renmeno.juddi.datatype.AddressLine;
import com.renmeno.juddi.datatype.Description;
import com.renmeno.juddi.datatype.DiscoveryURL;
import com.renmeno.juddi.datatype.Email;
import com.renmeno.juddi.datatype.KeyedReference;
import com.renmeno.juddi.datatype.Name;
import com.renmeno.juddi.datatype.OverviewDoc;
import com.renmeno.juddi.datatype.OverviewURL;
import com.renmeno.juddi.datatype.Phone;
import com.renmeno.juddi.datatype.binding.InstanceDetails;
import com.renmeno.juddi.datatype.binding.TModelInstanceInfo;
import com.renmeno.juddi.datatype.business.Contact;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jeus.uddi.judy.datatype.KeyedReferenceGroup;
import jeus.uddi.judy.util.MultiVersionSupport;

/**
 * The row shapes of the list tables: rows hold an owner key, the list positions of their parents, their own list
 * position, then the value columns that bind writes and read reads (from column 1 of the select).
 */
enum RowType {
	NAME {
		// Binds the language code before the value, so the insert SQL must list LANG_CODE ahead of
		// the name column.
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			Name name = (Name) o;
			s.setString(i, name.getLanguageCode());
			s.setString(i + 1, name.getValue());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			// The constructor gets column 2 (the value) first and column 1 (the language code)
			// second, so the select must list the language code first, as ServiceNameTable does.
			return new Name(r.getString(2), r.getString(1));
		}
	},
	DESCRIPTION {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			Description desc = (Description) o;
			s.setString(i, desc.getLanguageCode());
			s.setString(i + 1, desc.getValue());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			return new Description(r.getString(2), r.getString(1));
		}
	},
	/** TMODEL_KEY_REF (format key), KEY_NAME, KEY_VALUE. */
	KEYED_REFERENCE {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			KeyedReference ref = (KeyedReference) o;
			// The tModel key is stored in format-key form; read converts it back through the
			// connection, so the stored text may differ from the key the caller passed.
			s.setString(i, MultiVersionSupport.transformEntityKeyToFormatKey(ref.getTModelKey()));
			s.setString(i + 1, ref.getKeyName());
			s.setString(i + 2, ref.getKeyValue());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			return new KeyedReference(MultiVersionSupport.transformFormatKeyToUDDIKey(r.getString(1), c), r.getString(2), r.getString(3));
		}
	},
	/** TMODEL_KEY_REF of a keyedReferenceGroup; its references are kept in the matching *KeyRefGroupKeyRefTable. */
	KEYED_REFERENCE_GROUP {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			// Only the group's tModel key goes into this row; read returns a group with just that
			// key, and its references must be loaded separately under the group's position.
			s.setString(i, MultiVersionSupport.transformEntityKeyToFormatKey(((KeyedReferenceGroup) o).getTModelKey()));
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			KeyedReferenceGroup group = new KeyedReferenceGroup();
			group.setTModelKey(MultiVersionSupport.transformFormatKeyToUDDIKey(r.getString(1), c));
			return group;
		}
	},
	DISCOVERY_URL {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			DiscoveryURL url = (DiscoveryURL) o;
			s.setString(i, url.getUseType());
			s.setString(i + 1, url.getValue());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			// The constructor takes the use type and then the value, the same order bind writes
			// them.
			return new DiscoveryURL(r.getString(1), r.getString(2));
		}
	},
	CONTACT {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			// Only the use type is stored here; other contact parts need their own row types and
			// tables.
			s.setString(i, ((Contact) o).getUseType());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			Contact contact = new Contact();
			contact.setUseType(r.getString(1));
			return contact;
		}
	},
	EMAIL {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			Email email = (Email) o;
			s.setString(i, email.getUseType());
			s.setString(i + 1, email.getValue());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			Email email = new Email();
			email.setUseType(r.getString(1));
			email.setValue(r.getString(2));
			return email;
		}
	},
	PHONE {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			Phone phone = (Phone) o;
			s.setString(i, phone.getUseType());
			s.setString(i + 1, phone.getValue());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			Phone phone = new Phone();
			phone.setUseType(r.getString(1));
			phone.setValue(r.getString(2));
			return phone;
		}
	},
	/** USE_TYPE, SORT_CODE, TMODEL_KEY (format key), LANG_CODE; the lines are kept in ADDRESS_LINE. */
	ADDRESS {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			Address address = (Address) o;
			s.setString(i, address.getUseType());
			s.setString(i + 1, address.getSortCode());
			s.setString(i + 2, MultiVersionSupport.transformEntityKeyToFormatKey(address.getTModelKey()));
			s.setString(i + 3, address.getLanguageCode());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			Address address = new Address();
			address.setUseType(r.getString(1));
			address.setSortCode(r.getString(2));
			address.setTModelKey(MultiVersionSupport.transformFormatKeyToUDDIKey(r.getString(3), c));
			address.setLanguageCode(r.getString(4));
			return address;
		}
	},
	ADDRESS_LINE {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			AddressLine line = (AddressLine) o;
			s.setString(i, line.getValue());
			s.setString(i + 1, line.getKeyName());
			s.setString(i + 2, line.getKeyValue());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			AddressLine line = new AddressLine();
			line.setValue(r.getString(1));
			line.setKeyName(r.getString(2));
			line.setKeyValue(r.getString(3));
			return line;
		}
	},
	/** OVERVIEW_URL, USE_TYPE; the descriptions are kept in a *DocDescTable. */
	OVERVIEW_DOC {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			OverviewURL url = ((OverviewDoc) o).getOverviewURL();
			// A doc without an overviewURL writes two nulls; read makes a URL only when either
			// column is non-null, so a URL whose value and use type are both null comes back as no
			// URL at all.
			s.setString(i, url == null ? null : url.getValue());
			s.setString(i + 1, url == null ? null : url.getUseType());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			OverviewDoc doc = new OverviewDoc();
			if (r.getString(1) != null || r.getString(2) != null) {
				OverviewURL url = new OverviewURL();
				url.setValue(r.getString(1));
				url.setUseType(r.getString(2));
				doc.setOverviewURL(url);
			}
			return doc;
		}
	},
	/** TMODEL_KEY (format key), INSTANCE_PARMS; an info with instanceParms comes back with an InstanceDetails holding them. */
	TMODEL_INSTANCE_INFO {
		void bind(PreparedStatement s, int i, Object o) throws SQLException {
			TModelInstanceInfo info = (TModelInstanceInfo) o;
			s.setString(i, MultiVersionSupport.transformEntityKeyToFormatKey(info.getTModelKey()));
			// Writes null parms both when there are no instanceDetails and when the details hold
			// null parms; read rebuilds details only for non-null parms, so both cases come back
			// without details.
			s.setString(i + 1, info.getInstanceDetails() == null ? null : info.getInstanceDetails().getInstanceParms());
		}
		Object read(ResultSet r, Connection c) throws SQLException {
			TModelInstanceInfo info = new TModelInstanceInfo();
			info.setTModelKey(MultiVersionSupport.transformFormatKeyToUDDIKey(r.getString(1), c));
			if (r.getString(2) != null) {
				InstanceDetails details = new InstanceDetails();
				details.setInstanceParms(r.getString(2));
				info.setInstanceDetails(details);
			}
			return info;
		}
	};

	/** Binds the value columns of one element from parameter i on. */
	abstract void bind(PreparedStatement s, int i, Object o) throws SQLException;

	/** Makes one element from the value columns, which the select lists first. */
	abstract Object read(ResultSet r, Connection c) throws SQLException;

	/**
	 * Writes one row per element: the stored key, the parent positions, the element's list position, its values. A
	 * null or empty list writes nothing; null elements are skipped but keep their position.
	 */
	void insert(String sql, String storedKey, Vector list, Connection connection, int... parentIDs) throws SQLException {
		// Returning here means no statement is prepared for an empty list.
		if (list == null || list.size() == 0)
			return;
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(sql);
			// Parameters stay set between executions, so the key and parent positions are bound
			// once and only the position and values change per row; with one parent ID the key is
			// parameter 1, the parent 2, the position 3 and values start at 4.
			statement.setString(1, storedKey);
			for (int p = 0; p < parentIDs.length; p++)
				statement.setInt(p + 2, parentIDs[p]);
			int idIndex = parentIDs.length + 2;
			for (int id = 0; id < list.size(); id++) {
				if (list.elementAt(id) == null)
					continue;
				// The position is the element's list index counting skipped nulls, so a list of a,
				// null, b writes rows at positions 0 and 2.
				statement.setInt(idIndex, id);
				bind(statement, idIndex + 1, list.elementAt(id));
				// Rows are executed one at a time; a failure at one element throws after the
				// earlier rows have already run on this connection.
				statement.executeUpdate();
			}
		} finally {
			// If prepareStatement failed, statement is null and the close failure is swallowed, so
			// the original SQLException is the one that propagates.
			try { statement.close(); } catch (Exception e) {}
		}
	}

	/** Reads the elements under the stored key and parent positions, in list order; never null. */
	Vector select(String sql, String storedKey, Connection connection, int... parentIDs) throws SQLException {
		// A query with no rows returns this empty Vector.
		Vector list = new Vector();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(sql);
			statement.setString(1, storedKey);
			for (int p = 0; p < parentIDs.length; p++)
				statement.setInt(p + 2, parentIDs[p]);
			resultSet = statement.executeQuery();
			// The order comes from the SQL's ORDER BY on the position column; the connection is
			// passed on so read can convert stored tModel keys.
			while (resultSet.next())
				list.add(read(resultSet, connection));
		} finally {
			try { resultSet.close(); } catch (Exception e) {}
			try { statement.close(); } catch (Exception e) {}
		}
		return list;
	}

	/** Runs a statement whose only parameter is the key, bound as given. */
	static void delete(String sql, String key, Connection connection) throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(sql);
			// The key is not converted here, so it must already match the stored form used by
			// insert.
			statement.setString(1, key);
			statement.executeUpdate();
		} finally {
			try { statement.close(); } catch (Exception e) {}
		}
	}
}
