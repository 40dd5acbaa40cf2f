// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library, only the members this
// project calls. Models are stored in one SQLite database, one table per model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class FlowManager {

    private static final String DATABASE_NAME = "flow.db";

    private static Context context;
    private static SQLiteDatabase database;

    private FlowManager() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** The database behind all models; opened on first use after init. */
    public static synchronized SQLiteDatabase getWritableDatabase() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
