package cn.lanlarex.www.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a phone number to the system dialer; the user still confirms the call there.
 */
public class ApplicationUtils {

    public static void call(Context context, String phone) {
        call(context, Uri.parse("tel:" + phone));
    }

    /**
     * The uri is used as given, so it should already have the tel: scheme.
     */
    public static void call(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
