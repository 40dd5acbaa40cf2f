/*
 * Opens the system location source settings with request code 1, so an Activity caller gets the
 * return in onActivityResult.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class JumpTosystemSettings extends JumpLanlarexVo{
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
         Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        setRequestCode(1);
        return  settingsIntent;
    }
}
