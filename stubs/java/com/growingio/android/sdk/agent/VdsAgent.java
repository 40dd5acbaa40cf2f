// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project calls. The wrapped call still happens: some callers show a dialog, toast or popup themselves
// and then hand it over, others leave the showing to the agent, so the show hooks show what they are
// handed unless it is showing already. The stand-in collects nothing.
package com.growingio.android.sdk.agent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;

public final class VdsAgent {

    private VdsAgent() {
    }

    /**
     * True when the class named by className (slash-separated) is targetClass or a subclass of it,
     * i.e. when the tracked call really was made on a targetClass.
     */
    public static boolean isRightClass(String className, String methodName, String methodDesc, String targetClass) {
        try {
            ClassLoader loader = VdsAgent.class.getClassLoader();
            Class<?> actual = Class.forName(className.replace('/', '.'), false, loader);
            Class<?> target = Class.forName(targetClass.replace('/', '.'), false, loader);
            return target.isAssignableFrom(actual);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void onLocationChanged(Object listener, Object location) {
    }

    public static void showDialog(Dialog dialog) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** A toast shown again while it is queued is updated in place, so it still appears once. */
    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showPopupMenu(PopupMenu menu) {
        menu.show();
    }

    public static void showAlertDialogBuilder(AlertDialog.Builder builder) {
        builder.show();
    }

    public static void showAlertDialogBuilder(AlertDialog.Builder builder, AlertDialog dialog) {
        showDialog(dialog);
    }

    public static void showAsDropDown(PopupWindow window, View anchor) {
        if (!window.isShowing()) {
            window.showAsDropDown(anchor);
        }
    }

    public static void loadUrl(WebView webView, String url) {
    }

    public static void onProgressChangedStart(WebView webView, int progress) {
    }

    public static void onProgressChangedEnd(WebView webView, int progress) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
