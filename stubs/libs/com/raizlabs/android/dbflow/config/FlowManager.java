// Stand-in for DBFlow 4.x (not served on Maven Central): only the members zkt calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the context from init and one DatabaseDefinition per database class. A model class names
 * its database class in @Table; the database is made the first time one of its tables is used,
 * and its SQLite file is opened on the first query, as DBFlow does by default.
 */
public final class FlowManager {
    private static FlowConfig config;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        databases.clear();
    }

    public static Context getContext() {
        return config.getContext();
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        Class<? extends DatabaseDefinition> databaseClass = table.getAnnotation(Table.class).database();
        DatabaseDefinition database = databases.get(databaseClass);
        if (database == null) {
            try {
                database = databaseClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create database " + databaseClass.getName(), e);
            }
            databases.put(databaseClass, database);
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
