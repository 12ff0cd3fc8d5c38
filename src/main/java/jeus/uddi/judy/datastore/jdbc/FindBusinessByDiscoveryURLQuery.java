/*
 * Finds businesses by discoveryURL. The URL values are taken out of the DiscoveryURLs, matched
 * against DISCOVERY_URL through appendInValues, and the query is run by QuerySupport.select with
 * the caller's keysIn and qualifiers.
 */
package jeus.uddi.judy.datastore.jdbc;

import com.renmeno.juddi.datatype.DiscoveryURL;
import com.renmeno.juddi.datatype.DiscoveryURLs;
import com.renmeno.juddi.datatype.request.FindQualifiers;
import com.renmeno.juddi.util.jdbc.DynamicQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Finds business keys by discoveryURL.
 */
public class FindBusinessByDiscoveryURLQuery {
	static String selectSQL = "SELECT B.BUSINESS_KEY,B.LAST_UPDATE FROM BUSINESS_ENTITY B,DISCOVERY_URL D WHERE D.BUSINESS_KEY = B.BUSINESS_KEY ";

	/** Keys of the businesses with a discoveryURL whose URL equals that of any of the given ones. */
	public static Vector select(DiscoveryURLs discoveryURLs, Vector keysIn, FindQualifiers qualifiers, Connection connection) throws SQLException {
		// Only the URL text from getValue is collected, so no other field of a DiscoveryURL enters
		// the query.
		Vector urls = new Vector();
		Vector urlVector = discoveryURLs.getDiscoveryURLVector();
		// An empty DiscoveryURLs gives an empty urls list, and two entries with the same URL put
		// that value in twice.
		for (int i = 0; i < urlVector.size(); i++)
			urls.add(((DiscoveryURL) urlVector.elementAt(i)).getValue());
		DynamicQuery sql = new DynamicQuery(selectSQL);
		QuerySupport.appendInValues(sql, "D.URL", urls);
		return QuerySupport.select(sql, "B.BUSINESS_KEY", "B.LAST_UPDATE", false, keysIn, qualifiers, FindBusinessByDiscoveryURLQuery.class, connection);
	}
}
