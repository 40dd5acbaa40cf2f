/*
 * Returns an Intent to MainActivity with ToMain 1 and ToChild taken from DefaultSettings.status;
 * the base class replaces its clear-top flag with new-task plus clear-top for pushes or
 * non-activity callers.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.config.DefaultSettings;
import cn.lanlarex.www.ui.main.MainActivity;

// 切换到主标签 1 的状态子标签
public class JumpTosocial extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("ToMain", 1);
        i.putExtra("ToChild", DefaultSettings.status);
        // 设置了这一行，才能用清空Stack的方式
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }
}
