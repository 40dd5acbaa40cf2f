// Stand-in for the persistence library in package org.litepal; not the real library, only the members this project calls.
// Rows are kept in an SQLite database on the device, one table per model class (see LitePalStore).
package org.litepal;

import android.content.Context;

import java.util.List;

/**
 * Holds the application context that the library's storage works with, and the whole-table
 * reads and deletes of that storage.
 */
public final class LitePal {

    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** The context given to initialize(); null before. */
    public static Context getContext() {
        return context;
    }

    /** Every stored row of the model class, in the order they were saved. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalStore.get().findAll(modelClass);
    }

    /**
     * Deletes the stored rows of the model class: all of them without conditions, otherwise those
     * matching conditions[0] (a where clause with ? placeholders) with the rest as its arguments.
     * Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.get().deleteAll(modelClass, conditions);
    }
}
