// Stand-in for the persistence library in package org.litepal; not the real library, only the members this project calls.
package org.litepal;

import android.content.Context;

/**
 * Holds the application context that the library's storage would work with.
 */
public final class LitePal {

    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }
}
