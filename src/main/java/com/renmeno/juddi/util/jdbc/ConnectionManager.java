/*
 * On every call to aquireConnection, looks up in JNDI the DataSource named by uddi.dataSource, or
 * java:comp/env/jdbc/uddiDB when unset. It returns a new connection from it, which the caller must
 * close.
 */
package com.renmeno.juddi.util.jdbc;

import com.renmeno.juddi.util.Config;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Hands out connections of the JNDI DataSource named by uddi.dataSource.
 */
public class ConnectionManager {
    private static final String DEFAULT_DATASOURCE_NAME = "java:comp/env/jdbc/uddiDB";

    public static Connection aquireConnection() throws SQLException {
        String name = Config.getStringProperty("uddi.dataSource", DEFAULT_DATASOURCE_NAME);
        try {
            DataSource dataSource = (DataSource) new InitialContext().lookup(name);
            return dataSource.getConnection();
        } catch (NamingException e) {
            // A failed lookup becomes an SQLException carrying the name, so callers handle a
            // single exception type.
            throw new SQLException("DataSource '" + name + "' not found: " + e.getMessage(), e);
        }
    }
}
