// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * column = value, with the value bound as a parameter (booleans as 1 or 0).
 */
public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnName).append("=?");
        args.add(value);
    }
}
