/*
 * Opens the system location source settings screen and sets request code 1, so an activity caller
 * receives the result under code 1.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

public class JumpTosystemSettings extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        setRequestCode(1);
        return i;
    }
}
