package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's OperatorGroup: a WHERE clause of AND-joined comparisons.
 */
public class OperatorGroup {

    private final StringBuilder query = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Operator<?> operator) {
        // Unlike DBFlow's OperatorGroup, which writes values into the query text and leaves WHERE
        // to the enclosing query, this stub starts with WHERE and binds each value as a ?
        // argument.
        query.append(query.length() == 0 ? " WHERE " : " AND ").append(operator.column).append("=?");
        arguments.add(String.valueOf(operator.value));
        return this;
    }

    String getQuery() {
        return query.toString();
    }

    String[] getArguments() {
        return arguments.toArray(new String[0]);
    }
}
