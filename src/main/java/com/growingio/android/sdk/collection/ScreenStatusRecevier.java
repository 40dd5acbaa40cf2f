/*
 * Forwards screen-off and screen-on broadcasts to AppState as a false or true screen status and
 * ignores any other action, so AppState tracks whether the screen is on.
 */
package com.growingio.android.sdk.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStatusRecevier extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            AppState.getInstance().chanageScreenStatus(false);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            AppState.getInstance().chanageScreenStatus(true);
        }
    }
}
