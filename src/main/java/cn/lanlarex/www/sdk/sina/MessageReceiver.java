/*
 * Broadcast receiver for share results that reads result and action codes from the extras, and
 * reports a cancel to AuthResultHandler when the intent carries no extras at all.
 */
package cn.lanlarex.www.sdk.sina;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.lanlarex.www.sdk.auth.AuthResultHandler;
import cn.lanlarex.www.sdk.common.Logger2;

public class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // -1 is returned for either code when its key is absent from the extras.
            int resultCode = extras.getInt("resultCode", -1);
            int actionCode = extras.getInt("actionCode", -1);
        } else {
            // A missing extras bundle is logged as an error but reported as a cancel, not a
            // failure.
            Logger2.logError("MessageReceiver", "sendToMessage()", "分享失败");
            AuthResultHandler.getInstance().onCancel(null, context);
        }
    }
}
