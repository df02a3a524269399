// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The SQL and bindings of one table (written per table, as DBFlow's generator does), and the
 * insert/update/delete that BaseModel runs through them.
 */
public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract void bindToContentValues(ContentValues contentValues, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement databaseStatement, T model);

    public abstract void bindToInsertStatement(DatabaseStatement databaseStatement, T model, int start);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    public abstract void bindToStatement(DatabaseStatement databaseStatement, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement databaseStatement, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract IProperty[] getAllColumnProperties();

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract String getDeleteStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(FlowCursor flowCursor, T model);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract Property getProperty(String name);

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract ModelSaver<T> createSingleModelSaver();

    public abstract T newInstance();

    /**
     * These run the saver straight on the writable database and send no model-change notification.
     * In DBFlow the saver also notifies model listeners after each successful insert, update or
     * delete.
     */
    public long insert(T model) {
        return getModelSaver().insert(model, databaseDefinition.getWritableDatabase());
    }

    public boolean update(T model) {
        return getModelSaver().update(model, databaseDefinition.getWritableDatabase());
    }

    public boolean delete(T model) {
        return getModelSaver().delete(model, databaseDefinition.getWritableDatabase());
    }

    /**
     * The saver is only made lazily on the first write here. DBFlow's ModelAdapter also lets
     * callers get or replace it through public getModelSaver and setModelSaver.
     */
    private ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }
}
