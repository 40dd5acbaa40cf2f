// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public final class DialogUtils {

    private DialogUtils() {
    }

    /** An alert with optional icon, title, message and negative/positive buttons (null text = no button). */
    public static AlertDialog buildDialog(Context context, Drawable icon, String title, String message,
                                          String negativeText, DialogInterface.OnClickListener negativeListener,
                                          String positiveText, DialogInterface.OnClickListener positiveListener,
                                          boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (icon != null) {
            builder.setIcon(icon);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        builder.setCancelable(cancelable);
        return builder.create();
    }
}
