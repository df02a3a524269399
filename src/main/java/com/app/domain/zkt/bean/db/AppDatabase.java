package com.app.domain.zkt.bean.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The app's database. Its tables are registered here by hand, since no annotation processor
 * generates the holder for it.
 */
public class AppDatabase extends DatabaseDefinition {
    public static final String NAME = "AppDatabase";
    public static final int VERSION = 1;

    public AppDatabase() {
        addModelAdapter(new MapPoiBean_Table(this));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
