// Stand-in for the APK channel reader library (real name unknown; the code uses this obfuscated name).
// Not the real library: a small replacement so the project builds and runs.
package com.e.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the distribution channel written into the installed APK as an empty
 * META-INF/channel_&lt;name&gt; entry.
 */
public final class g {

    private static final String CHANNEL_PREFIX = "META-INF/channel_";

    private g() {
    }

    /** The channel name, or null when the APK carries none or cannot be read. */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        try (ZipFile apk = new ZipFile(info.sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX) && name.length() > CHANNEL_PREFIX.length()) {
                    return name.substring(CHANNEL_PREFIX.length());
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
