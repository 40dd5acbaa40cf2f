// Stand-in for the multi-language helper library (real name unknown; the code uses this obfuscated name).
// Not the real library: a small replacement so the project builds and runs.
package com.c.a.a.a;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Static helpers: a(a_2) registers the locale source, a(Context) wraps a context in the chosen
 * locale, b/c(Context) apply it to a context's resources, d(Context)/a(Configuration) read the
 * system locale.
 */
public final class b_2 {

    private static a_2 localeSource;

    private b_2() {
    }

    /** Registers the object that says which locale the app uses. */
    public static void a(a_2 source) {
        localeSource = source;
    }

    /** Returns a context whose configuration carries the chosen locale; unchanged while none is registered. */
    public static Context a(Context context) {
        Locale locale = chosenLocale(context);
        if (locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** Applies the chosen locale to the resources of the given (application) context. */
    public static void b(Context context) {
        apply(context);
    }

    /** Re-applies the chosen locale after a configuration change replaced it. */
    public static void c(Context context) {
        apply(context);
    }

    /** The system locale as seen by the context's current configuration. */
    public static Locale d(Context context) {
        return a(context.getResources().getConfiguration());
    }

    /** The first locale of a configuration. */
    public static Locale a(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    private static Locale chosenLocale(Context context) {
        if (localeSource == null || context == null) {
            return null;
        }
        return localeSource.getSetLanguageLocale(context);
    }

    private static void apply(Context context) {
        Locale locale = chosenLocale(context);
        if (locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
