// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition: it writes its SQL with a ? for each value and adds the values to args in order.
 */
public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
