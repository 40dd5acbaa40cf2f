package com.brarevio.musicplayer.floatview.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.brarevio.musicplayer.floatview.FloatView;

/**
 * Overlay permission as FloatView needs it: a window on an Activity context needs none; any other
 * context needs the "draw over other apps" grant from API 23 on. requestPermission opens that
 * settings page for the context last checked.
 */
public class DefaultFloatPermission implements FloatView.FloatPermission {

    private Context context;

    @Override
    public boolean hasPermission(Context context) {
        this.context = context;
        if (context instanceof Activity || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    @Override
    public boolean requestPermission() {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
