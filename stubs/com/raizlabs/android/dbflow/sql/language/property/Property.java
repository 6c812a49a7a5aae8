package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow's Property: a named column that builds comparisons.
 */
public class Property<T> implements IProperty {

    private final String column;

    public Property(Class<?> table, String columnName) {
        // The table argument is ignored in this stub, whereas DBFlow keeps it as the property's
        // table.
        this.column = QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> eq(T value) {
        return new Operator<>(column, value);
    }
}
