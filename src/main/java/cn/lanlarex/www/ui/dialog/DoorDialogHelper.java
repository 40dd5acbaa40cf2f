/*
 * Builds the door-opening result dialogs: a success dialog with room, message and split date
 * fields plus share and close actions, and two failure variants that differ only in whether close
 * notifies a listener. Each call goes through CommonDialog.showNewDialog, so every dialog is a
 * separate instance that neither the back key nor an outside touch can cancel; only its own
 * buttons dismiss it. Room numbers are wrapped in grey HTML corner brackets and shown with
 * setHtmlText.
 */
package cn.lanlarex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utils.DateUtils;

public class DoorDialogHelper {

    /**
     * info[0] is the room number and info[1] the content text; both are optional.
     */
    public static void showOpenDoorSuccess(Context context, final DoorDialogListener listener, String... info) {
        // An empty first entry still gets brackets, whereas no entries at all shows -1 instead.
        String roomNum = info.length > 0 && !TextUtils.isEmpty(info[0]) ? info[0] : "";
        roomNum ="<font color='#d1d1d1'>「 </font>" + roomNum +"<font color='#d1d1d1'> 」</font>";
        String date = DateUtils.getTodayWithWeekday();
        // The date fields need at least four dash-separated parts: part 0 goes to tv_year, parts 1
        // and 2 joined by a dot go to tv_date, and part 3 goes to tv_week. With fewer parts, all
        // three stay empty.
        String[] strs = date.split("-");
        CommonDialog.showNewDialog(context, R.layout.open_door_success_dialog)
                .setGravityPadding(Gravity.CENTER, 20, 0, 20, 0)
                .setCancelableAndTouchOutside(false)
                .setHtmlText(R.id.tv_room_num, info.length > 0 ? roomNum : "-1")
                .setText(R.id.tv_content, info.length > 1 ? info[1] : "")
                .setText(R.id.tv_date, strs.length > 3 ? strs[1] + "." + strs[2] : "")
                .setText(R.id.tv_week, strs.length > 3 ? strs[3] : "")
                .setText(R.id.tv_year, strs.length > 3 ? strs[0] : "")
                .setClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view) {
                        // Both buttons call the listener before dismissing, so listener must be
                        // non-null by the time a button is tapped.
                        switch (view.getId()){
                            case R.id.tv_share:
                                listener.onShare(view);
                                dialog.dismiss();
                                break;
                            case R.id.iv_cancle:
                                listener.onCancel(view);
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_share, R.id.iv_cancle);
    }

    public static void showOpenDoorFail(Context context, String roomNum) {
        String _num = "";
        // A null or empty room number leaves the room line blank instead of showing empty
        // brackets.
        if(!TextUtils.isEmpty(roomNum))
            _num = "<font color='#d1d1d1'>「 </font>" + roomNum +"<font color='#d1d1d1'> 」</font>";
        final String finalRoomNum = _num;
        CommonDialog.showNewDialog(context, R.layout.open_door_fail_dialog)
                .setGravityPadding(Gravity.CENTER, 20, 0, 20, 0)
                .setCancelableAndTouchOutside(false)
                .setHtmlText(R.id.tv_room_num, finalRoomNum)
                .setClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view) {
                        // Close only dismisses the dialog and notifies no one.
                        switch (view.getId()){
                            case R.id.iv_cancle:
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.iv_cancle);
    }

    public static void showOpenDoorFailWithListener(Context context, String roomNum, final DoorDialogListener listener) {
        String _num = "";
        if(!TextUtils.isEmpty(roomNum))
            _num = "<font color='#d1d1d1'>「 </font>" + roomNum +"<font color='#d1d1d1'> 」</font>";
        final String finalRoomNum = _num;
        CommonDialog.showNewDialog(context, R.layout.open_door_fail_dialog)
                .setGravityPadding(Gravity.CENTER, 20, 0, 20, 0)
                .setCancelableAndTouchOutside(false)
                .setHtmlText(R.id.tv_room_num, finalRoomNum)
                .setClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_cancle:
                                // The same as showOpenDoorFail, except that close calls
                                // listener.onCancel before dismissing.
                                listener.onCancel(view);
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.iv_cancle);
    }

    /**
     * onShare fires only from the success dialog; onCancel fires from the success dialog and from
     * the listener variant of the failure dialog.
     */
    public interface DoorDialogListener {
        void onShare(View v);
        void onCancel(View v);
    }

}
