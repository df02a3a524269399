// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {

    private QueryBuilder() {
    }

    /**
     * Puts a name in backquotes unless it already has them.
     */
    public static String quoteIfNeeded(String name) {
        if (name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
