/*
 * Shows a non-cancellable advertisement image in the shared CommonDialog, sized as a percentage of
 * the screen width. Taps on the image go to a caller listener, and the close views dismiss the
 * dialog. All setup is chained on the dialog returned by CommonDialog.showDialog, which is already
 * shown, so its views exist.
 */
package cn.lanlarex.www.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import cn.lanlarex.www.R;

public class AdvDialog {

    /**
     * type selects the close control: 1 shows the iv_cancle1 layout, 0 shows the iv_cancle2 image,
     * and any other value hides both.
     */
    public static void show(Context context, final AdvClickListener listener, final int type, final int widthPercentage, String imageUri, String defaultImageUri){

        // The cast requires context to be an Activity.
        int width = getScreenWidth((Activity) context);
        // The second setGravityPadding call's padding replaces the first. widthPercentage applies
        // to each side, so width 1080 with widthPercentage 10 gives 108 px left and right, plus
        // 200 px at the bottom.
        CommonDialog.showDialog(context, R.layout.adv_dialog).setGravityPadding(Gravity.CENTER,0, 0, 0, 0)
                .setGravityPadding(Gravity.CENTER, width * widthPercentage /100, 0, width * widthPercentage /100, 200)
                .setCancelableAndTouchOutside(false)
                .loadImage(R.id.iv_adv, imageUri, defaultImageUri)
                .setLinearVisibility(R.id.iv_cancle1, type == 1)
                .setImageVisibility(R.id.iv_cancle2, type == 0)
                .setTouchOutsideCancel(false)
                .setClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view) {
                        // Only the three ids passed to setClickListener reach this switch: iv_adv
                        // forwards to the listener, and the two close ids dismiss.
                        switch (view.getId()){
                            case R.id.iv_adv:
                                listener.onAdvClick(view);
                                break;
                            case R.id.iv_cancle:
                            case R.id.iv_cancle1:
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.iv_adv, R.id.iv_cancle, R.id.iv_cancle1);
    }

    private static int getScreenWidth(Activity activity) {

        DisplayMetrics dm = new DisplayMetrics();
        // Reads the full width of the default display in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public interface AdvClickListener{
        void onAdvClick(View view);
    }
}
