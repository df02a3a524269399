// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The WHERE part of a query. and() adds to this same object, so a caller may ignore its result.
 */
public class Where<T> {
    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<IProperty> groupBy = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property);
        }
        return this;
    }

    /**
     * Runs the query and loads each row into a new model (an ArrayList).
     */
    public List<T> queryList() {
        ModelAdapter<T> modelAdapter = FlowManager.getModelAdapter(from.getTable());
        List<Object> args = new ArrayList<>();
        String query = getQuery(modelAdapter, args);
        FlowCursor cursor = FlowManager.getDatabaseForTable(from.getTable()).getWritableDatabase()
                .rawQuery(query, args);
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * For a selectCountOf() query: true when the count is above zero.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(FlowManager.getModelAdapter(from.getTable()), args);
        return wrapper.longForQuery(query, args) > 0;
    }

    private String getQuery(ModelAdapter<T> modelAdapter, List<Object> args) {
        StringBuilder query = new StringBuilder("SELECT ").append(from.getSelect().getColumns())
                .append(" FROM ").append(modelAdapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        for (int i = 0; i < groupBy.size(); i++) {
            query.append(i == 0 ? " GROUP BY " : ",").append(groupBy.get(i).getQuery());
        }
        return query.toString();
    }
}
