/*
 * Returns a plain Intent for the long-rent work-stage detail screen, with no extras, and ignores
 * the URL and login arguments. The explicit public constructor does nothing more than the default
 * one.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.buy.activity.LongRentWorkstageDetailActivity;

public class JumpToworkStageDetail extends JumpLanlarexVo {
    public JumpToworkStageDetail() {
    }

    @Override
    protected Intent jump(Context context, String currentUrl, boolean targetLogin) {
        return new Intent(context,LongRentWorkstageDetailActivity.class);
    }
}
