/*
 * Handles a credit reward jump. It reads the CreditTask parcelable from getIntent(), then either
 * opens CreditDialogActivity or shows a CreditToast, depending on the static isSnackbar switch.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.www.ui.personal.activity.CreditDialogActivity;
import cn.lanlarex.www.ui.widget.CreditToast;

public class JumpToCreditDialog extends JumpLanlarexVo {
    /**
     * Static, so one setting is shared by every instance; true selects the dialog activity and
     * false the toast.
     */
    public static boolean isSnackbar;

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        CreditTask creditTask = getIntent().getParcelableExtra("CreditTask");
        if (isSnackbar) {
            CreditDialogActivity.start(context, creditTask);
        } else {
            // Only the toast path checks the task: with no task or a reward of 0 or less it
            // returns null. The dialog path starts even with a null task.
            if (creditTask == null || creditTask.getRewardPoint() <= 0) return null;
            CreditToast.showCredit(context, creditTask.getRewardPoint());
        }
        Intent intent = new Intent();
        intent.putExtra("isEndJump", true);
        return intent;
    }

}
