// Stand-in for a context-wrapper helper library (package com.common.context.wrapper.core; real library unknown,
// not served by any registry). Not the real library: only the member this project calls.
package com.common.context.wrapper.core;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class ContextWrapperFactory {

    private ContextWrapperFactory() {
    }

    /**
     * Used in attachBaseContext: returns a context that carries the locale of the application's
     * resources (where the app applies its chosen language), or the given context unchanged when
     * that locale is already its own or there is no application context yet.
     */
    public static Context wrap(Context base) {
        Context app = base.getApplicationContext();
        if (app == null || app == base) {
            return base;
        }
        Locale locale = localeOf(app.getResources().getConfiguration());
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        if (locale == null || locale.equals(localeOf(configuration))) {
            return base;
        }
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    private static Locale localeOf(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return configuration.getLocales().isEmpty() ? null : configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
