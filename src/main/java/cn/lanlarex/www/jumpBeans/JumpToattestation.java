/*
 * Opens AttestationNameActivity with the fixed string extra type set to "HTML"; the url and isPush
 * are not read.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.AttestationNameActivity;

public class JumpToattestation extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent intent = new Intent(context, AttestationNameActivity.class);
        intent.putExtra("type", "HTML");
        return intent;
    }

}
