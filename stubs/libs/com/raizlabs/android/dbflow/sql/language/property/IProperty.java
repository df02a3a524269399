// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column as it is written in a query.
 */
public interface IProperty {
    String getQuery();
}
