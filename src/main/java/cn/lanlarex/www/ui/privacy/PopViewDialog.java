/*
 * Shows the popview layout as a non-cancelable dialog pinned to the top of the screen. Its width
 * is 40 less than ScreenUtil.getScreenWidth().
 */
package cn.lanlarex.www.ui.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;

public class PopViewDialog extends Dialog {
    public PopViewDialog(Context context) {
        super(context, R.style.translucent_dialog);

        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.popview);

        adjustWindow();

        // Neither back presses nor outside taps dismiss this dialog, so whoever holds it must call
        // dismiss itself.
        setCancelable(false);
    }

    private void adjustWindow() {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ScreenUtil.getScreenWidth() - 40;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        win.setAttributes(params);
    }
}
