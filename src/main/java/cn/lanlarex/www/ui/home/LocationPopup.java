/*
 * Shows a transparent, non-focusable popup over the main activity that offers to turn on location
 * or to close. showAtAnchor waits until the anchor's message queue runs, then shows the popup
 * once, 75 dp down from the top of the window. Either button dismisses the popup. The location
 * button also opens a PopViewDialog and requests location permission. On grant the dialog closes
 * and a location request is sent with the activity as its callback; on denial the dialog closes
 * and a permission flag is saved to preferences.
 */
package cn.lanlarex.www.ui.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.map.navigation.AMapLocator;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.privacy.PopViewDialog;
import cn.lanlarex.www.utils.SPUtils;

import com.galnenia.urworkzkingutils.utils.DensityZutil;
import com.galnenia.urworkzkingutils.utils.ScreenZutil;

public class LocationPopup implements View.OnClickListener {
    private PopupWindow popupWindow;
    private MainActivity activity;
    /**
     * Kept in a field so the permission callbacks, which run later, can dismiss the dialog that
     * the click opened.
     */
    private PopViewDialog locationDialog;

    public LocationPopup(MainActivity activity) {
        this.activity = activity;
        popupWindow = new PopupWindow(this.activity);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.window_location, null);
        popupWindow.setContentView(view);
        view.findViewById(R.id.location_button).setOnClickListener(this);
        view.findViewById(R.id.close_button).setOnClickListener(this);
        // Width leaves 40 dp of margin in total: for example, on a 1080 px wide screen at density
        // 3, 40 dp is 120 px, so the popup is 960 px wide.
        popupWindow.setWidth(ScreenZutil.getScreenWidth(this.activity)- DensityZutil.dp2px(40.0F));

        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // The popup draws no background of its own; only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置外面是否可以点击
        popupWindow.setFocusable(false);
    }

    public void showAtAnchor(final View anchor) {
        // Posting delays the check until the anchor's queued work has run, so a popup requested
        // during setup is not shown against an anchor that is not ready.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // Guards against stacking a second show when showAtAnchor is called again while
                // the popup is open.
                if (!popupWindow.isShowing()) {
                    int[] location = new int[2];
                    anchor.getLocationInWindow(location);
                    int anchorHeight = anchor.getHeight();
                    int anchorWidth = anchor.getWidth();
                    // The popup is shown only if the anchor and all its ancestors are visible;
                    // otherwise the call does nothing.
                    if (anchor.isShown()) {
                        int position = DensityZutil.dp2px(75.0F);
                        popupWindow.showAtLocation(anchor, Gravity.TOP, 0, position);
                    }
                }
            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the popup never stays open behind the dialog or after the close
        // button is pressed.
        popupWindow.dismiss();
        if (v.getId() == R.id.location_button) {

            // A new dialog is created on each click and replaces the reference used by the
            // permission callbacks.
            locationDialog = new PopViewDialog(activity);
            locationDialog.show();
            requestLocationPermission();

        } else if (v.getId() == R.id.close_button) {

        }
    }


    private void requestLocationPermission() {
        PermissionConstants.requestPermissions(activity, PermissionConstants.LOCATION, new PermissionCallback() {
            @Override
            public void onGranted() {
                if (locationDialog != null) {
                    locationDialog.dismiss();
                }
                // MainActivity must implement AMapLocator.LocationCallback, or this cast throws
                // ClassCastException when permission is granted.
                AMapLocator.getInstance().requestLocation((AMapLocator.LocationCallback) activity);
            }

            @Override
            public void onDenied() {
                if (locationDialog != null) {
                    locationDialog.dismiss();
                }
                // On denial the flag is stored as true under the USER_PERMISSION_AGREE
                // preferences.
                SPUtils.put(activity, "USER_PERMISSION_AGREE", "permission_agree", true);
            }
        });
    }
}
