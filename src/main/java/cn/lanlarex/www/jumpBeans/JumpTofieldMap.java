/*
 * Sets the login flag and opens FieldMapActivity, passing a fixed APP_ID string extra. Nothing is
 * read from the URL.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.map.FieldMapActivity;

/**
 * 打开场地地图
 */

public class JumpTofieldMap extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        Intent intent = new Intent(context, FieldMapActivity.class);
        intent.putExtra("APP_ID", "YOUR_WECHAT_APP_ID");
        return intent;
    }
}
