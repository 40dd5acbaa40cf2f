// Stand-in for the multi-language helper library (real name unknown; the code uses this obfuscated name).
// Not the real library: a small replacement so the project builds and runs.
package com.c.a.a.a;

import android.content.Context;

import java.util.Locale;

/**
 * Supplies the locale the app has chosen; the application registers itself through b_2.a(a_2).
 */
public interface a_2 {
    Locale getSetLanguageLocale(Context context);
}
