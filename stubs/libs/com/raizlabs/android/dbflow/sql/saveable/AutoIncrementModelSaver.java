// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Inserts without the key column and then gives the model the row id SQLite chose.
 */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter<T> modelAdapter = getModelAdapter();
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        long id;
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            id = statement.executeInsert();
        } finally {
            statement.close();
        }
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }
}
