// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    String getColumns() {
        return columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<T>(this, table);
    }
}
