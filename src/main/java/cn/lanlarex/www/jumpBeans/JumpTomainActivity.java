/*
 * Builds a CLEAR_TOP MainActivity intent whose ToMain and ToChild come from the URL query. The
 * query keys are toMain and toChild, while the extras are ToMain and ToChild.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.main.MainActivity;

import java.util.HashMap;

/**
 * 打开首页
 */

public class JumpTomainActivity extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        Intent intent = new Intent(context, MainActivity.class);
        HashMap<String, String> paramterMap = UrlRouter.getInstance().parseQuery(url);
        String toMainStr = paramterMap.get("toMain");
        String toChildStr = paramterMap.get("toChild");
        // An absent or empty "toMain" or "toChild" defaults to 0.
        if (TextUtils.isEmpty(toMainStr)) {
            toMainStr = "0";
        }
        if (TextUtils.isEmpty(toChildStr)) {
            toChildStr = "0";
        }
        // parseInt is not guarded, so a non-numeric value such as toMain=abc throws
        // NumberFormatException out of jump. Example: toMain=3&toChild=1 gives ToMain 3 and
        // ToChild 1; an empty query gives 0 and 0.
        int toMain = Integer.parseInt(toMainStr);
        int toChild = Integer.parseInt(toChildStr);
        intent.putExtra("ToMain", toMain);
        intent.putExtra("ToChild", toChild);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
