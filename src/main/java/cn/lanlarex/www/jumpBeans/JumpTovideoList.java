/*
 * Returns an Intent to MainActivity with ToMain 2 and ToChild 3 and clear-top set; a pushed jump
 * or a non-activity caller replaces those flags with new-task plus clear-top.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

// 切换到主标签 2 的影视子标签
public class JumpTovideoList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("ToMain", 2);
        i.putExtra("ToChild", 3);
        // 设置了这一行，才能用清空Stack的方式
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }
}
