/*
 * Builds SQL text piece by piece alongside an ordered list of parameter values, then binds the
 * values into a PreparedStatement.
 */
package com.renmeno.juddi.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

/**
 * SQL text built in pieces, with the values of its '?' parameters in order.
 */
public class DynamicQuery {
    private StringBuffer sql;
    private Vector values = new Vector();

    public DynamicQuery(String sql) {
        this.sql = new StringBuffer(sql);
    }

    public DynamicQuery append(String str) {
        sql.append(str);
        return this;
    }

    /**
     * Values must be added in the order of their '?' placeholders, since the value at position i
     * binds to placeholder i.
     */
    public void addValue(Object value) {
        values.addElement(value);
    }

    public PreparedStatement buildPreparedStatement(Connection connection) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql.toString());
        for (int i = 0; i < values.size(); i++)
            statement.setObject(i + 1, values.elementAt(i));
        return statement;
    }

    public String toString() {
        // Gives the text and the values together, with the Vector printed as [a, b].
        return sql.toString() + " " + values;
    }
}
