package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow's QueryBuilder: only the quoting of names.
 */
public class QueryBuilder {

    public static String quoteIfNeeded(String name) {
        // A null name throws here, whereas DBFlow returns it unchanged.
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
